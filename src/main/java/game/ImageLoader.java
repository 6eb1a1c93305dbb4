package game;

import javax.microedition.lcdui.Image;

/**
 * The button images; they are stored beside ImageCache's, from id 100 on.
 */
public final class ImageLoader {
  private static ImageLoader instance;

  public static ImageLoader getInstance() {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  /**
   * Loads button image index.
   */
  public Image getImage(int index) {
    return ImageCache.getImage(100 + index);
  }
}
