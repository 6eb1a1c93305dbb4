/*
 * Shows a fixed send-failure message; the messenger argument is ignored.
 */
package game;

import main.GameCanvas;

public final class SendFailureAction implements Action {
  SendFailureAction(Messenger messenger) {
  }

  public final void run() {
    GameCanvas.showMessage("Gửi tin nhắn thất bại");
  }
}
