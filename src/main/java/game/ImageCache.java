package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageCache {
  /**
   * Loads /img/id.png, or returns null when it cannot be read.
   */
  public static Image getImage(int id) {
    try {
      return Image.createImage("/img/" + id + ".png");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
}
