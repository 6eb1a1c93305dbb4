package unnamed;

public final class OpenAction implements Action {

	OpenAction(MiniGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * The server rolls the dice and pays the bets.
	 */
	public final void execute() {
		screen.mainButton = null;
		NetworkService.getInstance().send("open");
	}

	private final MiniGameScreen screen;
}
