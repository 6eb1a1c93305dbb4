package unnamed;

/**
 * Sends one request to the server; its answer shows the result.
 */
public final class RequestAction implements Action, game.Action {

	public RequestAction(String request) {
		this.request = request;
	}

	public final void execute() {
		NetworkService.getInstance().send(request);
	}

	public final void run() {
		execute();
	}

	private final String request;
}
