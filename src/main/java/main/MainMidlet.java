package main;

import game.ShopAssets;
import game.Static;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.NetworkService;
import unnamed.PlayerInfo;

/**
 * The start: shows the farm, connects to the server that the setting Server-URL (a JAD attribute,
 * else the system property farm.server) names, and logs in.
 */
public final class MainMidlet extends MIDlet {

	protected final void startApp() {
		if (GameCanvas.instance != null)
			return;
		instance = this;
		Static.reload();
		Display.getDisplay(this).setCurrent(new GameCanvas());
		String url = getAppProperty("Server-URL");
		if (url == null)
			url = System.getProperty("farm.server");
		if (url == null)
			url = "socket://localhost:7070";
		try {
			NetworkService.getInstance().connect(url);
			NetworkService.getInstance().send("login\t" + ShopAssets.readVersionFlag());
		} catch (IOException e) {
			GameCanvas.showMessage("Không kết nối được máy chủ");
		}
	}

	protected final void pauseApp() {
	}

	/**
	 * Stops the game loop and the connection, then drops the registered statics.
	 */
	protected final void destroyApp(boolean unconditional) {
		synchronized (GameCanvas.class) {
			GameCanvas.instance = null;
			NetworkService.getInstance().close();
			Static.clearAll();
		}
	}

	public static PlayerInfo m_myPlayerInfo = new PlayerInfo("0,,0,0");
	public static MainMidlet instance;
}
