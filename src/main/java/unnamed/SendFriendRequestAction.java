/*
 * Carries the fields of one friend request. execute sends them to the network service, addressed
 * with the id of the profile in the screen's friend data, then records addFriendStatus and
 * refreshes that data.
 */
package unnamed;

public final class SendFriendRequestAction implements Action {

	/**
	 * nickName is sent as the third request field.
	 */
	SendFriendRequestAction(FriendScreen owner, String name, String nickName,
			String message, int status, int addFriendStatus) {
		this.friendScreen = owner;
		this.name = name;
		this.nickName = nickName;
		this.message = message;
		this.status = status;
		this.addFriendStatus = addFriendStatus;
	}

	public final void execute() {

		NetworkService.getInstance().sendFriendRequest(
				FriendData.getProfile(FriendScreen.getData(friendScreen)).id,
				name, nickName, message, status);
		// The status is saved under the key addFriendStatus and set on the profile before
		// refresh() is called.
		MathUtil.saveValue("addFriendStatus", addFriendStatus);
		FriendData.getProfile(FriendScreen.getData(friendScreen)).addFriendStatus = addFriendStatus;
		FriendScreen.getData(friendScreen).refresh();
	}

	private final String name;
	private final String nickName;
	private final String message;
	private final int status;
	private final int addFriendStatus;
	private final FriendScreen friendScreen;
}
