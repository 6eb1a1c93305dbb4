package unnamed;

import game.GameData;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

/**
 * A full screen with seats. The soft keys, or taps on the bottom bar, run mainButton and
 * subButton; with no subButton the right one opens the room's options.
 */
public class Screen {

	public Screen(int seats) {
		members = new PlayerInfo[seats];
		slotAreas = new SlotArea[seats];
	}

	/**
	 * Seats the players in order, with ownerId as host and minimum as the bet. The
	 * background is a board of width x height with the title and description.
	 */
	public void enter(byte ownerId, byte minimum, Vector players, int width,
			int height, String title, String description) {
		hostId = ownerId;
		betAmount = minimum;
		playing = false;
		mainButton = null;
		for (int i = 0; i < members.length; i++)
			members[i] = (PlayerInfo) players.elementAt(i);
		background = Image.createImage(width, height);
		Graphics g = background.getGraphics();
		g.setColor(0x2E7D32);
		g.fillRect(0, 0, width, height);
		TextUtil.drawText(g, title, width / 2, 2, 0xFFFFFF, Graphics.HCENTER);
		TextUtil.drawText(g, description, width / 2, 16, 0xFFFFFF, Graphics.HCENTER);
	}

	/**
	 * The seat of the member with this id, or -1.
	 */
	public final int indexOfMember(int id) {
		for (int i = 0; i < members.length; i++)
			if (members[i] != null && members[i].id == id)
				return i;
		return -1;
	}

	public final PlayerInfo findMember(int id) {
		int i = indexOfMember(id);
		return i < 0 ? null : members[i];
	}

	/**
	 * Ends the round; the buttons stay.
	 */
	public void clearState() {
		playing = false;
		countdown = 0;
	}

	public void resetRound() {
		playing = true;
		tickCount = 0;
	}

	public void paint(Graphics g) {
		g.setColor(0x541C07);
		g.fillRect(0, GameCanvas.screenHeight - GameCanvas.bottomBarHeight,
				GameCanvas.screenWidth, GameCanvas.bottomBarHeight);
		paintBar(g, mainButton, subButton == null ? "Tùy chọn" : subButton.label);
	}

	/**
	 * The labels of the soft keys on the bottom bar.
	 */
	static void paintBar(Graphics g, MenuItem left, String right) {
		int y = GameCanvas.screenHeight - GameCanvas.bottomBarHeight + 3;
		if (left != null)
			TextUtil.drawText(g, left.label, 4, y, Painter.textColors[0], Graphics.LEFT);
		if (right != null)
			TextUtil.drawText(g, right, GameCanvas.screenWidth - 4, y, Painter.textColors[0],
					Graphics.RIGHT);
	}

	public void update() {
	}

	public void handleInput() {
		int key = pressed();
		if (key == 1 && mainButton != null)
			mainButton.action.execute();
		else if (key == 2 && subButton != null)
			subButton.action.execute();
		else if (key == 2)
			new GameScreen(this);
	}

	/**
	 * 1 when the left soft key or the left half of the bottom bar is pressed, 2 for the right,
	 * else 0.
	 */
	public static int pressed() {
		int half = GameCanvas.screenWidth / 2;
		int y = GameCanvas.screenHeight - GameCanvas.bottomBarHeight;
		if (GameCanvas.keys[10] || GameCanvas.pointerPressed
				&& GameCanvas.isPointerIn(0, y, half, GameCanvas.bottomBarHeight))
			return 1;
		if (GameCanvas.keys[11] || GameCanvas.pointerPressed
				&& GameCanvas.isPointerIn(half, y, half, GameCanvas.bottomBarHeight))
			return 2;
		return 0;
	}

	/**
	 * The player leaves the member's seat: the others see it.
	 */
	public void showPlayerLeft(int playerId) {
		int i = indexOfMember(playerId);
		if (i != -1)
			members[i] = null;
	}

	/**
	 * Leaves the room for the zone list over the farm.
	 */
	public static void leaveRoom(Screen screen) {
		NetworkService.getInstance().send("leave");
		GameCanvas.list = null;
		MiniGameScreen.release();
		GameCanvas.currentScreen = GameData.getInstance();
		GameSession.getInstance().changeState(4);
	}

	public PlayerInfo[] members;
	public SlotArea[] slotAreas;
	public int hostId;
	public int betAmount;
	public boolean playing;
	public int countdown;
	public int tickCount;
	public MenuItem mainButton;
	public MenuItem subButton;
	public Image background;
}
