package game;

/**
 * A zone of the world (id, name), or the crop on a plot (stage, quantity); stage -49 is ripe.
 */
public final class CropInfo {
  public int id;
  public String name;
  public int stage;
  public int quantity;
}
