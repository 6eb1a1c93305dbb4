/*
 * Lets farm actions reach a GameData's owner and selected crop, and builds the row that sells that
 * crop.
 */
package game;

public final class Farm {
  private final GameData data;

  Farm(GameData data) {
    this.data = data;
  }

  static CropInfo getSelection(Farm farm) {
    // Only the first selected plot counts; null when that plot is empty.
    return farm.data.plots[farm.data.selectedPlots[0]].crop;
  }

  static int getOwnerId(Farm farm) {
    return farm.data.ownerId;
  }

  /**
   * The row that sells the selected plot's crop.
   */
  MenuItem sellItem() {
    return new MenuItem("Bán", new SellCropAction(this));
  }
}
