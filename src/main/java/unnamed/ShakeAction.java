package unnamed;

public final class ShakeAction implements Action {

	ShakeAction(MiniGameScreen screen) {
	}

	/**
	 * The host shakes the bowl for every seat.
	 */
	public final void execute() {
		NetworkService.getInstance().send("shake");
	}
}
