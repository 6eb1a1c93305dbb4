/*
 * While the game is in progress, leaving needs confirmation through a ConfirmExitAction holding
 * this action; otherwise the room is left at once. getGameScreen exposes the held screen to
 * package code.
 */
package unnamed;

import main.GameCanvas;

public final class ExitGameAction implements Action {

	ExitGameAction(GameScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		if (GameScreen.getScreen(screen).playing) {
			GameCanvas.showConfirm(
					"Nếu thoát game bạn sẽ "
							+ "bị xử thua. Bạn có muốn thoát",
					new ConfirmExitAction(this));
		} else {
			Screen.leaveRoom(GameScreen.getScreen(screen));
		}
	}

	static GameScreen getGameScreen(ExitGameAction action) {
		return action.screen;
	}

	private final GameScreen screen;
}
