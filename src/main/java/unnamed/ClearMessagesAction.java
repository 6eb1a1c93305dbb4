/*
 * With messages held, opens the message manager over the current screen and zeroes the unread
 * count; otherwise it shows a notice.
 */
package unnamed;

import main.GameCanvas;

public final class ClearMessagesAction implements Action {

	ClearMessagesAction(GameScreen screen) {
	}

	public final void execute() {
		if (MessageManager.getInstance().messages.size() > 0) {
			MessageManager.getInstance().open(GameCanvas.currentScreen);
			GameState.unreadCount = 0;

			// Both queues are emptied only when each holds something.
			if (GameState.senderQueue.size() == 0
					|| GameState.messageQueue.size() == 0)
				return;
			GameState.senderQueue.removeAllElements();
			GameState.messageQueue.removeAllElements();
		} else {
			GameCanvas.showMessage("Không có tin nhắn đến");
		}
	}
}
