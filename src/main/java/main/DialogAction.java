package main;

import unnamed.Action;

/**
 * Closes the dialog, then runs the game half's action, if any.
 */
public final class DialogAction implements Action {

	DialogAction(game.Action action) {
		this.action = action;
	}

	public final void execute() {
		GameCanvas.closeDialog();
		if (action != null)
			action.run();
	}

	private final game.Action action;
}
