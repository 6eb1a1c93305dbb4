package game;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The farm's plots, six to a row, and the cursor on them.
 */
public final class PlotGrid {
  private final GameData view;
  private int row;
  private int col;

  PlotGrid(GameData data) {
    view = data;
  }

  static GameData getView(PlotGrid grid) {
    return grid.view;
  }

  /**
   * Moves the cursor with the keys or a tap; a move selects the plot and rebuilds the menus.
   */
  void update() {
    int r = row;
    int c = col;
    if (GameCanvas.keys[2]) {
      r = (r + 2) % 3;
    } else if (GameCanvas.keys[8]) {
      r = (r + 1) % 3;
    } else if (GameCanvas.keys[4]) {
      c = (c + 5) % 6;
    } else if (GameCanvas.keys[6]) {
      c = (c + 1) % 6;
    }
    for (int i = 0; i < view.plots.length; i++) {
      if (GameCanvas.pointerPressed
        && GameCanvas.isPointerIn(view.colPositions[i % 6], view.rowPositions[i / 6], 36, 24)) {
        r = i / 6;
        c = i % 6;
      }
    }
    if (r != row || c != col) {
      row = r;
      col = c;
      view.selectedPlots[0] = row * 6 + col;
      view.extraItems.removeAllElements();
      view.refresh();
    }
  }

  /**
   * The row that clears the plot under the cursor.
   */
  MenuItem clearItem() {
    return new MenuItem("Dọn đất", new ResetPlotAction(this, row, col));
  }

  /**
   * Draws the plots with the current frames, their crops and the cursor.
   */
  void paint(Graphics g, int tick) {
    ShopAssets assets = ShopAssets.instance;
    for (int i = 0; i < view.plots.length; i++) {
      int x = view.colPositions[i % 6];
      int y = view.rowPositions[i / 6];
      g.drawImage(assets.currentFrames[(tick / 4 + i) % 4], x, y, 20);
      CropInfo crop = view.plots[i].crop;
      if (crop != null) {
        g.drawImage(assets.cropImages[crop.stage == -49 ? 2 : crop.stage > 24 ? 1 : 0],
          x + 6, y - 8, 20);
      }
    }
    g.setColor(0xffff00);
    g.drawRect(view.colPositions[col], view.rowPositions[row], 35, 23);
  }
}
