package game;

/**
 * A point and the step that it moves by on each update.
 */
public final class Position {
  public int x;
  public int y;
  public int dx;
  public int dy;
}
