package game;

import java.util.Vector;

import main.GameCanvas;
import unnamed.TextUtil;

/**
 * The players that the server knows; choosing one invites them as a friend.
 */
public final class PlayerList {
  PlayerList(String[] fields) {
    Vector items = new Vector();
    for (int i = 1; i < fields.length; i++) {
      String[] player = TextUtil.split(fields[i], ",");
      items.addElement(new MenuItem(player[1],
        new InviteFriendAction(this, Integer.parseInt(player[0]), player[1])));
    }
    GameCanvas.menu.open(items, 0);
  }
}
