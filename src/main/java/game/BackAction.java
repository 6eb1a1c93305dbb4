package game;

public final class BackAction implements Action {
  private final PlayerMenu menu;

  BackAction(PlayerMenu playerMenu) {
    menu = playerMenu;
  }

  public final void run() {
    // Closes through the static PlayerMenu.close; the stored menu is unused.
    PlayerMenu.close();
  }
}
