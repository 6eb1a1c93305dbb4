package game;

import main.GameCanvas;

public final class ResetPlotAction implements Action {
  private final PlotGrid plotManager;
  private final int row;
  private final int col;

  /**
   * x is stored as row and y as col, and they are passed to clearPlot in that order.
   */
  ResetPlotAction(PlotGrid plot1, int x, int y) {
    plotManager = plot1;
    row = x;
    col = y;
  }

  public final void run() {
    // The menu closes before the plot is cleared, and the grid view refreshes last.
    GameCanvas.closeMenu();
    GameController controller = GameController.getInstance();
    controller.clearPlot(row, col);
    PlotGrid.getView(plotManager).refresh();
  }
}
