/*
 * Tests the zone menu, the table list, seating and one dice round, following the label of the
 * table screen's main button as the round moves through its steps. A Client takes the other seat,
 * so the server's table rules decide who hosts and when rounds start.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.GameData;

import org.junit.Test;

import unnamed.GameSession;
import unnamed.MiniGameScreen;
import unnamed.TextLabel;

public class TableTest extends Harness {
  private static MiniGameScreen table() {
    return MiniGameScreen.getInstance();
  }

  private static String main() {
    return table().mainButton == null ? null : table().mainButton.label;
  }

  @Test
  public void zonesListTheirTablesAndTheBackKeyReturnsToTheZones() throws Exception {
    openZones();
    press(5);
    assertTrue(GameCanvas.dialog.showIcon && GameCanvas.dialogOpen);
    press(5);
    await(() -> GameCanvas.list != null);
    assertEquals("Khu 1", GameCanvas.list.title);
    // The server lists three tables for each zone.
    assertEquals(3, GameCanvas.list.items.size());
    press(11);
    assertNull(GameCanvas.list);
    await(() -> GameCanvas.menu.isOpen());
    assertEquals(4, GameSession.getInstance().state);
  }

  /**
   * confirm is whether a dialog is expected after choosing Thoát; either way, fire then returns to
   * the farm.
   */
  private static void leave(boolean confirm) {
    press(11);
    choose(GameCanvas.list.items, "Thoát");
    assertEquals(confirm, GameCanvas.dialogOpen);
    press(5);
    assertSame(GameData.getInstance(), GameCanvas.currentScreen);
  }

  @Test
  public void optionsUpdateTheZonesCloseAndFindATable() throws Exception {
    openZones();
    press(2);
    press(5);
    press(5);
    await(() -> GameCanvas.menu.isOpen());
    press(2);
    press(5);
    press(8);
    press(8);
    press(5);
    assertFalse(GameCanvas.menu.isOpen());
    findTable();
  }

  @Test
  public void aTableChosenFromTheListSeatsThePlayer() throws Exception {
    openZones();
    press(5);
    press(5);
    await(() -> GameCanvas.list != null);
    press(8);
    press(5);
    await(() -> GameCanvas.currentScreen instanceof MiniGameScreen);
    assertNull(GameCanvas.list);
  }

  @Test
  public void theHostShakesOpensContinuesAndLeavesWhilePlaying() throws Exception {
    try (Client player = new Client()) {
      findTable();
      // findTable seats the MIDlet first at the first table with room, so the server makes it the
      // host.
      assertEquals(MainMidlet.m_myPlayerInfo.id, table().hostId);
      player.send("find");
      // The Client's find seats it second, which starts a round and shows the shake button.
      await(() -> "Lắc".equals(main()));
      press(10);
      player.next("shake");
      Thread.sleep(100);
      for (int i = 0; i < 60; i++) {
        GameCanvas.tick();
      }
      player.send("bet\t0\t2");
      // The only non-host seat has now bet, so the server marks all bets as in and the host may
      // open.
      await(() -> "Mở".equals(main()));
      press(10);
      player.next("result");
      await(() -> "Tiếp tục".equals(main()));
      press(10);
      await(() -> "Lắc".equals(main()));
      player.send("leave");
      await(() -> table().findMember(Integer.parseInt(player.me[0])) == null);
      assertTrue(((TextLabel) TextLabel.shown.lastElement()).text.endsWith(" đã rời sàn"));
      leave(true);
      await(() -> GameCanvas.menu.isOpen());
    }
  }

  @Test
  public void aPlayerBetsWithinTheMoneyAndIsPaidByTheDice() throws Exception {
    try (Client host = new Client()) {
      host.send("find");
      host.next("enter");
      findTable();
      await(() -> table().playing);
      host.send("shake");
      await(() -> "Đặt".equals(main()));
      press(10);
      assertEquals("Xong", main());
      for (int i = 0; i < 5; i++) {
        press(8);
      }
      press(10);
      int me = MainMidlet.m_myPlayerInfo.id;
      // Cell 0 with count 1. The trailing 1 says every non-host player has bet, since the only
      // other seat is the host.
      assertEquals("bets\t" + me + "\t0\t1\t1", host.next("bets"));
      host.send("open");
      // Fields 2 to 4 of the result are the three dice.
      String[] dice = host.next("result").split("\t");
      int matches = 0;
      for (int i = 2; i < 5; i++) {
        matches += dice[i].equals("0") ? 1 : 0;
      }
      // With count 1 at 5 a unit, each die showing 0 pays 5 and no match loses 5: two matches give
      // 110, none gives 95.
      int paid = matches > 0 ? 5 * matches : -5;
      await(() -> "Tiếp tục".equals(main()));
      assertEquals(100 + paid, MainMidlet.m_myPlayerInfo.getMoney(2));
      for (int i = 0; i < 220; i++) {
        GameCanvas.tick();
      }
      // Once enough ticks pass without a new round, the table stops playing, and leaving needs no
      // confirmation.
      assertFalse(table().playing);
      leave(false);
    }
  }
}
