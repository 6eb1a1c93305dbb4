package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A text, or an image, that stays on screen for 40 ticks.
 */
public final class TextLabel {

	/**
	 * Starts showing text (or image, when set) with its top left at (x, y).
	 */
	public final void show(String text, int x, int y, int colour, int outline) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.colour = colour;
		this.outline = outline;
		shown.addElement(this);
	}

	/**
	 * Draws the labels that are shown and drops those whose time is up.
	 */
	public static void paintAll(Graphics g) {
		for (int i = shown.size() - 1; i >= 0; i--) {
			TextLabel label = (TextLabel) shown.elementAt(i);
			if (label.image != null)
				g.drawImage(label.image, label.x, label.y - label.ticks / 2,
						Graphics.TOP | Graphics.LEFT);
			else
				TextUtil.drawOutlinedText(g, label.text, label.x, label.y,
						label.colour, label.outline, Graphics.LEFT);
			if (++label.ticks > 40)
				shown.removeElementAt(i);
		}
	}

	public static final Vector shown = new Vector();

	public Image image;
	public String text;
	private int x;
	private int y;
	private int colour;
	private int outline;
	private int ticks;
}
