/*
 * Builds a player's profile list from a server profile message. fields[1] is parsed as a
 * PlayerInfo and fields[2] as its friend status, and FriendData writes the list title from both.
 * The one row sends a friend request from this player to that one, and the list itself, as the
 * right button's action, closes it.
 */
package unnamed;

import main.MainMidlet;

/**
 * A player's profile, from "profile id,name,money1,money2 status", with a friend request.
 */
public final class FriendScreen {

	FriendScreen(String[] fields) {
		PlayerInfo profile = new PlayerInfo(fields[1]);
		profile.addFriendStatus = Integer.parseInt(fields[2]);
		data = new FriendData(this, profile);
		state = new GameState("");
		state.items.addElement(new MenuItem("Kết bạn", new SendFriendRequestAction(this,
				MainMidlet.m_myPlayerInfo.name, profile.name, "Kết bạn nhé", 0, 1)));
		state.rightButton = new MenuItem("Đóng", state);
		// This runs only after state is set, because refresh reaches the title through this
		// screen's state.
		data.refresh();
		state.open();
	}

	static FriendData getData(FriendScreen screen) {
		return screen.data;
	}

	static GameState getGameState(FriendScreen screen) {
		return screen.state;
	}

	private final FriendData data;
	private final GameState state;
}
