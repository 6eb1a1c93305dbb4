/*
 * Ends pick mode and sends the bet. The cell number is row * 3 + column, so row 1, column 2 sends
 * cell 5 with the count.
 */
package unnamed;

public final class DoneAction implements Action {

	DoneAction(MiniGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Sends the cell and the count picked.
	 */
	public final void execute() {
		screen.pickMode = false;
		screen.mainButton = null;
		NetworkService.getInstance().send("bet\t" + (screen.row * 3 + screen.column) + "\t"
				+ screen.selectedCount);
	}

	private final MiniGameScreen screen;
}
