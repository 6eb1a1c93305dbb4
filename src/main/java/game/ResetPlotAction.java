/*
 * Closes the canvas menu first, asks the controller to clear the stored row and column, then
 * refreshes the grid's view.
 */
package game;

import main.GameCanvas;

public final class ResetPlotAction implements Action {
  private final PlotGrid grid;
  private final int row;
  private final int col;

  ResetPlotAction(PlotGrid grid, int row, int col) {
    this.grid = grid;
    this.row = row;
    this.col = col;
  }

  public final void run() {
    GameCanvas.closeMenu();
    GameController.getInstance().clearPlot(row, col);
    PlotGrid.getView(grid).refresh();
  }
}
