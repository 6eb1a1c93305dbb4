package unnamed;

/**
 * The tables of a zone, from "tables zone id,seated...": choosing one sits there.
 */
public final class FieldScreen {

	FieldScreen(String[] fields) {
		state = new GameState("Khu " + fields[1]);
		for (int i = 2; i < fields.length; i++) {
			String[] table = TextUtil.split(fields[i], ",");
			state.items.addElement(new MenuItem("Bàn " + table[0] + " (" + table[1] + "/4)",
					new RequestAction("sit\t" + table[0])));
		}
		state.rightButton = new MenuItem("Trở về", new ResetFieldAction(this));
		state.open();
	}

	static GameState getGameState(FieldScreen screen) {
		return screen.state;
	}

	private final GameState state;
}
