package game;

import java.util.Vector;

import main.GameCanvas;
import unnamed.GameSession;
import unnamed.NetworkService;
import unnamed.TextUtil;

/**
 * Sends the game half's requests to the server and shows its answers.
 */
public final class GameController {
  private static GameController instance;
  private Messenger messenger;

  public static GameController getInstance() {
    if (instance == null) {
      instance = new GameController();
    }
    return instance;
  }

  /**
   * Sends a friend invitation to the player with this id.
   */
  public void invite(int playerId) {
    NetworkService.getInstance().send("invite\t" + playerId);
  }

  /**
   * Kind -1 harvests the plot, any other kind destroys its crop; plot -1 harvests all ripe plots.
   */
  public void removeCrop(int plot, int kind) {
    NetworkService.getInstance().send("remove\t" + plot + "\t" + kind);
  }

  /**
   * Empties the plot at the row and column.
   */
  public void clearPlot(int row, int col) {
    NetworkService.getInstance().send("clear\t" + (row * 6 + col));
  }

  /**
   * Sells quantity of the plot's crop.
   */
  public void sell(int plot, int quantity) {
    NetworkService.getInstance().send("sell\t" + plot + "\t" + quantity);
  }

  /**
   * Asks for the tables of a zone.
   */
  public void showWorld(byte zoneId) {
    NetworkService.getInstance().send("world\t" + zoneId);
  }

  /**
   * Sends a message; the server's answer reaches the messenger.
   */
  void sendMessage(Messenger sender, String to, String text) {
    messenger = sender;
    NetworkService.getInstance().send("send\t" + to + "\t" + text);
  }

  /**
   * Shows a server message of the game half: farm, zones, players or sent.
   */
  public void handle(String[] fields) {
    if (fields[0].equals("farm")) {
      GameData.getInstance().show(fields);
    } else if (fields[0].equals("zones")) {
      Vector zones = new Vector();
      for (int i = 1; i < fields.length; i++) {
        String[] zone = TextUtil.split(fields[i], ",");
        Zone info = new Zone();
        info.id = Integer.parseInt(zone[0]);
        info.name = zone[1];
        zones.addElement(info);
      }
      GameCanvas.menu.showZones(zones);
      GameSession.getInstance().state = 4;
    } else if (fields[0].equals("players")) {
      new PlayerList(fields);
    } else if (fields[0].equals("sent")) {
      messenger.handleResult(new Event(Integer.parseInt(fields[1])));
    }
  }
}
