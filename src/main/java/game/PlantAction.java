package game;

import main.GameCanvas;

public final class PlantAction implements Action {
  private final GameData data;

  PlantAction(GameData data) {
    this.data = data;
  }

  public final void run() {
    // Stage -49 is harvested and removed at once with an effect. Any other stage asks for
    // confirmation first.
    if (data.plots[data.selectedPlots[0]].crop.stage == -49) {
      Effect effect = new Effect();
      // Plots are laid out six per row, so plot 14 is column 2, row 2.
      int i = data.selectedPlots[0] % 6;
      int j = data.selectedPlots[0] / 6;
      effect.place(0, data.colPositions[i] - 10, data.rowPositions[j] - 40);
      data.plots[data.selectedPlots[0]].harvest();
      GameController controller = GameController.getInstance();
      int index = data.selectedPlots[0];
      controller.removeCrop(index, -1);
    } else {
      GameCanvas.showMessage("Bạn có muốn phá cây trồng",
        new ConfirmPlantAction(this));
    }
    // The till item is added and the menus rebuilt in both branches, before any confirmation is
    // answered.
    MenuItem menuitem = new MenuItem("Làm đất", new TillAction(this));
    GameData.addMenuItem(data, menuitem);
    data.mainMenu = GameData.buildMenu(data);
    data.subMenu = GameData.buildSubMenu(data);
  }

  static GameData getGame(PlantAction plantaction) {
    return plantaction.data;
  }
}
