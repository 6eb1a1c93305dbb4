package main;

import game.GameData;
import game.Menu;
import game.ShopAssets;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.DialogBox;
import unnamed.GameState;
import unnamed.MenuItem;
import unnamed.Screen;
import unnamed.TextLabel;

/**
 * The one full-screen canvas and the game loop. From the top down it shows the dialog, the game
 * half's menu, the list of the unnamed half and the current screen; the top one takes the keys.
 * keys[] is indexed as the keypad digits (2 up, 4 left, 6 right, 8 down, 5 fire); 10 and 11 are
 * the left and right soft keys.
 */
public final class GameCanvas extends Canvas implements Runnable {

	GameCanvas() {
		setFullScreenMode(true);
		instance = this;
		screenWidth = canvasWidth = getWidth();
		screenHeight = getHeight();
		centerX = screenWidth / 2;
		centerY = screenHeight / 2;
		dialogWidth = screenWidth - 40;
		hudX = screenWidth / 2;
		menu = new Menu();
		dialog = new DialogBox();
		ShopAssets.instance.loadShopButtons();
		currentScreen = GameData.getInstance();
		currentScreen.background = ShopAssets.buildBackground();
		ShopAssets.instance.selectTab(0);
		new Thread(this).start();
	}

	public final void run() {
		while (instance == this) {
			tick();
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * One step of the game: the top layer takes the input, the screen moves on.
	 */
	public static synchronized void tick() {
		if (dialogOpen)
			dialog.update();
		else if (menu.isOpen())
			menu.update();
		else if (list != null)
			list.update();
		else
			currentScreen.handleInput();
		currentScreen.update();
		for (int i = 0; i < keys.length; i++)
			keys[i] = false;
		pointerPressed = false;
	}

	protected final void paint(Graphics g) {
		synchronized (GameCanvas.class) {
			if (instance != this)
				return;
			currentScreen.paint(g);
			TextLabel.paintAll(g);
			if (list != null)
				list.paint(g);
			if (menu.isOpen())
				menu.paint(g);
			if (dialogOpen)
				dialog.paint(g);
		}
	}

	protected final void keyPressed(int keyCode) {
		int key;
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			key = keyCode - KEY_NUM0;
		else if (keyCode == -6)
			key = 10;
		else if (keyCode == -7)
			key = 11;
		else
			switch (getGameAction(keyCode)) {
			case UP:
				key = 2;
				break;
			case DOWN:
				key = 8;
				break;
			case LEFT:
				key = 4;
				break;
			case RIGHT:
				key = 6;
				break;
			case FIRE:
				key = 5;
				break;
			default:
				return;
			}
		keys[key] = true;
	}

	protected final void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerPressed = true;
	}

	public static boolean isPointerIn(int x, int y, int width, int height) {
		return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
	}

	public static void showMessage(String text) {
		dialog.showIcon = false;
		dialog.open(text, new MenuItem("OK", new DialogAction(null)), null);
		dialogOpen = true;
	}

	/**
	 * A confirm whose yes closes it and runs action.
	 */
	public static void showMessage(String text, game.Action action) {
		showConfirm(text, new DialogAction(action));
	}

	/**
	 * A confirm: left and right choose yes or no; yes runs action, no closes it.
	 */
	public static void showConfirm(String text, Action action) {
		Vector items = new Vector();
		items.addElement(new MenuItem("Có", action));
		items.addElement(new MenuItem("Không", new DialogAction(null)));
		dialog.showIcon = false;
		dialog.open(text, new MenuItem("", null), items);
		dialogOpen = true;
	}

	/**
	 * A message with the icon.
	 */
	public static void showInfo(String text) {
		showMessage(text);
		dialog.showIcon = true;
	}

	public static void closeDialog() {
		dialogOpen = false;
	}

	public static void closeMenu() {
		Menu.close();
	}

	public static int screenWidth;
	public static int screenHeight;
	public static int canvasWidth;
	public static int hudX;
	public static int centerX;
	public static int centerY;
	public static int dialogWidth;
	public static int bottomBarHeight = 20;
	public static final boolean[] keys = new boolean[12];
	public static boolean pointerPressed;
	public static int pointerX;
	public static int pointerY;
	public static Screen currentScreen;
	public static Menu menu;
	public static GameState list;
	public static GameCanvas instance;
	public static DialogBox dialog;
	public static boolean dialogOpen;
}
