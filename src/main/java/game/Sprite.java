package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Frames of width x height, laid left to right and then top to bottom in the image.
 */
public class Sprite {
  public Image image;
  public int width;
  public int height;

  public Sprite() {
  }

  public Sprite(Image image, int frameWidth, int frameHeight) {
    this.image = image;
    width = frameWidth;
    height = frameHeight;
  }

  /**
   * Draws one frame with its top left at (x, y); transform is a MIDP Sprite transform.
   */
  public final void draw(int frame, int x, int y, int transform, Graphics g) {
    if (image != null) {
      int columns = image.getWidth() / width;
      g.drawRegion(image, frame % columns * width, frame / columns * height, width, height,
        transform, x, y, 20);
    }
  }

  /**
   * The same as draw with no transform.
   */
  public final void paint(int x, int y, int frame, Graphics g) {
    draw(frame, x, y, 0, g);
  }
}
