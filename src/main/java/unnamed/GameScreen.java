/*
 * Opens the room's options list over the given screen; the leave confirm later takes that screen
 * back from it.
 */
package unnamed;

/**
 * The room's options: the inbox and leaving.
 */
public final class GameScreen {

	GameScreen(Screen screen) {
		this.screen = screen;
		GameState list = new GameState("Tùy chọn");
		// The unread count is read once, when the row is built, so the label stays the same while
		// the list is open.
		list.items.addElement(new MenuItem("Tin nhắn (" + GameState.unreadCount + ")",
				new ClearMessagesAction(this)));
		list.items.addElement(new MenuItem("Thoát", new ExitGameAction(this)));
		list.rightButton = new MenuItem("Đóng", list);
		list.open();
	}

	static Screen getScreen(GameScreen screen) {
		return screen.screen;
	}

	private final Screen screen;
}
