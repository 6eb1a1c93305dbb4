/*
 * Callbacks for an item event, a confirmation and a cancellation.
 */
package unnamed;

public interface Listener {

	void onEvent(Item item);
	void onConfirm();
	void onCancel();
}
