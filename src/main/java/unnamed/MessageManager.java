package unnamed;

import java.util.Vector;

/**
 * The inbox: every message that arrived, as "sender: text".
 */
public final class MessageManager {

	public static MessageManager getInstance() {
		if (instance == null)
			instance = new MessageManager();
		return instance;
	}

	/**
	 * Lists the messages over the screen.
	 */
	public final void open(Screen screen) {
		GameState inbox = new GameState("Tin nhắn");
		for (int i = 0; i < messages.size(); i++)
			inbox.items.addElement(new MenuItem((String) messages.elementAt(i), null));
		inbox.rightButton = new MenuItem("Đóng", inbox);
		inbox.open();
	}

	public final Vector messages = new Vector();

	private static MessageManager instance;
}
