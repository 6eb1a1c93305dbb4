package unnamed;

import main.GameCanvas;

public final class ConfirmBuyAction implements Action {

	ConfirmBuyAction(BuyGardenAction action) {
		this.action = action;
	}

	/**
	 * The server takes the price and answers with the money and the gardens.
	 */
	public final void execute() {
		GameCanvas.closeDialog();
		NetworkService.getInstance().send("buy\t" + BuyGardenAction.getGroundId(action));
	}

	private final BuyGardenAction action;
}
