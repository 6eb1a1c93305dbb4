package unnamed;

public final class PlaceAction implements Action {

	PlaceAction(MiniGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Pick mode on the cursor cell: up and down set the count.
	 */
	public final void execute() {
		screen.pickMode = true;
		screen.selectedCount = 0;
		screen.mainButton = screen.doneButton;
	}

	private final MiniGameScreen screen;
}
