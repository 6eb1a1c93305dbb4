/*
 * Opens GameCanvas.menu with UpdateAction and FindTableAction entries, each wrapping this action,
 * followed by the owning menu's close item; the list is rebuilt on every run.
 */
package game;

import main.GameCanvas;

import java.util.Vector;

public final class MenuAction implements Action {
  private final Menu menu;

  MenuAction(Menu menu) {
    this.menu = menu;
  }

  public final void run() {
    Vector vector = new Vector();
    vector.addElement(new MenuItem("Cập nhật", new UpdateAction(this)));
    vector.addElement(new MenuItem("Tìm bàn chơi", new FindTableAction(this)));
    vector.addElement(menu.closeItem);
    GameCanvas.menu.open(vector, 0);
  }

}
