/*
 * A titled list of menu rows that GameCanvas draws and drives while it is GameCanvas.list. Opening
 * one replaces any other, and close clears it only if it is still the open one. A tap selects a
 * row and sets the fire key before the inherited update runs.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A list shown over the screen: up and down move, fire or a tap runs the row, the soft keys run
 * leftButton and rightButton. As an action it closes itself.
 */
public class GameState extends Widget implements Action {

	public GameState(String title) {
		this.title = title;
	}

	/**
	 * Needs at least one item; update calls it only when count is above zero.
	 */
	static Item getCurrentItem(GameState state) {
		return (Item) state.items.elementAt(state.index);
	}

	public final void open() {
		GameCanvas.list = this;
	}

	public final void close() {
		if (GameCanvas.list == this)
			GameCanvas.list = null;
	}

	public final void execute() {
		close();
	}

	public final void update() {
		int count = items.size();
		if (count > 0) {
			// Up and down wrap, and adding count first keeps the value non-negative. With 3 rows,
			// up from 0 gives (0 + 3 - 1) % 3 = 2, and down from 2 gives 0.
			if (GameCanvas.keys[2])
				index = (index + count - 1) % count;
			else if (GameCanvas.keys[8])
				index = (index + 1) % count;
			// Rows are 20 px tall from y 30, matching paint, so a tap at y 55 selects row 1 and
			// sets the fire key for this tick.
			for (int i = 0; i < count; i++)
				if (GameCanvas.pointerPressed
						&& GameCanvas.isPointerIn(10, 30 + 20 * i, GameCanvas.screenWidth - 20, 20)) {
					index = i;
					GameCanvas.keys[5] = true;
				}
			button = getCurrentItem(this);
		}
		// The soft keys come before row input. The inherited update runs only when neither soft
		// key fired with its button set.
		int key = Screen.pressed();
		if (key == 1 && leftButton != null)
			leftButton.action.execute();
		else if (key == 2 && rightButton != null)
			rightButton.action.execute();
		else
			super.update();
	}

	public final void paint(Graphics g) {
		Painter.drawDialogFrame(g, 4, 4, GameCanvas.screenWidth - 8,
				GameCanvas.screenHeight - 8, 0x00FB8D34, 0x00541C07, 1);
		TextUtil.drawOutlinedText(g, title, GameCanvas.centerX, 10, 0xFFFF00, 0, Graphics.HCENTER);
		for (int i = 0; i < items.size(); i++) {
			Painter.drawCell(g, 10, 30 + 20 * i, GameCanvas.screenWidth - 20, 20, 0x541C07,
					i == index ? 0xF24C4C : 0x8B4513);
			TextUtil.drawText(g, ((MenuItem) items.elementAt(i)).label, 16, 33 + 20 * i,
					Painter.textColors[0], Graphics.LEFT);
		}
		Screen.paintBar(g, leftButton, rightButton == null ? null : rightButton.label);
	}

	/**
	 * The msg messages from the server fill these, through NetworkService.
	 */
	public static int unreadCount;
	public static final Vector senderQueue = new Vector();
	public static final Vector messageQueue = new Vector();

	public String title;
	public MenuItem leftButton;
	public MenuItem rightButton;
	public final Vector items = new Vector();
	private int index;
}
