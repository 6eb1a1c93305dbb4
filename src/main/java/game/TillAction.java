package game;

public final class TillAction implements Action {
  private final PlantAction plant;

  TillAction(PlantAction action) {
    plant = action;
  }

  /**
   * Tills the selected plot, leaving it empty.
   */
  public final void run() {
    int index = PlantAction.getGame(plant).selectedPlots[0];
    GameController.getInstance().clearPlot(index / 6, index % 6);
  }
}
