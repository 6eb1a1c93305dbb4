package unnamed;

/**
 * The player's gardens, from "gardens price groundId id...", and a new one to buy.
 */
public final class FarmScreen {

	FarmScreen(String[] fields) {
		state = new GameState("Vườn");
		for (int i = 3; i < fields.length; i++)
			state.items.addElement(new MenuItem("Vườn " + fields[i],
					new RequestAction("garden\t" + fields[i])));
		state.items.addElement(new MenuItem("Mua vườn mới", new BuyGardenAction(state,
				Integer.parseInt(fields[1]), Integer.parseInt(fields[2]))));
		state.leftButton = new MenuItem("Mở", new OpenFarmAction(this));
		state.rightButton = new MenuItem("Đóng", new CloseFarmAction(this));
		state.open();
	}

	static GameState getGameState(FarmScreen screen) {
		return screen.state;
	}

	private final GameState state;
}
