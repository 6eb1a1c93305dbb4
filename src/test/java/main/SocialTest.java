/*
 * Tests the garden list, the friend profile, the message form and the inbox against the server. A
 * Client plays the other player where one is needed, and MicroEmulator's display access fills in
 * and submits the message form.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.GameData;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import unnamed.GameSession;
import unnamed.GameState;

public class SocialTest extends Harness {
  private static void openFromFarmMenu(String label) throws Exception {
    press(11);
    choose(GameData.getInstance().subMenu, label);
  }

  @Test
  public void gardensOpenBuyWithinTheBalanceAndClose() throws Exception {
    openFromFarmMenu("Vườn");
    await(() -> GameCanvas.list != null);
    choose(GameCanvas.list.items, "Mua vườn mới");
    assertEquals("Bạn chắc chắn dùng 10 xu để mua Vườn mới", dialogText());
    press(5);
    // The purchase takes 10 of the 15, leaving 5. The server's list now holds two gardens, so
    // three rows are shown.
    await(() -> MainMidlet.m_myPlayerInfo.getMoney(1) == 5 && GameCanvas.list.items.size() == 3);
    // Plot 0 is cleared locally, so the wait below proves that choosing the next garden reloaded
    // the farm from the server, whose new gardens start with plot 0 ripe.
    GameData.getInstance().plots[0].crop = null;
    press(8);
    press(10);
    await(() -> GameData.getInstance().plots[0].crop != null);
    press(8);
    press(10);
    // With 5 left, below the price of 10, the server refuses with this text.
    assertEquals("Bạn không đủ xu để mua vườn mới", dialogText());
    press(5);
    press(11);
    assertNull(GameCanvas.list);
    assertEquals(3, GameSession.getInstance().state);
  }

  @Test
  public void aFriendRequestReachesThePlayerAndIsSaved() throws Exception {
    try (Client friend = new Client()) {
      openFromFarmMenu("Hồ sơ bạn");
      await(() -> GameCanvas.list != null);
      // The server's profile shows the last player other than this one. That is the Client, since
      // it connects after the restart, and its status is 0 because no request was sent yet.
      assertTrue(GameCanvas.list.title.endsWith("chưa kết bạn"));
      press(5);
      assertTrue(friend.next("msg").endsWith("Kết bạn nhé"));
      assertTrue(GameCanvas.list.title.endsWith("đã gửi lời mời"));
      RecordStore store = RecordStore.openRecordStore("addFriendStatus", false);
      assertEquals("1", new String(store.getRecord(1)));
      store.closeRecordStore();
    }
  }

  private static void sendMessage(String to, String text) throws Exception {
    openFromFarmMenu("Nhắn tin");
    DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    await(() -> display.getCurrent() instanceof Form);
    Form form = (Form) display.getCurrent();
    ((TextField) form.get(0)).setString(to);
    ((TextField) form.get(1)).setString(text);
    // Submits by firing the form's first command, as a user choosing it would.
    Command send = ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
    display.commandAction(send, form);
    await(() -> GameCanvas.dialogOpen && display.getCurrent() == GameCanvas.instance);
  }

  @Test
  public void aMessageIsDeliveredOrRefused() throws Exception {
    try (Client friend = new Client()) {
      sendMessage(friend.me[1], "Chào bạn");
      assertTrue(friend.next("msg").endsWith("Chào bạn"));
      assertEquals("Gửi tin nhắn thành công", dialogText());
      press(5);
      // No player has this name, so the server answers with failure.
      sendMessage("Không ai", "Chào");
      assertEquals("Gửi tin nhắn thất bại", dialogText());
    }
  }

  @Test
  public void theInboxOpensOverTheTableAndZeroesTheCount() throws Exception {
    try (Client friend = new Client()) {
      findTable();
      press(11);
      choose(GameCanvas.list.items, "Tin nhắn");
      assertEquals("Không có tin nhắn đến", dialogText());
      press(5);
      press(11);
      int unread = GameState.unreadCount;
      // The send command reaches the MIDlet's player by name, so the unread count should rise by
      // one.
      friend.send("send\t" + MainMidlet.m_myPlayerInfo.name + "\tXin chào");
      await(() -> GameState.unreadCount == unread + 1);
      press(11);
      choose(GameCanvas.list.items, "Tin nhắn");
      assertEquals(0, GameState.unreadCount);
      assertEquals("Tin nhắn", GameCanvas.list.title);
      assertTrue(((unnamed.MenuItem) GameCanvas.list.items.lastElement()).label
          .endsWith("Xin chào"));
      assertFalse(GameCanvas.dialogOpen);
    }
  }
}
