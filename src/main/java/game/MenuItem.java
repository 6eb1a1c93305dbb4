package game;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
  public String label;
  public Action action;
  public int height = 20;

  public MenuItem(String label, Action action) {
    this.label = label;
    this.action = action;
  }

  /**
   * Draws the row at (x, y), the row's vertical centre.
   */
  public void paint(Graphics g, int x, int y) {
    Text.draw(g, label, x, y, 0xffffff, 0, 6);
  }
}
