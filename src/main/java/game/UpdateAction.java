package game;

import unnamed.NetworkService;

public final class UpdateAction implements Action {
  UpdateAction(MenuAction action) {
  }

  /**
   * Asks the server for the zones; its answer shows the new list.
   */
  public final void run() {
    NetworkService.getInstance().send("zones");
  }
}
