/*
 * Holds one shared set of farm images and button sprites. Static initialization creates instance,
 * whose constructor loads images from ImageCache by fixed index and builds the plant, badge and
 * sell sprites; loadShopButtons must then run before the other icon draw methods, since it creates
 * their sprites from ImageLoader. buildBackground paints and caches a full-screen farm backdrop,
 * which selectTab(1) passes to GameData along with the plot frames. clearStatics and initStatics
 * release and rebuild the whole set.
 */
package game;

import main.GameCanvas;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShopAssets {
  public Image boardImage;
  public Sprite coinButton;
  public Sprite wateringButton;
  public Sprite sellButton;
  private Sprite shopButton;
  public Image bagImage;
  public Image coinImage;
  public Image basketImage;
  public Image seedImage;
  public Image harvestImage;
  public Image barnImage;
  public Image siloImage;
  public Image[] cropImages;
  public Image ropeImage;
  /**
   * Indexed by Animal kind minus one; Animal treats each image as four frames stacked vertically.
   */
  public Image[] animalFrames;
  public Image grassImage;
  public Image shovelImage;
  public Image[] toolImages;
  public Image treeImage;
  public Image flowerImage;
  public Image fenceImage;
  public Image bridgeImage;
  public Image hutImage;
  public Image rockImage;
  public Image mushroomImage;
  public Image gateImage;
  /**
   * Starts as its own empty four-slot array; selectTab makes it the same array as waterFrames or
   * plotFrames.
   */
  public Image[] currentFrames;
  public Image wheelImage;
  public Image logoImage;
  public Image woodImage;
  public Image hoeImage;
  public Image wateringCanImage;
  public Image bucketImage;
  public Image sickleImage;
  public Image tileImage;
  public Image sunImage;
  public Image cloudImage;
  private Sprite plantButton;
  private Sprite fertilizerButton;
  private Sprite scytheButton;
  private Sprite basketButton;
  private Sprite treeButton;
  private Sprite badgeButton;
  private Sprite harvestButton;
  private Sprite seedButton;
  /**
   * Set by the last successful buildBackground and read by selectTab(1), so it is null until then.
   */
  private static Image backdrop;
  /**
   * Replaced on each initStatics call; Animal and ShopButtonItem read it directly.
   */
  public static ShopAssets instance;
  private Image[] plotFrames;
  private Image[] waterFrames;
  public static String title;

  /**
   * Loads eagerly, so every image is referenced by a field from construction until clearStatics
   * drops the instance.
   */
  public ShopAssets() {
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.get(Calendar.HOUR_OF_DAY);
    shovelImage = ImageCache.getImage(55);
    woodImage = ImageCache.getImage(64);
    bagImage = ImageCache.getImage(24);
    // The frame arrays are allocated before being filled below; currentFrames stays empty until
    // selectTab runs.
    waterFrames = new Image[4];
    plotFrames = new Image[4];
    currentFrames = new Image[4];
    basketImage = ImageCache.getImage(48);
    treeImage = ImageCache.getImage(58);
    rockImage = ImageCache.getImage(59);
    mushroomImage = ImageCache.getImage(66);
    flowerImage = ImageCache.getImage(63);
    barnImage = ImageCache.getImage(71);
    siloImage = ImageCache.getImage(72);
    ropeImage = ImageCache.getImage(45);
    cropImages = new Image[3];
    cropImages[0] = ImageCache.getImage(40);
    cropImages[1] = ImageCache.getImage(41);
    cropImages[2] = ImageCache.getImage(42);
    boardImage = ImageCache.getImage(39);
    logoImage = ImageCache.getImage(38);
    ImageCache.getImage(44);
    seedImage = ImageCache.getImage(53);
    tileImage = ImageCache.getImage(57);
    coinImage = ImageCache.getImage(46);
    bucketImage = ImageCache.getImage(67);
    sunImage = ImageCache.getImage(68);
    cloudImage = ImageCache.getImage(69);
    // Six images, matching the kinds 1 to 6 that Animal can draw.
    animalFrames = new Image[6];
    animalFrames[0] = ImageCache.getImage(26);
    animalFrames[1] = ImageCache.getImage(27);
    animalFrames[2] = ImageCache.getImage(28);
    animalFrames[3] = ImageCache.getImage(29);
    animalFrames[4] = ImageCache.getImage(30);
    animalFrames[5] = ImageCache.getImage(31);
    toolImages = new Image[4];
    toolImages[0] = ImageCache.getImage(49);
    toolImages[1] = ImageCache.getImage(50);
    toolImages[2] = ImageCache.getImage(51);
    toolImages[3] = ImageCache.getImage(52);
    harvestImage = ImageCache.getImage(56);
    fenceImage = ImageCache.getImage(61);
    hoeImage = ImageCache.getImage(32);
    wateringCanImage = ImageCache.getImage(37);
    wheelImage = ImageCache.getImage(60);
    sickleImage = ImageCache.getImage(34);
    // The two numbers are passed to Sprite as the frame size. Animal builds its sprite the same
    // way, using the image width and a quarter of the image height.
    plantButton = new Sprite(ImageCache.getImage(36), 33, 30);
    badgeButton = new Sprite(ImageCache.getImage(62), 25, 16);
    sellButton = new Sprite(ImageCache.getImage(20), 20, 15);
    ImageCache.getImage(35);
    grassImage = ImageCache.getImage(33);
    bridgeImage = ImageCache.getImage(54);
    hutImage = ImageCache.getImage(22);
    // Slot 3 reuses slot 0's image, so a four-step cycle ends on the same picture it began with.
    waterFrames[0] = ImageCache.getImage(73);
    waterFrames[1] = ImageCache.getImage(74);
    waterFrames[2] = ImageCache.getImage(75);
    waterFrames[3] = ImageCache.getImage(73);
    plotFrames[0] = ImageCache.getImage(13);
    plotFrames[1] = ImageCache.getImage(0);
    plotFrames[2] = ImageCache.getImage(8);
    plotFrames[3] = ImageCache.getImage(4);
    gateImage = ImageCache.getImage(43);
    // Requests collection once all images are loaded.
    System.gc();
  }

  /**
   * Index 0 pairs the water frames with the current screen's own background; index 1 pairs the
   * plot frames with the cached backdrop. Any other index changes nothing.
   */
  public final void selectTab(int index) {
    switch (index) {
      case 0:
        currentFrames = waterFrames;
        GameData.getInstance().activeBackdrop = GameCanvas.currentScreen.background;
        break;

      case 1:
        currentFrames = plotFrames;
        GameData.getInstance().activeBackdrop = backdrop;
        break;
    }
  }

  /**
   * Paints back to front, so later images cover earlier ones: a solid fill, tiled strips, then
   * single pieces, mostly placed from the bottom edge or horizonY. Any exception is printed; the
   * result is then null if creation failed, or a partly drawn image that is not cached if a later
   * step failed.
   */
  public static Image buildBackground() {
    Image bg = null;
    try {
      Image skyLight = ImageCache.getImage(1);
      Image bush = ImageCache.getImage(2);
      Image tree = ImageCache.getImage(3);
      ImageCache.getImage(5);
      ImageCache.getImage(6);
      Image grassCenter = ImageCache.getImage(7);
      Image trees = ImageCache.getImage(9);
      Image chicken3 = ImageCache.getImage(10);
      Image chicken4 = ImageCache.getImage(11);
      Image ground = ImageCache.getImage(12);
      Image ground2 = ImageCache.getImage(14);
      Image skyLight3 = ImageCache.getImage(15);

      Image grassLeft = ImageCache.getImage(16);

      Image grassRight = ImageCache.getImage(17);

      Image cow = ImageCache.getImage(18);

      Image cow2 = ImageCache.getImage(19);
      Image chicken5 = ImageCache.getImage(21);
      System.gc();
      // The image is canvasWidth wide and tiling spans that width, while some single pieces are
      // placed from screenWidth.
      bg = Image.createImage(GameCanvas.canvasWidth, GameCanvas.screenHeight);
      Graphics g = bg.getGraphics();
      g.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.screenHeight);
      g.setColor(9918463);
      g.fillRect(0, 0, GameCanvas.canvasWidth, GameCanvas.screenHeight);
      int tileWidth = chicken4.getWidth();
      // Tiles from x = 0 across the width, the last tile clipped at the edge; a 50-pixel tile on a
      // 240-pixel canvas starts at 0, 50, 100, 150 and 200. The row's bottom sits one grass height
      // above the screen bottom.
      for (int i = 0; i < GameCanvas.canvasWidth; i += tileWidth) {
        g.drawImage(chicken4,
          i, GameCanvas.screenHeight - grassCenter.getHeight() - chicken4.getHeight(), 0);
      }
      int grassWidth = grassCenter.getWidth();
      for (int i = 0; i < GameCanvas.canvasWidth; i += grassWidth) {
        // Two grass rows: the lower one's top is 22 pixels above the bottom, and the upper one
        // sits directly on it.
        g.drawImage(
          grassCenter, i, GameCanvas.screenHeight - 22, 0);
      }
      for (int i = 0; i < GameCanvas.canvasWidth; i += grassWidth) {
        g.drawImage(grassCenter,
          i, GameCanvas.screenHeight - 22 - grassCenter.getHeight(), 0);
      }
      // horizon line at four fifths of the screen height
      int horizonY = (GameCanvas.screenHeight << 2) / 5 - 10;
      // With screenHeight 320, horizonY is 320 * 4 / 5 - 10 = 246. The tree strip's bottom rests on
      // that line.
      int treesWidth = trees.getWidth();
      // Starting at -4 shifts the tree strip 4 pixels left of the edge.
      for (int i = -4; i < GameCanvas.canvasWidth; i += treesWidth) {
        g.drawImage(trees, i, horizonY - trees.getHeight(), 0);
      }
      g.drawImage(grassRight, 0, horizonY - grassRight.getHeight() / 2, 0);
      g.drawImage(grassLeft, 0, horizonY, 0);
      g.drawImage(skyLight3, 0, GameCanvas.screenHeight - skyLight3.getHeight(), 0);
      g.drawImage(ground2,
        GameCanvas.screenWidth - ground2.getWidth(), GameCanvas.screenHeight - ground2.getHeight(), 0);
      g.drawImage(chicken3, 0, horizonY - chicken3.getHeight(), 0);
      g.drawImage(skyLight,
        chicken3.getWidth(), horizonY - skyLight.getHeight() / 2, 0);
      g.drawImage(bush, (GameCanvas.screenWidth
        - bush.getWidth()) / 2, GameCanvas.screenHeight - bush.getHeight(), 0);
      g.drawImage(bush, (GameCanvas.screenWidth
        - bush.getWidth()) / 2, GameCanvas.screenHeight - bush.getHeight(), 0);
      g.drawImage(cow, 10, horizonY - grassRight.getHeight() / 2 + 10, 0);
      g
        .drawImage(
          chicken5, GameCanvas.screenWidth / 2 - 20, horizonY - chicken5.getHeight() / 2, 0);
      // Placed so its right 30 pixels lie past screenWidth.
      g.drawImage(cow2, GameCanvas.screenWidth
        - cow2.getWidth() + 30,
        GameCanvas.screenHeight - 30 - cow2.getHeight(), 0);
      g.drawImage(ground,
        GameCanvas.hudX, GameCanvas.screenHeight - ground.getHeight() - 10, 0);
      g.drawImage(tree, 30, horizonY, 0);
      // Cached so selectTab(1) can reuse it; clearStatics() drops it.
      backdrop = bg;
      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bg;
  }

  /**
   * Parses the whole /cpid.txt resource, trimmed, as a byte, one char per byte read. A missing
   * resource or content that is not a number from -128 to 127, such as 200, gives 1.
   */
  public static byte readVersionFlag() {
    byte version = 1;
    InputStream is = null;
    try {
      // The lookup goes through the byte array's class; the leading slash makes the path absolute,
      // so that class does not change where it looks.
      byte[] buf = new byte[1];
      is = buf.getClass().getResourceAsStream("/cpid.txt");
      StringBuffer str = new StringBuffer();
      int bl = 0;
      if (is != null) {
        while ((bl = is.read()) != -1) {
          str.append((char) bl);
        }
      }
      version = Byte.parseByte(str.toString().trim());
    } catch (Exception ex) {
      version = 1;
    } finally {
      // The stream is closed whether parsing succeeded or not; a failure to close is ignored.
      try {
        if (is != null) {
          is.close();
        }
      } catch (Exception ex) {
      }
    }
    return version;
  }

  /**
   * Creates nine sprites from ImageLoader images 0 to 6, 8 and 11, each with its frame width and
   * height, and stores images 7, 9 and 10 as Player's three button images. Must run before drawing
   * any icon other than the plant and badge ones.
   */
  public final void loadShopButtons() {
    basketButton = new Sprite(ImageLoader.getInstance().getImage(0), 33,
      30);
    scytheButton = new Sprite(ImageLoader.getInstance().getImage(1), 22,
      22);
    shopButton = new Sprite(ImageLoader.getInstance().getImage(2), 33,
      30);
    seedButton = new Sprite(ImageLoader.getInstance().getImage(3), 30,
      20);
    wateringButton = new Sprite(ImageLoader.getInstance().getImage(4), 21,
      21);
    treeButton = new Sprite(ImageLoader.getInstance().getImage(5), 22, 20);
    fertilizerButton = new Sprite(ImageLoader.getInstance().getImage(6), 17,
      17);
    coinButton = new Sprite(ImageLoader.getInstance().getImage(8), 21,
      21);
    harvestButton = new Sprite(ImageLoader.getInstance().getImage(11), 21,
      21);
    Player.getInstance().buttonImages[0] = ImageLoader.getInstance()
      .getImage(7);
    Player.getInstance().buttonImages[1] = ImageLoader.getInstance()
      .getImage(9);
    Player.getInstance().buttonImages[2] = ImageLoader.getInstance()
      .getImage(10);
  }

  public final void drawShopIcon(Graphics g, int frame, int x, int y,
                                 int transform) {
    // Only drawCoinIcon passes transform on; the others draw untransformed.
    this.shopButton.draw(frame, x, y, 0, g);
  }

  public final void drawPlantIcon(Graphics g, int frame, int x, int y,
                                  int transform) {
    // Always draws frame 0, whatever frame is given.
    this.plantButton.draw(0, x, y, 0, g);
  }

  public final void drawHarvestIcon(Graphics g, int frame, int x, int y,
                                    int transform) {
    this.harvestButton.draw(frame, x, y, 0, g);
  }

  public final void drawWateringIcon(Graphics g, int frame, int x, int y,
                                     int transform) {
    this.wateringButton.draw(frame, x, y, 0, g);
  }

  public final void drawSeedIcon(Graphics g, int frame, int x, int y, int transform) {
    this.seedButton.draw(frame, x, y, 0, g);
  }

  public final void drawCoinIcon(Graphics g, int frame, int x, int y, int transform) {
    // The only icon method that forwards transform.
    this.coinButton.draw(frame, x, y, transform, g);
  }

  public final void drawFertilizerIcon(Graphics g, int frame, int x, int y,
                                       int transform) {
    this.fertilizerButton.draw(frame, x, y, 0, g);
  }

  public final void drawScytheIcon(Graphics g, int frame, int x, int y, int transform) {
    this.scytheButton.draw(frame, x, y, 0, g);
  }

  public final void drawBasketIcon(Graphics g, int frame, int x, int y, int transform) {
    this.basketButton.draw(frame, x, y, 0, g);
  }

  public final void drawTreeIcon(Graphics g, int frame, int x, int y, int transform) {
    this.treeButton.draw(frame, x, y, 0, g);
  }

  /**
   * Animal uses this for its kind 6 badge, with frames 0 and 1.
   */
  public final void drawBadgeIcon(Graphics g, int frame, int x, int y, int transform) {
    this.badgeButton.draw(frame, x, y, 0, g);
  }

  static {
    // Registers under 12, then builds instance, so ShopAssets.instance exists as soon as the class
    // is initialized.
    Static.regClass(12);
    initStatics();
  }

  /**
   * Called again after clearStatics(), this rebuilds the instance and reloads every image.
   */
  public static void initStatics() {
    instance = new ShopAssets();
    title = "Vườn Thưởng Uyển 1.0.3";
  }

  /**
   * Drops the static references so the images can be collected. ShopAssets.instance is null until
   * initStatics runs again, so Animal and ShopButtonItem fail if used in between.
   */
  public static void clearStatics() {
    instance = null;
    title = null;
    backdrop = null;
  }
}
