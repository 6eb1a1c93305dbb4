package game;

/**
 * The crop on a plot; stage -49 is ripe.
 */
public final class CropInfo {
  public int stage;
  public int quantity;
}
