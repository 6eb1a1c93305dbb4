/*
 * Harvests and removes a crop at stage -49 on the first selected plot, with an effect; for any
 * other crop it asks for confirmation. Either way it adds a TillAction item and rebuilds both
 * menus.
 */
package game;

import main.GameCanvas;

public final class PlantAction implements Action {
  private final GameData data;

  PlantAction(GameData data) {
    this.data = data;
  }

  public final void run() {
    if (data.plots[data.selectedPlots[0]].crop.stage == -49) {
      // Plots are numbered row by row, six to a row: plot 14 is column 2, row 2.
      int col = data.selectedPlots[0] % 6;
      int row = data.selectedPlots[0] / 6;
      new Effect().place(0, data.colPositions[col] - 10, data.rowPositions[row] - 40);
      data.plots[data.selectedPlots[0]].harvest();
      GameController.getInstance().removeCrop(data.selectedPlots[0], -1);
    } else {
      GameCanvas.showMessage("Bạn có muốn phá cây trồng",
        new ConfirmPlantAction(this));
    }
    GameData.addMenuItem(data, new MenuItem("Làm đất", new TillAction(this)));
    data.mainMenu = GameData.buildMenu(data);
    data.subMenu = GameData.buildSubMenu(data);
  }

  static GameData getGame(PlantAction plantaction) {
    return plantaction.data;
  }
}
