/*
 * A task with no arguments or result; menu rows run theirs when chosen.
 */
package game;

public interface Action {
  void run();
}
