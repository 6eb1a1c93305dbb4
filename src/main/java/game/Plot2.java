package game;

public final class Plot2 {
  public int x;
  public int y;
  public int dx;
  public int dy;
}
