/*
 * Keeps one shared Player, built on first use, holding three button image slots.
 */
package game;

import javax.microedition.lcdui.Image;

public final class Player {
  private static Player instance;
  public Image[] buttonImages = new Image[3];

  public static Player getInstance() {
    if (instance == null) {
      instance = new Player();
    }
    return instance;
  }
}
