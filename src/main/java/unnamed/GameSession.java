package unnamed;

/**
 * The mode the program is in: 3 the farm, 4 the zone list.
 */
public final class GameSession {

	public static GameSession getInstance() {
		if (instance == null)
			instance = new GameSession();
		return instance;
	}

	/**
	 * Mode 4 asks the server for the zones, whose answer lists them again.
	 */
	public final void changeState(int state) {
		this.state = state;
		if (state == 4)
			NetworkService.getInstance().send("zones");
	}

	public int state = 3;

	private static GameSession instance;
}
