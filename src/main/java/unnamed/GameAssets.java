package unnamed;

import game.ImageCache;
import game.Sprite;

import javax.microedition.lcdui.Image;

public final class GameAssets {

	public static GameAssets instance = new GameAssets();

	private GameAssets() {
		shovelImage = ImageCache.getImage(55);
		shadowImage = ImageCache.getImage(76);
		buttonInfo = new Sprite(ImageCache.getImage(77), 30, 16);
	}

	public Image shovelImage;
	public Image shadowImage;
	public Sprite buttonInfo;
}
