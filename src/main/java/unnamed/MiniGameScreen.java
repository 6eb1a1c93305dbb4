/*
 * Runs a four-seat round on a grid of six cells as one shared screen from getInstance. enter and
 * start reset the layout; start also caps this player's stake at 3 units and gives only the host
 * the shake button. After a shake, non-hosts move a cursor over the cells and pick a stake count
 * through handleInput, and applyBets records each seat's stakes in counts for paint. onResult
 * stores three picked cells; update then slides the cover away, paint outlines those cells, and
 * optional per-seat result text is parsed and shown. Flags such as shaking, rolling, revealed and
 * finished are set by these calls and stepped in update each frame, and they decide what paint
 * draws and which input counts.
 */
package unnamed;

import game.Static;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.MainMidlet;

public final class MiniGameScreen extends Screen {

	static {
		Static.regClass(34);
		initStatics();
	}

	private MiniGameScreen(int instanceId) {
		super(4);
		// The four seat areas go clockwise from top left: 0 top left, 1 top right, 2 bottom right,
		// 3 bottom left. A side of 0 or 1 tells showPlayerLeft whether to anchor labels to the
		// left or the right edge.
		slotAreas[0] = new SlotArea(10, GameCanvas.screenHeight - 200);
		slotAreas[0].side = 0;
		this.slotAreas[1] = new SlotArea(
				GameCanvas.screenWidth - 70,
				slotAreas[0].y);
		slotAreas[1].side = 1;
		this.slotAreas[2] = new SlotArea(
				slotAreas[1].x,
				GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 10);
		slotAreas[2].side = 1;
		this.slotAreas[3] = new SlotArea(
				slotAreas[0].x,
				slotAreas[2].y);
		slotAreas[3].side = 0;
		// picked holds the three ids reported by onResult; spriteX and spriteY give the drawing
		// position of each one.
		this.picked = new byte[3];
		this.spriteX = new short[picked.length];
		this.spriteY = new short[picked.length];

		// counts[slot][cell] is the stake a seat has on each of the six cells; results holds one
		// text line per seat.
		this.counts = new byte[4][6];
		results = new String[4];

		shakeButton = new MenuItem("Lắc",
				new ShakeAction(this));
		placeButton = new MenuItem("Đặt", new PlaceAction(this));
		doneButton = new MenuItem("Xong", new DoneAction(this));
		continueButton = new MenuItem("Tiếp tục",
				new ContinueAction(this));
		openButton = new MenuItem("Mở", new OpenAction(this));


	}

	/**
	 * Lazily creates the single shared screen; release and clearStatics drop it, so the next call
	 * builds a fresh one.
	 */
	public static MiniGameScreen getInstance() {
		if (instance == null)
			instance = new MiniGameScreen(4);

		return instance;
	}

	public static void release() {
		if (instance != null) {
			if (instance.picked != null)
				instance.picked = null;
			if (instance.spriteX != null)
				instance.spriteX = null;
			if (instance.spriteY != null)
				instance.spriteY = null;
			if (instance.counts != null)
				instance.counts = null;
			if (instance.background != null)
				instance.background = null;
			if (instance.members != null)
				instance.members = null;
			if (instance.slotAreas != null)
				instance.slotAreas = null;
			if (instance.results != null)
				instance.results = null;

		}

		instance = null;
	}

	/**
	 * Centres the 160-wide panel (panelX = centreX - 80), clears round flags and stakes, and marks
	 * the round started. It also parks every item sprite at panel offset (80, 160), the middle of
	 * the 65 px cover drawn at offset (47, 127).
	 */
	private void resetGame() {
		panelX = GameCanvas.centerX - 80;
		panelY = GameCanvas.centerY - 105;
		shakeX = 0;
		shakeY = 0;

		minCount = 0;
		selectedCount = 0;
		offsetY = 0;
		showResults = false;
		pickMode = false;
		rolling = false;
		revealed = false;
		finished = false;
		showCountdown = true;
		timerRunning = false;
		started = true;

		for (int i = 0; i < counts[0].length; i++) {
			for (int j = 0; j < counts.length; j++)
				counts[j][i] = 0;
		}

		for (int i = 0; i < spriteX.length; i++) {
			this.spriteX[i] = (short) (panelX + 80);
			this.spriteY[i] = (short) (panelY + 160);
		}

	}

	public final void enter(byte ownerId, byte minimum, Vector players,
			int width, int height, String title, String description) {
		super.enter(ownerId, minimum, players, width, height, title,
				description);

		GameCanvas.currentScreen = this;
		// myIndex picks this player's icon colour while choosing a stake.
		myIndex = indexOfMember(MainMidlet.m_myPlayerInfo.id);
		resetGame();
	}

	public final void start(short period) {
		GameCanvas.closeDialog();

		// The number of units this player may stake is kind-2 money divided by the bet, capped at
		// 3. With a bet of 100 and 250 money it is 2; with no bet it is 3.
		if (betAmount > 0) {
			maxCount = MainMidlet.m_myPlayerInfo.getMoney(2) / betAmount;
			if (maxCount > 3)
				maxCount = 3;
		} else
			maxCount = 3;

		resetRound();


		resetGame();
		this.countdown = period;

		// Only the host gets the shake button; everyone else waits without one.
		mainButton = null;
		if (hostId == MainMidlet.m_myPlayerInfo.id)
			mainButton = shakeButton;
	}

	public final void exit() {
		subButton = null;
		super.clearState();

		GameCanvas.closeDialog();
		rolling = false;
		showResults = false;
	}

	public final void paint(Graphics g) {
		// Removes any translation and clip left by earlier drawing, then bottom-aligns the
		// background just above the bottom bar.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		g.drawImage(background, 0,
				GameCanvas.screenHeight - background.getHeight()
						- GameCanvas.bottomBarHeight, 0);

		if (playing) {
			Painter.drawRoundPanel(g, panelX, panelY, 160, 204, 2, 0x00FCEDC4, 0xF24C4C);

			// Cell i sits at column i % 3 and row i / 3, 50 px apart, so cell 4 is at panel offset
			// (60, 70).
			for (int i = 0; i < 3; i++)
				Painter.drawCell(g, panelX + 10 + 50 * i, panelY + 20, 40, 40,
						0xF9A235, 0xFAFEBE);
			for (int i = 0; i < 3; i++)
				Painter.drawCell(g, panelX + 10 + 50 * i, panelY + 70, 40, 40,
						0x5EA0F1, 0xDFECFD);

			// blinkCount counts paints, so the outline is drawn in 0xFF on most frames and in
			// 0xFF00 every third; a double rectangle marks each picked cell.
			if (revealed) {
				blinkCount++;
				g.setColor(0xFF);
				if (blinkCount > 2) {
					blinkCount = 0;
					g.setColor(0xFF00);
				}
				for (int i = 0; i < 6; i++) {
					if (i == picked[0] || i == picked[1] || i == picked[2]) {
						int x = panelX + 10 + 50 * (i % 3);
						int y = panelY + 20 + 50 * (i / 3);
						g.drawRect(x, y, 40, 40);
						g.drawRect(x + 1, y + 1, 38, 38);
					}
				}
			}
			int x = panelX + 10 + 50 * column;
			int y = panelY + 20 + 50 * row;
			// The cursor cell is highlighted only for a non-host who has not yet placed.
			if (hostId != MainMidlet.m_myPlayerInfo.id && !finished)
				Painter.drawCell(g, x, y, 40, 40,
						0xFF0000, 0xFFFFFF);

			Image img = GameAssets.instance.diceImage;
			// Six fixed regions of the dice image, one per cell, anchored with 20, which is TOP |
			// LEFT.
			g.drawRegion(img, 91, 23, 22, 26, 0, panelX + 18, panelY + 27, 20);
			g.drawRegion(img, 65, 0, 23, 23, 0, panelX + 68, panelY + 30, 20);
			g.drawRegion(img, 115, 0, 26, 24, 0, panelX + 117, panelY + 30, 20);
			g.drawRegion(img, 113, 24, 27, 16, 0, panelX + 17, panelY + 82, 20);
			g.drawRegion(img, 87, 0, 27, 23, 0, panelX + 66, panelY + 80, 20);
			g.drawRegion(img, 67, 23, 24, 26, 0, panelX + 117, panelY + 77, 20);

			// Each seat owns a quadrant of a cell: slot % 2 picks left or right (+25) and slot / 2
			// picks top or bottom, so slot 3 draws at (+25, +25). Icons repeat every three seats,
			// so seats 0 and 3 share one.
			for (byte playerSlot = 0; playerSlot < 4; playerSlot++) {
				for (int i = 0; i < counts[playerSlot].length; i++) {
					if (counts[playerSlot][i] != 0) {
						int cellX = panelX + 10 + 50 * (i % 3);
						int cellY = panelY + 20 + 50 * (i / 3);
						Painter.drawPlayerIcon(g, playerSlot % 3,
								cellX + ((playerSlot % 2) == 0 ? 0 : 25),
								cellY + ((playerSlot / 2) == 0 ? 0 : 25));
						if (playerSlot == 2)
							cellX += 7;

						TextUtil.drawOutlinedText(g, "" + counts[playerSlot][i],
								cellX + ((playerSlot % 2) == 0 ? 0 : 30),
								((playerSlot / 2) == 0 ? 0 : 25) + cellY,
								0xFFFF00, 0, Graphics.LEFT);
					}
				}
			}
			// While a stake is being chosen, arrows flash around the cursor cell and this player's
			// icon shows the current selectedCount.
			if (pickMode) {
				x = panelX + 10 + 50 * column;
				y = panelY + 20 + 50 * row;
				Painter.drawUpDownArrows(g, x + 10, y, 30, flashTick);
				flashTick = 2 - flashTick;
				Painter.drawPlayerIcon(g, myIndex % 3, x + 10, y + 10);
				TextUtil.drawOutlinedText(g, "" + selectedCount, x + 30,
						y + 10, 0xFF00, 0x0,
						Graphics.LEFT);
			}
			// The item sprites are drawn between two covers. The second cover moves down by
			// offsetY, which update raises while rolling, so the sprites are uncovered.
			Painter.drawRoundPanel(g, panelX + 40, panelY + 120, 80, 80,
					2, 0x00FCEDC4, 0xF24C4C);
			Painter.drawCover(g, panelX + 47 + shakeX, panelY + 127 + shakeY, 65, 65, 0x64, 0x64);
			for (int i = 0; i < spriteX.length; i++) {
				Painter.drawItemIcon(g, this.spriteX[i], this.spriteY[i], picked[i]);
			}

			Painter.drawCover(g, panelX + 47 + shakeX, panelY + 127 + shakeY + offsetY,
					65, 65, 0x64, 0x64);

			// Seats sit in screen corners the same way as the cell quadrants: even indexes on the
			// left, odd on the right, with result text left- or right-aligned to match.
			for (int i = 0; i < members.length; i++) {
				if (members[i] == null || members[i].id == -1)
					continue;

				members[i].drawAvatar(g, (i % 2) == 0 ? 2
						: GameCanvas.screenWidth - 77, ((i / 2) == 0 ? 2
						: panelY + 150), 75);
				if (members[i].id == hostId) {
					GameAssets.instance.hostBadge.draw(0,
							(i % 2) == 0 ? 42
									: GameCanvas.screenWidth - 67,
							(i / 2) == 0 ? 45
									: GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 43, 0, g);
				} else {
					Painter.drawPlayerIcon(g, i % 3,
							(i % 2) == 0 ? 42
									: GameCanvas.screenWidth - 77,
							(i / 2) == 0 ?
									45 : panelY + 190 + 5);

				}
				if (showResults)
					TextUtil.drawOutlinedText(g, results[i],
							(i % 2) == 0 ? 2 : GameCanvas.screenWidth,
							(i / 2) == 0 ? 42 : panelY + 190,
							0xFFFF00, 0, (i % 2) == 0 ? Graphics.LEFT : Graphics.RIGHT);
			}

			if (showCountdown)
				Painter.drawBadge(g, GameCanvas.centerX - 10, 10, "" + countdown);
		} else {
			Painter.drawRoundPanel(g, panelX, panelY, 160, 204, 2, 0x00FCEDC4, 0xF24C4C);

			for (int i = 0; i < 3; i++)
				Painter.drawCell(g, panelX + 10 + 50 * i, panelY + 20, 40, 40,
						0xF9A235, 0xFAFEBE);
			for (int i = 0; i < 3; i++)
				Painter.drawCell(g, panelX + 10 + 50 * i, panelY + 70, 40, 40,
						0x5EA0F1, 0xDFECFD);

			Image img = GameAssets.instance.diceImage;
			g.drawRegion(img, 91, 23, 22, 26, 0, panelX + 18, panelY + 27, 20);
			g.drawRegion(img, 65, 0, 23, 23, 0, panelX + 68, panelY + 30, 20);
			g.drawRegion(img, 115, 0, 26, 24, 0, panelX + 117, panelY + 30, 20);
			g.drawRegion(img, 113, 24, 27, 16, 0, panelX + 17, panelY + 82, 20);
			g.drawRegion(img, 87, 0, 27, 23, 0, panelX + 66, panelY + 80, 20);
			g.drawRegion(img, 67, 23, 24, 26, 0, panelX + 117, panelY + 77, 20);

			for (int i = 0; i < members.length; i++) {
				if (members[i] == null || members[i].id == -1)
					continue;

				members[i].drawAvatar(g, (i % 2) == 0 ? 2
						: GameCanvas.screenWidth - 77, 
						((i / 2) == 0 ? 2
								: GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 43),
						75);
				if (members[i].id == hostId) {
					GameAssets.instance.hostBadge.draw(0, 
							(i % 2) == 0 ? 42
									: GameCanvas.screenWidth - 67,
							(i / 2) == 0 ? 45 : panelY + 120, 0, g);
				} else {
					Painter.drawPlayerIcon(g, i % 3,
							(i % 2) == 0 ? 42
									: GameCanvas.screenWidth - 77,
							(i / 2) == 0
									? 45 : panelY + 190 + 5);
				}
				if (showResults)
					TextUtil.drawOutlinedText(g, results[i],
							(i % 2) == 0 ? 2 : GameCanvas.screenWidth,
							(i / 2) == 0 ? 42 : panelY + 190,
							0xFFFF00, 0, (i % 2) == 0 ? Graphics.LEFT : Graphics.RIGHT);
			}
		}
		if (betAmount > 0)
			Painter.drawBadge(g, GameCanvas.centerX - 10, GameCanvas.bottomBarHeight + 15, "" + betAmount);

		// The base screen paints last, over this layout.
		super.paint(g);
	}

	public final void update() {
		if (playing) {
			tickCount++;

			// The countdown drops one step every 20 update ticks. When it reaches 0 while
			// timerRunning is set, the round is left through exit.
			if ((tickCount % 20) == 0 && countdown > 0) {
				countdown--;
			}

			if (countdown <= 0 && timerRunning) {
				showCountdown = false;
				timerRunning = false;
				exit();
			}
			// A shake jitters the cover by up to 3 px each way for 51 updates. When it ends,
			// non-hosts get the place button and the countdown is hidden.
			if (shaking) {
				shakeX = MathUtil.random(-3, 3);
				shakeY = MathUtil.random(-3, 3);
				shakeTimer++;
				if (shakeTimer > 50) {
					shaking = false;
					shakeTimer = 0;
					mainButton = null;
					showCountdown = false;
					if (hostId != MainMidlet.m_myPlayerInfo.id)
						mainButton = placeButton;
				}
			} else {
				shakeX = 0;
				shakeY = 0;
				// The cover slides 2 px per update until offsetY reaches 60, which takes 30
				// updates; then the continue button appears with a fresh 10-step timer.
				if (rolling) {
					if (offsetY < 60) {
						offsetY += 2;
					} else {
						mainButton = continueButton;
						rolling = false;
						timerRunning = true;
						showCountdown = true;
						countdown = 10;
					}
				}
			}
		}

		super.update();
	}

	public final void handleInput() {
		if (playing) {
			// Taps count only for a non-host who has not placed. In pick mode a tap becomes a key
			// flag handled below; otherwise a tap on a cell moves the cursor there.
			if (hostId != MainMidlet.m_myPlayerInfo.id && !finished && GameCanvas.pointerPressed) {
				int rowY = panelY + 20 + 50 * row;
				if (pickMode) {
					// tapping above or below the selected cell changes the count
					int cellX = panelX + 10 + 50 * column;
					if (GameCanvas.isPointerIn(cellX, rowY - 20, 40, 40)) {
						GameCanvas.keys[8] = true;
					} else if (GameCanvas.isPointerIn(cellX, rowY + 20, 40, 40)) {
						GameCanvas.keys[2] = true;
					}
				} else {
					for (int col = 0; col < 3; col++) {
						int cellX = panelX + 10 + col * 50;
						for (int r = 0; r < 2; r++) {
							if (GameCanvas.isPointerIn(cellX, panelY + 20 + r * 50, 40, 40)) {
								row = r;
								column = col;
								break;
							}
						}
					}
				}
			}
			// Only one key is handled per call, and each flag is cleared after use, so a held flag
			// acts once.
			if (GameCanvas.keys[8]) {
				if (pickMode) {
					selectedCount++;
					// selectedCount cycles over 0..maxCount-minCount: with maxCount 3 and minCount
					// 1, stepping up from 2 gives 0 and stepping down from 0 gives 2.
					if (selectedCount > maxCount - minCount)
						selectedCount = 0;
				} else {
					row++;
					if (row >= 2)
						row = 0;
				}
				GameCanvas.keys[8] = false;
			} else if (GameCanvas.keys[2]) {
				if (pickMode) {
					selectedCount--;
					if (selectedCount < 0)
						selectedCount = (byte) (maxCount - minCount);
				} else {
					row--;
					if (row < 0)
						row = 1;
				}
				GameCanvas.keys[2] = false;
			} else if (GameCanvas.keys[4]) {
				// Columns move only outside pick mode, where the up and down keys toggle the row
				// between 0 and 1.
				if (!pickMode) {
					column--;
					if (column < 0)
						column = 2;
				}
				GameCanvas.keys[4] = false;
			} else if (GameCanvas.keys[6]) {
				if (!pickMode) {
					column++;
					if (column >= 3)
						column = 0;
				}
				GameCanvas.keys[6] = false;
			}
		}
		super.handleInput();
	}

	public final void onResult(boolean fullyOpened, byte id1, byte id2,
			byte id3, String players) {

		// The first two items land side by side in the upper part of the cover and the third below
		// them, each at a random spot.
		spriteX[0] = (short) MathUtil.random(panelX + 60, panelX + 75);
		spriteY[0] = (short) MathUtil.random(panelY + 140, panelY + 155);
		spriteX[1] = (short) MathUtil.random(panelX + 85, panelX + 100);
		spriteY[1] = (short) MathUtil.random(panelY + 140, panelY + 155);
		spriteX[2] = (short) MathUtil.random(panelX + 60, panelX + 100);
		spriteY[2] = (short) MathUtil.random(panelY + 165, panelY + 175);

		picked[0] = id1;
		picked[1] = id2;
		picked[2] = id3;

		rolling = true;
		revealed = true;

		// With a bet and some result text, each newline-separated line is matched to the seat
		// whose name it starts with, and the rest of the line is kept. For example, the line "P1
		// +200" for member P1 stores " +200".
		if (betAmount > 0 && players.length() > 0) {
			for (int i = 0; i < 4; i++)
				results[i] = "";
			showResults = false;
			String[] lines = TextUtil.split(players, "\n");

			for (int i = 0; i < lines.length; i++) {
				for (int j = 0; j < members.length; j++) {
					if (members[j] != null && members[j].id != -1
							&& lines[i].startsWith(members[j].name))
						results[j] = lines[i].substring(members[j].name.length());
				}
			}
			showResults = true;
		}

		// Every seat except the host's loses its ready mark for the next round.
		for (int i = 0; i < members.length; i++) {
			if (members[i] == null || members[i].id == hostId)
				continue;

			this.members[i].ready = false;
		}

		// When no round is marked started, or the result says fully opened, the reveal animation
		// is skipped and the continue button shows at once. started is cleared, so later results
		// take this path until resetGame runs again.
		if (!started || fullyOpened) {
			mainButton = continueButton;
			subButton = null;
			rolling = false;
			revealed = false;
			shaking = false;
			started = false;
		}

	}

	/**
	 * Clears the main button, so nothing can be pressed while update runs the shake.
	 */
	public final void startShake() {
		mainButton = null;
		shaking = true;
		shakeTimer = 0;
	}

	public final void showPlayerLeft(int playerId) {
		PlayerInfo player = findMember(playerId);
		int playerSlot = indexOfMember(playerId);
		if (player != null && playerSlot != -1) {
			TextLabel label = new TextLabel();

			String message = player.name
					+ " đã rời sàn";
			// For left-side seats the notice starts at the seat's x. For right-side seats it ends
			// 10 px from the screen's right edge, measured in the large font.
			label.show(message,
					slotAreas[playerSlot].side == 0 ? slotAreas[playerSlot].x
							: GameCanvas.screenWidth -
									(10 + TextUtil.largeFont.
											getWidth(message)),
					slotAreas[playerSlot].y + 50,
					0xFFFF00, 0);
		}

		super.showPlayerLeft(playerId);
	}

	public final void applyBets(int playerId, byte[] cells,
			byte[] cellCounts, boolean isFinal) {
		// Once this player's bets arrive, finished locks out further picking and hides the cursor.
		if (playerId == MainMidlet.m_myPlayerInfo.id) {
			finished = true;
			mainButton = null;
			subButton = null;
		}
		// When the bet round is final, the host gets the open button.
		if (isFinal && hostId == MainMidlet.m_myPlayerInfo.id) {
			mainButton = openButton;
		}

		int playerSlot = indexOfMember(playerId);

		// cells and cellCounts are parallel arrays; a cell of -1 is skipped, and only the listed
		// cells of that seat change.
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] != -1)
				counts[playerSlot][cells[i]] = cellCounts[i];
		}
	}

	public final void refreshButtons() {
		mainButton = null;
		if (hostId == MainMidlet.m_myPlayerInfo.id) {
			mainButton = openButton;
		}
	}

	/**
	 * minCount is subtracted from maxCount to give the top of the stake range in handleInput.
	 */
	byte minCount;
	byte selectedCount;
	int maxCount = 3;
	/**
	 * row is 0 or 1 and column is 0 to 2; together they mark the cursor cell on the grid.
	 */
	int row;
	int column;
	int myIndex;

	private MenuItem shakeButton;
	private MenuItem placeButton;
	MenuItem doneButton;
	private MenuItem continueButton;
	private MenuItem openButton;

	private int offsetY;
	private int panelX;
	private int panelY;

	private byte[] picked;
	private short[] spriteX;
	private short[] spriteY;

	private int shakeTimer;
	private int shakeX;
	private int shakeY;
	private int flashTick = 2;

	private boolean shaking;
	boolean pickMode = false;
	private boolean rolling = false;
	private boolean revealed = false;
	private boolean finished = false;
	private boolean showCountdown = true;
	private boolean timerRunning = false;
	private boolean showResults = false;
	private boolean started = false;

	byte[][] counts;
	private String[] results;
	private int blinkCount = 0;

	private static MiniGameScreen instance;

	public static void initStatics() {
	}

	public static void clearStatics() {
		instance = null;
	}

}
