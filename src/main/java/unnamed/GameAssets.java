/*
 * Loads the shovel image, the dice image and the host badge sprite from the image cache once, when
 * the class is initialised.
 */
package unnamed;

import game.ImageCache;
import game.Sprite;

import javax.microedition.lcdui.Image;

public final class GameAssets {

	public static GameAssets instance = new GameAssets();

	private GameAssets() {
		shovelImage = ImageCache.getImage(55);
		diceImage = ImageCache.getImage(76);
		hostBadge = new Sprite(ImageCache.getImage(77), 30, 16);
	}

	public Image shovelImage;
	public Image diceImage;
	public Sprite hostBadge;
}
