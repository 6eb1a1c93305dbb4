package game;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A sprite shown as a menu row; it draws itself through drawLabelled.
 */
public class SpriteItem extends MenuItem {
  public int kind;

  public SpriteItem() {
    super(null, null);
    height = 40;
  }

  public void paint(Graphics g, int x, int y) {
    drawLabelled(g, x, y - 20, GameCanvas.screenWidth - 2 * x, height);
  }

  /**
   * Draws the row in the box (x, y, width, height); plain sprites draw nothing.
   */
  public void drawLabelled(Graphics g, int x, int y, int width, int height) {
  }
}
