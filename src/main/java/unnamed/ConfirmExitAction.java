/*
 * The yes of the leave confirm: it closes the dialog, then leaves the room of the screen that the
 * ExitGameAction holds.
 */
package unnamed;

import main.GameCanvas;

public final class ConfirmExitAction implements Action {

	ConfirmExitAction(ExitGameAction action) {
		this.action = action;
	}

	public final void execute() {
		GameCanvas.closeDialog();
		Screen.leaveRoom(GameScreen.getScreen(ExitGameAction.getGameScreen(action)));
	}

	private final ExitGameAction action;
}
