/*
 * Closes the farm screen's game state, sets the session state field to 3, then closes the dialog.
 */
package unnamed;

import main.GameCanvas;

public final class CloseFarmAction implements Action {

	CloseFarmAction(FarmScreen screen) {
		this.farm = screen;
	}

	public final void execute() {
		FarmScreen.getGameState(farm).close();
		GameSession.getInstance().state = 3;
		GameCanvas.closeDialog();
	}

	private final FarmScreen farm;
}
