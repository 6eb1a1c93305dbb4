package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Something shown over the screen whose button runs on fire.
 */
public class Widget {

	public void update() {
		if (GameCanvas.keys[5]) {
			GameCanvas.keys[5] = false;
			if (button != null && button.action != null)
				button.action.execute();
		}
	}

	public void paint(Graphics g) {
	}

	public Item button;
}
