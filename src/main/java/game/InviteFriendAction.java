package game;

import main.GameCanvas;

public final class InviteFriendAction implements Action {
  private final int plotId;
  private final String friendName;

  /**
   * Only the row is kept, as the plot id; the plot is not stored.
   */
  InviteFriendAction(Plot plot, int row, String name) {
    plotId = row;
    friendName = name;
  }

  public final void run() {
    GameController controller = GameController.getInstance();
    controller.invite(plotId);
    GameCanvas.showMessage("Đã gửi lời mời kết bạn đến " + friendName);
  }
}
