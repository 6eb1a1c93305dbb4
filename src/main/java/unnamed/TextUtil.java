package unnamed;

import game.Text;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font that wraps and measures text, and the text helpers. Anchors are MIDP anchor bits; text
 * hangs from y.
 */
public final class TextUtil {

	public static final TextUtil smallFont = new TextUtil(Font.SIZE_SMALL);
	public static final TextUtil largeFont = new TextUtil(Font.SIZE_LARGE);

	private TextUtil(int size) {
		this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
	}

	public final int getWidth(String text) {
		return font.stringWidth(text);
	}

	/**
	 * Breaks text at its new lines, then between words so that each line fits width.
	 */
	public final String[] wrapText(String text, int width) {
		Vector lines = new Vector();
		String[] paragraphs = split(text, "\n");
		for (int i = 0; i < paragraphs.length; i++) {
			String[] words = split(paragraphs[i], " ");
			String line = words[0];
			for (int j = 1; j < words.length; j++) {
				if (getWidth(line + " " + words[j]) > width) {
					lines.addElement(line);
					line = words[j];
				} else
					line += " " + words[j];
			}
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public static void drawText(Graphics g, String text, int x, int y,
			int colour, int anchor) {
		g.setFont(smallFont.font);
		g.setColor(colour);
		g.drawString(text, x, y, anchor | Graphics.TOP);
	}

	public static void drawOutlinedText(Graphics g, String text, int x, int y,
			int colour, int outline, int anchor) {
		g.setFont(smallFont.font);
		Text.draw(g, text, x, y, colour, outline, anchor);
	}

	/**
	 * The parts of text between the separators; n separators give n + 1 parts.
	 */
	public static String[] split(String text, String separator) {
		Vector parts = new Vector();
		int start = 0;
		for (int end; (end = text.indexOf(separator, start)) != -1; start = end + separator.length())
			parts.addElement(text.substring(start, end));
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	private final Font font;
}
