package game;

import main.GameCanvas;

public final class InviteFriendAction implements Action {
  private final int playerId;
  private final String friendName;

  /**
   * Only the player's id and name are kept; the list is not stored.
   */
  InviteFriendAction(PlayerList list, int id, String name) {
    playerId = id;
    friendName = name;
  }

  public final void run() {
    GameController.getInstance().invite(playerId);
    GameCanvas.showMessage("Đã gửi lời mời kết bạn đến " + friendName);
  }
}
