package game;

import main.GameCanvas;

/**
 * The farm menu's own rows: 0 lists the animals, 1 opens the messenger.
 */
public final class FarmMenuAction implements Action {
  private final int command;

  FarmMenuAction(int command) {
    this.command = command;
  }

  public final void run() {
    if (command == 0) {
      GameCanvas.menu.open(GameData.getInstance().animals, 0);
    } else {
      new Messenger();
    }
  }
}
