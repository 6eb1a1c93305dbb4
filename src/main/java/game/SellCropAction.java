/*
 * Sells the selected quantity from the owner's first selected plot; a quantity of zero or less
 * does nothing.
 */
package game;

public final class SellCropAction implements Action {
  private final Farm farm;

  SellCropAction(Farm farm) {
    this.farm = farm;
  }

  public final void run() {
    if (Farm.getSelection(farm).quantity > 0) {
      GameController.getInstance().sell(FarmRegistry.find(Farm.getOwnerId(farm)).selectedPlots[0],
        Farm.getSelection(farm).quantity);
    }
  }
}
