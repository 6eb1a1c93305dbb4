/*
 * Shows a fixed message that sending succeeded; the messenger argument is ignored.
 */
package game;

import main.GameCanvas;

public final class SendSuccessAction implements Action {
  SendSuccessAction(Messenger messenger) {
  }

  public final void run() {
    GameCanvas.showMessage("Gửi tin nhắn thành công");
  }
}
