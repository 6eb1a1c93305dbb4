/*
 * Runs the action of the current item in the farm screen's game state.
 */
package unnamed;

public final class OpenFarmAction implements Action {

	OpenFarmAction(FarmScreen screen) {
		this.farm = screen;
	}

	public final void execute() {
		GameState.getCurrentItem(FarmScreen.getGameState(farm)).action.execute();
	}

	private final FarmScreen farm;
}
