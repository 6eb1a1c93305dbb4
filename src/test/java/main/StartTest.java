/*
 * Checks the first screen after start and the dialog controls. It also checks that exiting the
 * MIDlet clears its registered statics and that a restart builds them again.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.Animal;
import game.GameData;
import game.ShopAssets;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest extends Harness {
  @Test
  public void startShowsTheFarmFromTheServer() throws Exception {
    GameData farm = GameData.getInstance();
    assertSame(farm, GameCanvas.currentScreen);
    assertEquals(15, MainMidlet.m_myPlayerInfo.getMoney(1));
    assertEquals(100, MainMidlet.m_myPlayerInfo.getMoney(2));
    // From the server's new garden: plot 0 is ripe at -49, plot 1 is growing at stage 11, and plot
    // 2 is at stage 0, which gives no crop.
    assertEquals(-49, farm.plots[0].crop.stage);
    assertTrue(farm.plots[1].crop.stage > 0);
    assertNull(farm.plots[2].crop);
    assertEquals(3, farm.animals.size());
    assertNotNull(farm.background);
    assertSame(farm.background, farm.activeBackdrop);

    Image[] water = ShopAssets.instance.currentFrames;
    // Key 0 swaps the water frames, and a second press brings back the first set.
    press(0);
    assertNotSame(water, ShopAssets.instance.currentFrames);
    press(0);
    assertSame(water, ShopAssets.instance.currentFrames);

    press(6);
    press(8);
    // Starting from plot 0, key 6 and then key 8 select plot 7.
    assertEquals(7, farm.selectedPlots[0]);

    Animal walker = (Animal) farm.animals.elementAt(0);
    await(() -> walker.position.y >= -GameData.topBoundary);
    // Paints once the animal is within bounds; the test passes if painting does not throw.
    GameCanvas.instance.paint(Image.createImage(GameCanvas.screenWidth,
        GameCanvas.screenHeight).getGraphics());
  }

  @Test
  public void dialogsChooseWithLeftRightFireAndTaps() throws Exception {
    final int[] runs = new int[1];
    GameCanvas.showMessage("Xin chào");
    assertEquals("Xin chào", dialogText());
    press(5);
    assertFalse(GameCanvas.dialogOpen);

    GameCanvas.showMessage("Hỏi", () -> runs[0]++);
    // A raw key press followed by a tick moves the dialog's choice, so the fire below closes it
    // without running the callback.
    GameCanvas.instance.keyPressed(Canvas.KEY_NUM6);
    GameCanvas.tick();
    press(5);
    assertFalse(GameCanvas.dialogOpen);
    assertEquals(0, runs[0]);

    GameCanvas.showMessage("Hỏi", () -> runs[0]++);
    int y = GameCanvas.centerY + 10;
    tap(GameCanvas.centerX + GameCanvas.dialogWidth / 2 - 5, y);
    tap(GameCanvas.centerX + GameCanvas.dialogWidth / 2 - 5, y);
    assertTrue(GameCanvas.dialogOpen);
    // Taps near the right edge left the dialog open; this tap at the centre closes it and runs the
    // callback once.
    tap(GameCanvas.centerX, y);
    assertFalse(GameCanvas.dialogOpen);
    assertEquals(1, runs[0]);
  }

  @Test
  public void exitClearsTheRegisteredStatics() throws Exception {
    GameData farm = GameData.getInstance();
    MainMidlet.instance.destroyApp(true);
    assertNull(ShopAssets.instance);
    assertNull(Animal.restRows);
    MainMidlet.instance.startApp();
    assertNotNull(ShopAssets.instance);
    assertNotSame(farm, GameData.getInstance());
  }
}
