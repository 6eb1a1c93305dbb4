/*
 * Closes the field screen's game state, switches the session to state 4 through changeState, and
 * closes the dialog.
 */
package unnamed;

import main.GameCanvas;

public final class ResetFieldAction implements Action {

	ResetFieldAction(FieldScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		FieldScreen.getGameState(screen).close();
		GameSession.getInstance().changeState(4);
		GameCanvas.closeDialog();
	}

	private final FieldScreen screen;
}
