package game;

public final class BackAction implements Action {
  private final Menu menu;

  BackAction(Menu menu) {
    this.menu = menu;
  }

  public final void run() {
    // Closes through the static Menu.close; the stored menu is unused.
    Menu.close();
  }
}
