/*
 * Menu item that paints frame 6 of the coin button, 10 pixels up and left of (x, y).
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ShopButtonItem extends MenuItem {
  ShopButtonItem(GameData data, String label, Action action) {
    super(label, action);
  }

  public final void paint(Graphics g, int x, int y) {
    ShopAssets.instance.drawCoinIcon(g, 6, x - 10, y - 10, 0);
  }
}
