package game;

public final class HarvestAllAction implements Action {
  HarvestAllAction(ShopSellAction action) {
  }

  /**
   * Plot -1 asks the server to harvest every ripe plot, for 1 xu.
   */
  public final void run() {
    GameController.getInstance().removeCrop(-1, -1);
  }
}
