package game;

import main.GameCanvas;

public final class ShowWorldAction implements Action {
  private final PlayerMenu menu;

  ShowWorldAction(PlayerMenu playerMenu) {
    menu = playerMenu;
  }

  public final void run() {
    GameCanvas.showInfo("Thế Giới Game Di Động \n"
      + " www.mobilegames.example ");
    CropInfo cropinfo = (CropInfo) PlayerMenu
      .getCrops(menu).elementAt(((PlayerMenu) menu).selectedIndex);
    GameController controller = GameController.getInstance();
    controller.showWorld((byte) cropinfo.id);
  }
}
