package game;

public final class Event {
  /**
   * 1 when the server did what was asked.
   */
  public final int code;

  public Event(int code) {
    this.code = code;
  }
}
