/*
 * Modal dialog widget: open sizes and centres a box around wrapped text and takes a bottom button
 * plus an optional choice list. update moves between choices with keys 4 and 6 or side taps,
 * copying the chosen item's action into the button, and a tap on the label runs that action. paint
 * draws the frame, the text lines and the current label. The arrow sprite is shared static state,
 * made in initStatics when the class loads and dropped by clearStatics.
 */
package unnamed;

import game.Sprite;
import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class DialogBox extends Widget {

	static {
		Static.regClass(33);
		initStatics();
	}

	public final void open(String text, MenuItem onExit, Vector choices) {
		this.width = GameCanvas.dialogWidth;
		this.lines = TextUtil.smallFont.wrapText(text, width - 16);
		// Each wrapped line takes 15 px, plus 30 px for the button row, with a 55 px floor: one
		// line gives 45, raised to 55; three lines give 75.
		this.height = (lines.length * 15) + 30;

		if (height < 55) {
			this.height = 55;
		}

		this.x = (GameCanvas.centerX - (this.width / 2));
		this.y = (GameCanvas.centerY - (this.height / 2));

		this.button = onExit;

		this.index = 0;
		// With a new list, the old vector is emptied and replaced, and the exit button takes the
		// first item's action, so choices must not be empty. Without a list, the held vector is
		// emptied and itemCount becomes 0.
		if (choices != null) {
			if (items != null) {
				items.removeAllElements();
				items = null;
			}

			items = choices;
			onExit.action = ((MenuItem) choices.elementAt(index)).action;
		} else {
			items.removeAllElements();
		}

		itemCount = items.size();
	}

	public final void paint(Graphics g) {
		Painter.drawDialogFrame(g, x, y, width, height, 0x00FB8D34, 0x00541C07, 1);

		if(showIcon)
			arrowIcon.paint(GameCanvas.centerX - 10, y + height - 30, 3, g);

		int textX = GameCanvas.centerX;
		int textY = y + height - 20;

		// centered text
		if (itemCount > 0) {
			MenuItem item = ((MenuItem) items.elementAt(index));
			TextUtil.drawText(g, item.label, textX, textY,
					Painter.textColors[0], Graphics.HCENTER);
			// Side arrows appear only when there is more than one choice to scroll through.
			if (itemCount > 1) {
				int w = TextUtil.smallFont.getWidth(item.label);
				Painter.drawSideArrows(g, textX - w / 2 - 15, textY, w + 30, blinkToggle);
				// Flips between 2 and 0 on each paint, so the arrows alternate between frames.
				blinkToggle = 2 - blinkToggle;
			}
		} else {
			if (button != null)
				TextUtil.drawText(g, ((MenuItem) button).label, textX, textY, Painter.textColors[0],
						Graphics.HCENTER);
		}


		int messageY = y + 5;
		for (int i = 0; i < lines.length; i++) {
			// Empty lines are skipped without advancing y, so they leave no gap.
			if (!lines[i].equals("")) {
				TextUtil.drawOutlinedText(g, lines[i], GameCanvas.centerX,
						messageY, 0x00FFFF00, 0,
						Graphics.HCENTER);
				messageY += 15;
			}
		}

	}

	/**
	 * Wraps both ways, so with three items index 0 and direction -1 gives 2. It copies the new
	 * item's action into the button, so a tap runs the choice on show.
	 */
	private void moveSelection(int direction) {
		if (itemCount > 0) {
			index += direction;
			if (index < 0)
				index = itemCount - 1;
			if (index >= itemCount)
				index = 0;

			MenuItem item = (MenuItem) items.elementAt(index);
			button.action = item.action;
		}
	}

	public final void update() {
		if (GameCanvas.keys[4]) {
			GameCanvas.keys[4] = false;
			moveSelection(-1);
		} else if (GameCanvas.keys[6]) {
			GameCanvas.keys[6] = false;
			moveSelection(1);
		}

		if (GameCanvas.pointerPressed) {
			int buttonW = 0;

			if (items != null && items.size() > 0) {
				MenuItem item = ((MenuItem) items.elementAt(index));
				buttonW = 17 + TextUtil.smallFont.getWidth(item.label);
			} else if (button != null)
				buttonW = 17 + TextUtil.smallFont.getWidth(((MenuItem) button).label);

			int buttonY = y + height - 20;
			if (button != null
					&& GameCanvas.isPointerIn(GameCanvas.centerX - buttonW / 2,
							buttonY, buttonW, 20)) {
				button.action.execute();
			} else if (GameCanvas.isPointerIn(x, buttonY, width, 20)) {
				// A tap in the button row but off the label picks by side. For a 40 px label
				// buttonW is 57, so a pointer more than 28 px left of centre goes back, and more
				// than 28 px right goes forward.
				int drag = GameCanvas.centerX - GameCanvas.pointerX;
				if (drag > buttonW / 2)
					moveSelection(-1);
				else if (drag < -buttonW / 2)
					moveSelection(1);
			}
		}

		super.update();
	}

	public boolean showIcon = false;
	private String[] lines;

	private Vector items = new Vector();
	private int index = 0;
	private int width;
	private int height;
	private int x;
	private int y;
	private int itemCount = 0;

	private static Sprite arrowIcon;

	private int blinkToggle = 2;

	public static void initStatics() {
		arrowIcon = new Sprite(GameAssets.instance.shovelImage,
				16, 16);
	}

	public static void clearStatics() {
		arrowIcon = null;
	}

}
