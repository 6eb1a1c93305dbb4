package game;

public final class ConfirmPlantAction implements Action {
  private final PlantAction plant;

  ConfirmPlantAction(PlantAction action) {
    plant = action;
  }

  /**
   * Destroys the growing crop on the selected plot.
   */
  public final void run() {
    GameController.getInstance().removeCrop(PlantAction.getGame(plant).selectedPlots[0], 0);
  }
}
