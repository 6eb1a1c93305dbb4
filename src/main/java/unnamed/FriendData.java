package unnamed;

public final class FriendData {

	FriendData(FriendScreen screen, PlayerInfo profile) {
		this.screen = screen;
		this.profile = profile;
	}

	static PlayerInfo getProfile(FriendData data) {
		return data.profile;
	}

	/**
	 * Shows the name and the friend status as the profile's title.
	 */
	public final void refresh() {
		FriendScreen.getGameState(screen).title = profile.name
				+ (profile.addFriendStatus == 1 ? " - đã gửi lời mời" : " - chưa kết bạn");
	}

	private final FriendScreen screen;
	private final PlayerInfo profile;
}
