/*
 * A labelled row or soft-key button; its action may be null.
 */
package unnamed;

public class MenuItem extends Item {

	public MenuItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public String label;
}
