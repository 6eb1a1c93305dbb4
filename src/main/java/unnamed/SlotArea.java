/*
 * A seat's position on the board, together with a side value.
 */
package unnamed;

public final class SlotArea {

	SlotArea(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int side;
	public int x;
	public int y;
}
