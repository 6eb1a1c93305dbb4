package game;

import java.util.Vector;

import unnamed.DialogBox;
import unnamed.MiniGameScreen;

/**
 * Records the classes that hold statics, so that the program can drop them on exit and build
 * them again on the next start.
 */
public final class Static {
  private static final Vector CLASSES = new Vector();
  private static boolean cleared;

  /**
   * Called from a static initializer with the class's id.
   */
  public static void regClass(int id) {
    CLASSES.addElement(new Integer(id));
  }

  /**
   * Calls clearStatics() of every recorded class.
   */
  public static void clearAll() {
    for (int i = 0; i < CLASSES.size(); i++) {
      switch (((Integer) CLASSES.elementAt(i)).intValue()) {
        case 12:
          ShopAssets.clearStatics();
          break;
        case 13:
          Animal.clearStatics();
          break;
        case 14:
          GameData.clearStatics();
          break;
        case 33:
          DialogBox.clearStatics();
          break;
        case 34:
          MiniGameScreen.clearStatics();
          break;
      }
    }
    cleared = true;
  }

  /**
   * After clearAll, runs initStatics() of every recorded class, as a new load would.
   */
  public static void reload() {
    if (!cleared) {
      return;
    }
    cleared = false;
    for (int i = 0; i < CLASSES.size(); i++) {
      switch (((Integer) CLASSES.elementAt(i)).intValue()) {
        case 12:
          ShopAssets.initStatics();
          break;
        case 13:
          Animal.initStatics();
          break;
        case 33:
          DialogBox.initStatics();
          break;
        case 34:
          MiniGameScreen.initStatics();
          break;
      }
    }
  }
}
