/*
 * Callback with a per-event result handler and a separate completion hook.
 */
package game;

public interface ResultListener {
  void handleResult(Event event);

  void onDone();
}
