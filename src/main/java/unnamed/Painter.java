package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Plain shapes for the frames, cells, icons and covers.
 */
public final class Painter {

	public static final int[] textColors = { 0xFFFFFF, 0xFFFF00 };

	/** x, y, width and height of the six faces in GameAssets' dice image. */
	private static final int[][] faces = { { 91, 23, 22, 26 }, { 65, 0, 23, 23 },
			{ 115, 0, 26, 24 }, { 113, 24, 27, 16 }, { 87, 0, 27, 23 },
			{ 67, 23, 24, 26 } };

	private static final int[] iconColors = { 0xFF0000, 0x00A000, 0x0000FF };

	public static void drawDialogFrame(Graphics g, int x, int y, int width,
			int height, int fill, int border, int thickness) {
		drawRoundPanel(g, x, y, width, height, thickness, fill, border);
	}

	/**
	 * A triangle either side of a label of the given width; shift moves both outwards.
	 */
	public static void drawSideArrows(Graphics g, int x, int y, int width, int shift) {
		g.setColor(textColors[1]);
		g.fillTriangle(x - shift, y + 7, x + 6 - shift, y + 2, x + 6 - shift, y + 12);
		g.fillTriangle(x + width + shift, y + 7, x + width - 6 + shift, y + 2,
				x + width - 6 + shift, y + 12);
	}

	public static void drawRoundPanel(Graphics g, int x, int y, int width,
			int height, int thickness, int fill, int border) {
		g.setColor(border);
		g.fillRoundRect(x, y, width, height, 12, 12);
		g.setColor(fill);
		g.fillRoundRect(x + thickness, y + thickness, width - 2 * thickness,
				height - 2 * thickness, 10, 10);
	}

	public static void drawCell(Graphics g, int x, int y, int width, int height,
			int border, int fill) {
		g.setColor(fill);
		g.fillRect(x, y, width, height);
		g.setColor(border);
		g.drawRect(x, y, width - 1, height - 1);
	}

	/**
	 * A 14 px square in the colour of icon index 0, 1 or 2.
	 */
	public static void drawPlayerIcon(Graphics g, int index, int x, int y) {
		drawCell(g, x, y, 14, 14, 0, iconColors[index]);
	}

	/**
	 * Arrows above y and below y + height; shift moves them outwards.
	 */
	public static void drawUpDownArrows(Graphics g, int x, int y, int height, int shift) {
		g.setColor(textColors[1]);
		g.fillTriangle(x + 6, y - 8 - shift, x, y - 2 - shift, x + 12, y - 2 - shift);
		g.fillTriangle(x + 6, y + height + 8 + shift, x, y + height + 2 + shift,
				x + 12, y + height + 2 + shift);
	}

	public static void drawCover(Graphics g, int x, int y, int width, int height,
			int arcWidth, int arcHeight) {
		g.setColor(0x8B4513);
		g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
		g.setColor(0x541C07);
		g.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	/**
	 * Face id (0..5) of the dice, its top left at (x, y).
	 */
	public static void drawItemIcon(Graphics g, int x, int y, int id) {
		int[] face = faces[id];
		g.drawRegion(GameAssets.instance.diceImage, face[0], face[1], face[2],
				face[3], 0, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void drawBadge(Graphics g, int x, int y, String text) {
		drawRoundPanel(g, x - 4, y - 2, TextUtil.smallFont.getWidth(text) + 8, 18,
				1, 0xF24C4C, 0xFFFFFF);
		TextUtil.drawText(g, text, x, y, textColors[0], Graphics.LEFT);
	}
}
