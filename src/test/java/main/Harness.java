/*
 * Base of the UI tests: it runs the socket server and the MIDlet in one JVM, so tests read and set
 * the game's statics directly. Input goes through press and tap, which set GameCanvas input fields
 * and run one tick each. Server replies arrive asynchronously, so checks on their results wait
 * with await. Client is a second connection that speaks the tab-separated protocol itself.
 */
package main;

import game.GameData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.Before;

import unnamed.GameSession;
import unnamed.MenuItem;
import unnamed.MiniGameScreen;
import unnamed.PlayerInfo;

/**
 * Starts the stand-in server and the real MIDlet headless once; before each test the MIDlet is
 * restarted, so that each test has a new player with a new farm.
 */
public abstract class Harness {
  static final int PORT = 7170;
  private static boolean started;

  @Before
  public void restart() throws Exception {
    // This is reset before either branch so that the id reads 0 until the server's reply arrives,
    // which the wait at the end relies on.
    MainMidlet.m_myPlayerInfo = new PlayerInfo("0,,0,0");
    if (!started) {
      started = true;
      server.GameServer.main(new String[] {"" + PORT});
      System.setProperty("farm.server", "socket://localhost:" + PORT);
      // The system class loader lets this test code and the MIDlet share the same static fields.
      org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
          "main.MainMidlet"});
    } else {
      MainMidlet.instance.destroyApp(true);
      // These statics outlive destroyApp and startApp, so they are reset by hand.
      GameCanvas.list = null;
      GameCanvas.dialogOpen = false;
      MainMidlet.instance.startApp();
    }
    await(() -> MainMidlet.m_myPlayerInfo.id > 0
        && GameData.getInstance().ownerId == MainMidlet.m_myPlayerInfo.id);
  }

  /**
   * Polls up to 100 times at 50 ms, about 5 s in all, then fails if the condition is still false.
   */
  static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    Assert.assertTrue(condition.getAsBoolean());
  }

  static void press(int key) {
    // Holds the class lock so that the input and its tick do not interleave with other code
    // synchronised on GameCanvas.class.
    synchronized (GameCanvas.class) {
      GameCanvas.keys[key] = true;
      GameCanvas.tick();
    }
  }

  static void tap(int x, int y) {
    synchronized (GameCanvas.class) {
      GameCanvas.pointerX = x;
      GameCanvas.pointerY = y;
      GameCanvas.pointerPressed = true;
      GameCanvas.tick();
    }
  }

  /** Moves down to the row labelled label of a list and runs it with fire. */
  static void choose(Vector rows, String label) {
    // Assumes the selection starts on row 0. A label that is not in the list runs past the end,
    // and elementAt throws.
    int i = 0;
    while (!label(rows.elementAt(i)).startsWith(label)) {
      i++;
      press(8);
    }
    press(5);
  }

  static String label(Object row) {
    // Rows come from one of two MenuItem classes; a row of any other type throws
    // ClassCastException.
    return row instanceof MenuItem ? ((MenuItem) row).label : ((game.MenuItem) row).label;
  }

  static void openZones() throws Exception {
    press(11);
    choose(GameData.getInstance().subMenu, "Khu vực");
    await(() -> GameCanvas.menu.isOpen());
    Assert.assertEquals(4, GameSession.getInstance().state);
  }

  /** Options, then "Tìm bàn chơi": the server seats the player at a free table. */
  static void findTable() throws Exception {
    openZones();
    press(2);
    press(5);
    press(8);
    press(5);
    await(() -> GameCanvas.currentScreen instanceof MiniGameScreen);
  }

  static String dialogText() throws Exception {
    java.lang.reflect.Field lines = unnamed.DialogBox.class.getDeclaredField("lines");
    lines.setAccessible(true);
    // Joins the dialog's stored lines with single spaces, so a wrapped message compares as one
    // string.
    return String.join(" ", (String[]) lines.get(GameCanvas.dialog));
  }

  /** A second player on a raw connection. */
  static final class Client implements AutoCloseable {
    final Socket socket = new Socket("localhost", PORT);
    final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
    final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();
    final String[] me;

    Client() throws Exception {
      final DataInputStream in = new DataInputStream(socket.getInputStream());
      // The reader ends when readUTF throws, which closing the socket causes.
      new Thread(() -> {
        try {
          while (true) {
            received.add(in.readUTF());
          }
        } catch (IOException e) {
          return;
        }
      }).start();
      // The server makes a player from the first message, whatever it says, and answers with "me",
      // whose fields are id, name and the two balances.
      send("login\t1");
      me = next("me").split("\t")[1].split(",");
    }

    void send(String message) throws IOException {
      out.writeUTF(message);
      out.flush();
    }

    /** The next message that starts with prefix; the others before it are dropped. */
    String next(String prefix) throws InterruptedException {
      // Each poll waits up to 5 s, so the error comes only after 5 s pass with no message at all.
      for (String m; (m = received.poll(5, TimeUnit.SECONDS)) != null; ) {
        if (m.startsWith(prefix)) {
          return m;
        }
      }
      throw new AssertionError("no " + prefix);
    }

    public void close() throws IOException {
      socket.close();
    }
  }
}
