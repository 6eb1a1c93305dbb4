package game;

public final class FarmRegistry {
  /**
   * Returns the shown farm when ownerId owns it, else null.
   */
  public static GameData find(int ownerId) {
    GameData data = GameData.getInstance();
    return data.ownerId == ownerId ? data : null;
  }
}
