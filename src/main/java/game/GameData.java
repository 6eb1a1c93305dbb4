package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.MainMidlet;
import unnamed.RequestAction;
import unnamed.Screen;
import unnamed.TextUtil;

/**
 * The farm shown: 18 plots, six to a row, the animals and the two menus that the soft keys open.
 */
public final class GameData extends Screen {
  /**
   * Minus the highest y that the animals walk to.
   */
  public static int topBoundary;
  private static GameData instance;
  public Image activeBackdrop;
  public FarmPlot[] plots = new FarmPlot[18];
  public int[] selectedPlots = new int[1];
  public int[] colPositions = new int[6];
  public int[] rowPositions = new int[3];
  public Vector mainMenu;
  public Vector subMenu;
  public int ownerId;
  public Vector animals = new Vector();
  final Vector extraItems = new Vector();
  private final Farm farm = new Farm(this);
  private final PlotGrid grid = new PlotGrid(this);
  private int tab;

  private GameData() {
    super(0);
    for (int i = 0; i < plots.length; i++) {
      plots[i] = new FarmPlot();
    }
    for (int i = 0; i < 6; i++) {
      colPositions[i] = GameCanvas.centerX - 108 + 36 * i;
    }
    for (int i = 0; i < 3; i++) {
      rowPositions[i] = GameCanvas.screenHeight * 2 / 5 + 28 * i;
    }
    topBoundary = -(GameCanvas.screenHeight * 4 / 5);
    Animal.restRows = new int[]{GameCanvas.screenHeight - 40, GameCanvas.screenHeight - 20};
    mainButton = new unnamed.MenuItem("Chọn", null);
    subButton = new unnamed.MenuItem("Menu", null);
    refresh();
  }

  static {
    Static.regClass(14);
  }

  /**
   * Drops the farm; the next getInstance builds it again.
   */
  public static void clearStatics() {
    instance = null;
  }

  public static GameData getInstance() {
    if (instance == null) {
      instance = new GameData();
    }
    return instance;
  }

  static void addMenuItem(GameData data, MenuItem item) {
    data.extraItems.addElement(item);
  }

  /**
   * The selected plot's menu: harvest or destroy and sell when it holds a crop, clear, then the
   * added rows.
   */
  static Vector buildMenu(GameData data) {
    Vector menu = new Vector();
    CropInfo crop = data.plots[data.selectedPlots[0]].crop;
    if (crop != null) {
      menu.addElement(new MenuItem(crop.stage == -49 ? "Thu hoạch" : "Phá cây",
        new PlantAction(data)));
      menu.addElement(data.farm.sellItem());
    }
    menu.addElement(data.grid.clearItem());
    for (int i = 0; i < data.extraItems.size(); i++) {
      menu.addElement(data.extraItems.elementAt(i));
    }
    return menu;
  }

  /**
   * The farm's menu.
   */
  static Vector buildSubMenu(GameData data) {
    Vector menu = new Vector();
    menu.addElement(new ShopButtonItem(data, "Thu hoạch toàn bộ", new ShopSellAction(data)));
    menu.addElement(new MenuItem("Vật nuôi", new FarmMenuAction(0)));
    menu.addElement(new MenuItem("Khu vực", new RequestAction("zones")));
    menu.addElement(new MenuItem("Vườn", new RequestAction("gardens")));
    menu.addElement(new MenuItem("Người chơi", new RequestAction("players")));
    menu.addElement(new MenuItem("Hồ sơ bạn", new RequestAction("profile")));
    menu.addElement(new MenuItem("Nhắn tin", new FarmMenuAction(1)));
    return menu;
  }

  /**
   * The plots whose crop is ripe.
   */
  static Vector getHarvestable(FarmPlot[] plots) {
    Vector ripe = new Vector();
    for (int i = 0; i < plots.length; i++) {
      if (plots[i].crop != null && plots[i].crop.stage == -49) {
        ripe.addElement(plots[i]);
      }
    }
    return ripe;
  }

  /**
   * Rebuilds both menus for the selected plot.
   */
  public void refresh() {
    mainMenu = buildMenu(this);
    subMenu = buildSubMenu(this);
  }

  /**
   * Takes the farm that the server sent: owner, "stage,quantity" of each plot, then one field
   * "kind,hungry,name" per animal.
   */
  public void show(String[] fields) {
    ownerId = Integer.parseInt(fields[1]);
    String[] stages = TextUtil.split(fields[2], ",");
    for (int i = 0; i < plots.length; i++) {
      plots[i].crop = null;
      if (!stages[2 * i].equals("0")) {
        plots[i].crop = new CropInfo();
        plots[i].crop.stage = Integer.parseInt(stages[2 * i]);
        plots[i].crop.quantity = Integer.parseInt(stages[2 * i + 1]);
      }
    }
    for (int i = 3; i < fields.length; i++) {
      String[] entry = TextUtil.split(fields[i], ",");
      int kind = Integer.parseInt(entry[0]);
      if (i - 3 >= animals.size() || ((Animal) animals.elementAt(i - 3)).kind != kind) {
        animals.setSize(i - 3);
        animals.addElement(new Animal(kind));
      }
      Animal animal = (Animal) animals.elementAt(i - 3);
      animal.hungry = entry[1].equals("1");
      animal.label = entry[2];
    }
    animals.setSize(fields.length - 3);
    refresh();
  }

  public void paint(Graphics g) {
    if (activeBackdrop != null) {
      g.drawImage(activeBackdrop, 0, 0, 20);
    }
    grid.paint(g, tickCount);
    for (int i = 0; i < animals.size(); i++) {
      ((Animal) animals.elementAt(i)).paint(g);
    }
    Text.draw(g, "Xu: " + MainMidlet.m_myPlayerInfo.getMoney(1) + "  Vàng: "
      + MainMidlet.m_myPlayerInfo.getMoney(2), 4, 4, 0xffff00, 0, 20);
    super.paint(g);
  }

  public void update() {
    tickCount++;
    for (int i = 0; i < animals.size(); i++) {
      ((Animal) animals.elementAt(i)).update();
    }
  }

  /**
   * The soft keys open the plot's menu and the farm's menu, 0 switches the view, and the other
   * keys move the cursor.
   */
  public void handleInput() {
    int key = pressed();
    if (key != 0) {
      GameCanvas.menu.open(key == 1 ? mainMenu : subMenu, 0);
    } else if (GameCanvas.keys[0]) {
      tab = 1 - tab;
      ShopAssets.instance.selectTab(tab);
    } else {
      grid.update();
    }
  }
}
