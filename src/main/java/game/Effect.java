package game;

import unnamed.TextLabel;

public final class Effect {
  /**
   * Shows the harvest image at (x, y) a short while; kind picks the image (0 is harvest).
   */
  public void place(int kind, int x, int y) {
    TextLabel label = new TextLabel();
    label.image = kind == 0 ? ShopAssets.instance.harvestImage : ShopAssets.instance.seedImage;
    label.show("", x, y, 0, 0);
  }
}
