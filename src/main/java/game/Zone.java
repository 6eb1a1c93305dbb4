package game;

/**
 * A zone of the world, as the server lists it.
 */
public final class Zone {
  public int id;
  public String name;
}
