package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import unnamed.Painter;

/**
 * The game half's list, shown over the screen: up and down move, fire or a tap runs the row
 * (closing the list first), the right soft key closes it.
 */
public final class Menu {
  public MenuItem closeItem = new MenuItem("Đóng", new BackAction(this));
  public int selectedIndex;
  private Vector items;
  private Vector zones = new Vector();

  /**
   * Shows the rows of list with row index selected.
   */
  public void open(Vector list, int index) {
    items = list;
    selectedIndex = index;
  }

  /**
   * Closes the canvas's list.
   */
  public static void close() {
    GameCanvas.menu.items = null;
  }

  public boolean isOpen() {
    return items != null;
  }

  static Vector getZones(Menu menu) {
    return menu.zones;
  }

  /**
   * Lists the zones, each showing its world, then the options.
   */
  public void showZones(Vector zones) {
    this.zones = zones;
    Vector list = new Vector();
    for (int i = 0; i < zones.size(); i++) {
      list.addElement(new MenuItem(((Zone) zones.elementAt(i)).name, new ShowWorldAction(this)));
    }
    list.addElement(new MenuItem("Tùy chọn", new MenuAction(this)));
    open(list, 0);
  }

  private int top() {
    int height = 0;
    for (int i = 0; i < items.size(); i++) {
      height += ((MenuItem) items.elementAt(i)).height;
    }
    return Math.max(0, GameCanvas.centerY - height / 2);
  }

  public void update() {
    int count = items.size();
    if (count == 0 || GameCanvas.keys[11]) {
      close();
      return;
    }
    boolean fire = GameCanvas.keys[5];
    if (GameCanvas.keys[2]) {
      selectedIndex = (selectedIndex + count - 1) % count;
    } else if (GameCanvas.keys[8]) {
      selectedIndex = (selectedIndex + 1) % count;
    } else if (GameCanvas.pointerPressed) {
      for (int i = 0, y = top(); i < count; y += ((MenuItem) items.elementAt(i++)).height) {
        if (GameCanvas.isPointerIn(10, y, GameCanvas.screenWidth - 20,
          ((MenuItem) items.elementAt(i)).height)) {
          selectedIndex = i;
          fire = true;
        }
      }
    }
    MenuItem item = (MenuItem) items.elementAt(selectedIndex);
    if (fire && item.action != null) {
      close();
      item.action.run();
    }
  }

  public void paint(Graphics g) {
    int y = top();
    for (int i = 0; i < items.size(); i++) {
      MenuItem item = (MenuItem) items.elementAt(i);
      Painter.drawCell(g, 10, y, GameCanvas.screenWidth - 20, item.height,
        0x541C07, i == selectedIndex ? 0xF24C4C : 0x8B4513);
      item.paint(g, 20, y + item.height / 2);
      y += item.height;
    }
  }
}
