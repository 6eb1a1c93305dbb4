/*
 * The base of list rows and buttons: the action each one runs.
 */
package unnamed;

public class Item {

	public Action action;
}
