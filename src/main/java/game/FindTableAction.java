package game;

import unnamed.NetworkService;

public final class FindTableAction implements Action {
  FindTableAction(MenuAction action) {
  }

  /**
   * Asks the server for a seat at a free dice table; its answer enters the table.
   */
  public final void run() {
    NetworkService.getInstance().send("find");
  }
}
