package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerInfo {

	/**
	 * Reads "id,name,money1,money2" as the server sends it.
	 */
	public PlayerInfo(String fields) {
		String[] parts = TextUtil.split(fields, ",");
		id = Integer.parseInt(parts[0]);
		name = parts[1];
		money[1] = Integer.parseInt(parts[2]);
		money[2] = Integer.parseInt(parts[3]);
	}

	public final int getMoney(int kind) {
		return money[kind];
	}

	/**
	 * A panel size wide with the name and the money of kind 2.
	 */
	public final void drawAvatar(Graphics g, int x, int y, int size) {
		Painter.drawRoundPanel(g, x, y, size, 40, 2, 0x00FCEDC4, 0xF24C4C);
		TextUtil.drawText(g, name, x + size / 2, y + 4, 0x541C07, Graphics.HCENTER);
		TextUtil.drawText(g, "" + money[2], x + size / 2, y + 20, 0x541C07, Graphics.HCENTER);
	}

	public int id;
	public String name;
	public boolean ready;
	public int addFriendStatus;
	private final int[] money = new int[3];
}
