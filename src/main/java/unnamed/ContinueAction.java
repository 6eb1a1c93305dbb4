/*
 * Sends the one word next to the server, to start the next round.
 */
package unnamed;

public final class ContinueAction implements Action {

	ContinueAction(MiniGameScreen screen) {
	}

	/**
	 * Starts the next round.
	 */
	public final void execute() {
		NetworkService.getInstance().send("next");
	}
}
