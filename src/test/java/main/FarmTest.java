/*
 * Plays the farm menus with Harness key presses and checks what the server's replies do to the
 * plots, the two balances and the dialogs. Each test gets a new player whose balances start at 15
 * and 100, and whose garden has every third plot from 0 ripe with quantity 3, the next one growing
 * and the next one empty.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.GameData;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.TextLabel;

public class FarmTest extends Harness {
  /**
   * Kind 1 is the balance the server starts at 15, and kind 2 the one it starts at 100.
   */
  private static int money(int kind) {
    return MainMidlet.m_myPlayerInfo.getMoney(kind);
  }

  @Test
  public void harvestARipePlotOrDestroyAGrowingOneThenTill() throws Exception {
    press(10);
    choose(GameData.getInstance().mainMenu, "Thu hoạch");
    assertFalse(TextLabel.shown.isEmpty());
    assertNull(GameData.getInstance().plots[0].crop);
    // Harvesting plot 0 pays its quantity of 3, so 100 becomes 103 once the server answers.
    await(() -> money(2) == 103);
    assertEquals("Làm đất", label(GameData.getInstance().mainMenu.lastElement()));

    press(6);
    press(10);
    choose(GameData.getInstance().mainMenu, "Phá cây");
    assertEquals("Bạn có muốn phá cây trồng", dialogText());
    press(5);
    await(() -> GameData.getInstance().plots[1].crop == null);
    // Destroying a plot that is still growing pays nothing, so the balance stays at 103.
    assertEquals(103, money(2));
    press(10);
    choose(GameData.getInstance().mainMenu, "Làm đất");
    assertFalse(GameCanvas.menu.isOpen());
  }

  @Test
  public void harvestAllTakesOneXuAndThenFindsNoneRipe() throws Exception {
    press(11);
    press(5);
    assertTrue(dialogText().startsWith("Thu hoạch toàn bộ mất 1 Xu"));
    press(5);
    // Harvest-all costs 1 (15 becomes 14) and takes the six ripe plots 0, 3, 6, 9, 12 and 15 at 3
    // each, so 100 becomes 118.
    await(() -> money(1) == 14 && GameData.getInstance().plots[15].crop == null);
    assertEquals(118, money(2));
    press(11);
    press(5);
    assertEquals("Chưa có hoa đến thời kỳ thu hoạch", dialogText());
  }

  @Test
  public void sellCreditsTheCropButSendsNothingAtQuantityZero() throws Exception {
    // The first sale is on plot 1, whose quantity is 0. The server would empty any sold plot whose
    // stage is nonzero, so plot 1 keeping its crop at the end shows that nothing was sent.
    press(6);
    press(10);
    choose(GameData.getInstance().mainMenu, "Bán");
    press(4);
    press(10);
    choose(GameData.getInstance().mainMenu, "Bán");
    // Plot 0 sells at 5 a unit: 100 + 5 × 3 = 115.
    await(() -> money(2) == 115 && GameData.getInstance().plots[0].crop == null);
    assertNotNull(GameData.getInstance().plots[1].crop);
  }

  @Test
  public void clearAPlotClosesTheMenuAndEmptiesIt() throws Exception {
    press(6);
    press(10);
    choose(GameData.getInstance().mainMenu, "Dọn đất");
    assertFalse(GameCanvas.menu.isOpen());
    await(() -> GameData.getInstance().plots[1].crop == null);
  }

  @Test
  public void inviteAFriendReachesThemAndSaysSo() throws Exception {
    try (Client friend = new Client()) {
      press(11);
      choose(GameData.getInstance().subMenu, "Người chơi");
      await(() -> GameCanvas.menu.isOpen());
      press(2);
      press(5);
      assertEquals("Đã gửi lời mời kết bạn đến " + friend.me[1], dialogText());
      assertTrue(friend.next("msg").endsWith("mời bạn kết bạn"));
    }
  }

  @Test
  public void animalsListShowsHungryAndFed() throws Exception {
    press(11);
    choose(GameData.getInstance().subMenu, "Vật nuôi");
    // Counts pure red and pure green pixels in one painted frame. The server's three animals carry
    // 0, 1 and 0 in their middle field, so both colours should appear.
    Image screen = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
    GameCanvas.instance.paint(screen.getGraphics());
    int[] pixels = new int[GameCanvas.screenWidth * GameCanvas.screenHeight];
    screen.getRGB(pixels, 0, GameCanvas.screenWidth, 0, 0, GameCanvas.screenWidth,
        GameCanvas.screenHeight);
    int red = 0;
    int green = 0;
    for (int pixel : pixels) {
      red += pixel == 0xffff0000 ? 1 : 0;
      green += pixel == 0xff00ff00 ? 1 : 0;
    }
    assertTrue(red > 0 && green > 0);
  }
}
