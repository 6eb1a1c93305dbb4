/*
 * Checks kind-1 money against the garden cost and, if there is enough, asks for confirmation
 * through a ConfirmBuyAction holding this action, whose ground id getGroundId exposes to package
 * code.
 */
package unnamed;

import main.GameCanvas;
import main.MainMidlet;

public final class BuyGardenAction implements Action {

	BuyGardenAction(GameState owner, int cost, int groundId) {
		this.cost = cost;
		this.groundId = groundId;
	}

	public final void execute() {

		// Money equal to the cost passes; only a smaller balance stops here with a message.
		if (MainMidlet.m_myPlayerInfo.getMoney(1) < cost) {
			GameCanvas.showMessage("Bạn không đủ xu để mua vườn mới");
			return;
		}
		GameCanvas.showConfirm("Bạn chắc chắn dùng " + cost
				+ " xu để mua Vườn mới", new ConfirmBuyAction(this));

	}

	static int getGroundId(BuyGardenAction action) {
		return action.groundId;
	}

	private final int cost;
	private final int groundId;
}
