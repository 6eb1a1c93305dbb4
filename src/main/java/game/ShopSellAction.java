/*
 * Offers a confirmation leading to HarvestAllAction when any plot in data.plots is harvestable;
 * with none it only shows a notice.
 */
package game;

import main.GameCanvas;

public final class ShopSellAction implements Action {
  private final GameData data;

  ShopSellAction(GameData data) {
    this.data = data;
  }

  public final void run() {
    if (GameData.getHarvestable(data.plots).size() > 0) {
      GameCanvas.showMessage(
        "Thu hoạch toàn bộ mất 1 Xu, bạn có đồng ý không?", new HarvestAllAction(this));
    } else {
      GameCanvas.showMessage("Chưa có hoa đến thời kỳ thu hoạch");
    }
  }
}
