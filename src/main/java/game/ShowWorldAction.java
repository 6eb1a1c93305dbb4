/*
 * Shows an info notice, then asks the controller to show the world of the zone at the menu's
 * selected index, its id narrowed to a byte.
 */
package game;

import main.GameCanvas;

public final class ShowWorldAction implements Action {
  private final Menu menu;

  ShowWorldAction(Menu menu) {
    this.menu = menu;
  }

  public final void run() {
    GameCanvas.showInfo("Thế Giới Game Di Động \n"
      + " www.mobilegames.example ");
    Zone zone = (Zone) Menu
      .getZones(menu).elementAt(menu.selectedIndex);
    GameController.getInstance().showWorld((byte) zone.id);
  }
}
