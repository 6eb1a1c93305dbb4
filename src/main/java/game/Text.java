package game;

import javax.microedition.lcdui.Graphics;

public final class Text {
  /**
   * Draws s in colour over a one-pixel outline. Anchor bit 2 centres the text vertically by hand,
   * since drawString refuses it; without a vertical bit the text hangs from y.
   */
  public static void draw(Graphics g, String s, int x, int y, int colour, int outline,
                          int anchor) {
    if ((anchor & 2) != 0) {
      y -= g.getFont().getHeight() / 2;
      anchor &= ~2;
    }
    if ((anchor & 15) == 0) {
      anchor |= Graphics.LEFT;
    }
    if ((anchor & 112) == 0) {
      anchor |= Graphics.TOP;
    }
    g.setColor(outline);
    g.drawString(s, x - 1, y, anchor);
    g.drawString(s, x + 1, y, anchor);
    g.drawString(s, x, y - 1, anchor);
    g.drawString(s, x, y + 1, anchor);
    g.setColor(colour);
    g.drawString(s, x, y, anchor);
  }
}
