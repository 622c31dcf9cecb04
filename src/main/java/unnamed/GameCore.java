/*
 * Runs the full-screen game canvas as a state machine: language dialog, tutorial, then play and
 * clear in turn, with each key release routed by the current state. A loop thread calls update and
 * repaint every 50 ms while isPlay is set. Levels come from LEVELS by the 1-based
 * ResourceManager.level, which the constructor raises to the highest level unlocked in the saved
 * DataCollection. A move steps both pixels by the same delta, each inside its own half. When both
 * pixels reach their doors, clearLevel saves the result and the unlock, then asks for a nickname
 * or sends the score.
 */
package unnamed;

import com.emobtech.googleanalyticsme.Tracker;
import com.tqm.tqp.TequilaPlanetApplication;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.ObjectSet;
import net.sourceforge.floggy.persistence.Persistable;
import net.sourceforge.floggy.persistence.PersistableManager;

/**
 * The game's canvas: the language dialog, the tutorial, then the levels. Two pixels move together,
 * the left one in columns 0 to 5, the right one in columns 6 to 11; a level is cleared when both
 * stand on their doors.
 */
public class GameCore extends Screen implements Runnable {
	public static final int WIDTH = 240, HEIGHT = 320;

	private static final int LANGUAGE = 0, TUTORIAL = 1, PLAY = 2, CLEAR = 3;
	// One file a language, in LanguageDialog's order.
	private static final String[] LANGUAGE_FILES = {"/id.txt", "/en.txt", "/de.txt", "/es.txt", "/pt.txt"};
	private static final int KEY_SOFT_RIGHT = -7;
	/**
	 * Tiles are 20 px. The 12 columns fill the 240 px width, and rows 1 to 15 fill y 20 to 319,
	 * leaving row 0 to the status line.
	 */
	private static final int TILE = 20, HALF_COLUMNS = 6, LAST_ROW = 15;

	// In tiles: the starts, the End tiles, the gems and the doors of the left and the right pixel.
	private static final DestinationData[] LEVELS = {
		new DestinationData(2, 10, 8, 10, 2, 4, 8, 4, 2, 7, 9, 12, 2, 5, 8, 5),
		new DestinationData(4, 8, 7, 8, 5, 2, 9, 2, 5, 5, 10, 3, 5, 3, 9, 3),
		new DestinationData(3, 15, 9, 12, 2, 1, 10, 1, 3, 10, 9, 6, 3, 1, 9, 1),
		new DestinationData(5, 1, 6, 15, 0, 14, 6, 14, 5, 9, 11, 15, 0, 15, 6, 15)
	};

	public boolean isPlay;

	private PixelMidlet midlet;
	private Tracker tracker;
	private BitmapFont font;
	private UtilFont utilFont;
	private LanguageDialog languageDialog;
	private Tutorial tutorial;
	private TequilaPlanetApplication tequila;
	private int state = LANGUAGE;

	private LayerManager layerManager;
	private Player left, right;
	private Item leftGem, rightGem;
	private Sprite leftDoor, rightDoor;
	private Particle particle;
	private DestinationData data;
	/**
	 * Reset by startLevel; both feed the score and the status line.
	 */
	private int moves, gems;
	private long startTime;
	/**
	 * The result of the last clear. keyReleased and render read it in CLEAR, and
	 * sendScoreAfterSetNickName adds the rank to it.
	 */
	private DataGame dataGame;
	/**
	 * Replaced by the first saved collection if one exists. Unlock flags are 0-based: flag i means
	 * level i + 1.
	 */
	private DataCollection dataCollection = new DataCollection();

	public GameCore(PixelMidlet midlet, Tracker tracker) {
		this.midlet = midlet;
		this.tracker = tracker;
		setFullScreenMode(true);
		font = new BitmapFont("/font.png");
		utilFont = new UtilFont();
		languageDialog = new LanguageDialog(this);
		tutorial = new Tutorial("/tutorial.png");
		tequila = new TequilaPlanetApplication();

		layerManager = new LayerManager();
		left = new Player(PixelMidlet.createImage("/left.png"), TILE, TILE);
		right = new Player(PixelMidlet.createImage("/right.png"), TILE, TILE);
		leftGem = new Item(PixelMidlet.createImage("/gem.png"), TILE, TILE, 0);
		rightGem = new Item(PixelMidlet.createImage("/gem.png"), TILE, TILE, 1);
		leftDoor = new Sprite(PixelMidlet.createImage("/door.png"), TILE, TILE);
		rightDoor = new Sprite(PixelMidlet.createImage("/door.png"), TILE, TILE);
		// LayerManager draws earlier layers over later ones, so the pixels, appended first, are
		// drawn over the gems and doors appended after them.
		layerManager.append(left);
		layerManager.append(right);
		particle = new Particle(layerManager);
		particle.add();
		particle.reset();
		layerManager.append(leftGem);
		layerManager.append(rightGem);
		layerManager.append(leftDoor);
		layerManager.append(rightDoor);

		// The game goes on at the highest level unlocked.
		try {
			// With no filter and no comparator, every saved collection is found; only the first is
			// used.
			ObjectSet saved = PersistableManager.getInstance().find(DataCollection.class, null, null);
			if (saved.size() > 0) {
				dataCollection = (DataCollection) saved.get(0);
			}
		} catch (FloggyException e) {
			// On failure the empty collection is kept and the level stays as it was.
			e.printStackTrace();
		}
		// Leaves the level at the highest set flag. With flags 0 and 1 set the level becomes 2, as
		// BackTest checks; with none set it is unchanged.
		for (int i = 0; i < dataCollection.unlockLevels.length; i++) {
			if (dataCollection.unlockLevels[i]) {
				ResourceManager.level = i + 1;
			}
		}
	}

	public void start() {
		isPlay = true;
		new Thread(this).start();
	}

	/**
	 * Never returns. When isPlay is false the loop still sleeps, so a pause only skips update and
	 * repaint.
	 */
	public void run() {
		while (true) {
			if (isPlay) {
				update();
				repaint();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public TequilaPlanetApplication getTequilaInstance() {
		return tequila;
	}

	/**
	 * The index must be 0 to 4. The state moves on only after the texts are read, so the tutorial
	 * is not shown before them.
	 */
	public void setUpLanguage(int index) {
		Translator.readText(LANGUAGE_FILES[index]);
		state = TUTORIAL;
	}

	/**
	 * Level 1 uses LEVELS[0]. Called on FIRE from the tutorial or a clear, it shows both gems
	 * again and restarts moves, gems and the clock.
	 */
	private void startLevel() {
		data = LEVELS[ResourceManager.level - 1];
		place(left, data.x1, data.y1);
		place(right, data.x2, data.y2);
		leftGem.setPosition(data.xGem1 * TILE, data.yGem1 * TILE);
		rightGem.setPosition(data.xGem2 * TILE, data.yGem2 * TILE);
		leftGem.setVisible(true);
		rightGem.setVisible(true);
		leftDoor.setPosition(data.xDoor1 * TILE, data.yDoor1 * TILE);
		rightDoor.setPosition(data.xDoor2 * TILE, data.yDoor2 * TILE);
		moves = 0;
		gems = 0;
		startTime = System.currentTimeMillis();
		state = PLAY;
	}

	private void place(Player player, int tileX, int tileY) {
		player.tileX = tileX;
		player.tileY = tileY;
		player.setPosition(tileX * TILE, tileY * TILE);
		// Ends a walk still going from the last clear.
		player.TweenTo(tileX * TILE, tileY * TILE, 2);
	}

	/**
	 * Both pixels take the same delta, and a move counts even if neither pixel could step. In
	 * level 1, five UPs take the left pixel from (2,10) over its gem at (2,7) to its door at
	 * (2,5), and the right one from (8,10) to (8,5).
	 */
	private void move(int dx, int dy) {
		step(left, dx, dy, 0);
		step(right, dx, dy, HALF_COLUMNS);
		moves++;
		pickUp(left, leftGem);
		pickUp(right, rightGem);
		// Tile coordinates change at once, so the door test and gem pickups happen on the key
		// release, before the walks finish.
		if (left.tileX == data.xDoor1 && left.tileY == data.yDoor1
				&& right.tileX == data.xDoor2 && right.tileY == data.yDoor2) {
			clearLevel();
		}
	}

	/** Moves the pixel one tile, unless that tile lies outside its half. */
	private void step(Player player, int dx, int dy, int firstColumn) {
		int x = player.tileX + dx;
		int y = player.tileY + dy;
		// The left half takes columns 0 to 5, and the right, with firstColumn 6, takes columns 6
		// to 11; row 0 is never entered. A pixel in column 5 moving right stays put while the
		// other pixel moves.
		if (x >= firstColumn && x < firstColumn + HALF_COLUMNS && y >= 1 && y <= LAST_ROW) {
			player.tileX = x;
			player.tileY = y;
			player.TweenTo(x * TILE, y * TILE, 2);
		}
	}

	private void pickUp(Player player, Item gem) {
		// startLevel puts gems on exact tile multiples, so comparing their pixel position with
		// tile * TILE matches. A gem already hidden is never counted twice.
		if (gem.isVisible() && gem.getX() == player.tileX * TILE && gem.getY() == player.tileY * TILE) {
			gem.setVisible(false);
			particle.explode(gem.getX(), gem.getY());
			gems++;
		}
	}

	private void clearLevel() {
		// Set first, so later direction keys no longer move the pixels.
		state = CLEAR;
		// The pixels walk to their End tiles without changing tileX and tileY; the next startLevel
		// places them afresh.
		left.TweenTo(data.xEnd1 * TILE, data.yEnd1 * TILE, 2);
		right.TweenTo(data.xEnd2 * TILE, data.yEnd2 * TILE, 2);

		int level = ResourceManager.level;
		dataGame = new DataGame();
		dataGame.level = String.valueOf(level);
		dataGame.bestmove = String.valueOf(moves);
		dataGame.time = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
		dataGame.gem = gems;
		// Each gem is worth 50 and each move costs 1, with a floor of 0. For example, 2 gems in 12
		// moves give 188, and no gems in 150 moves give 0.
		dataGame.totalScore = Math.max(0, 100 + 50 * gems - moves);
		dataGame.nextLevel = level < LEVELS.length;
		save(dataGame);
		if (dataGame.nextLevel) {
			// The cleared level's number is the index of the next level's flag.
			dataCollection.unlockLevels[level] = true;
			save(dataCollection);
		}

		// Without a nick the midlet asks for one, and the score is sent only if
		// sendScoreAfterSetNickName is called later. Leaving the form by Back keeps rank 0, as
		// BackTest checks.
		if (tequila.getTQPNick() == null) {
			midlet.setNickName();
		} else {
			sendScoreAfterSetNickName();
		}
	}

	/**
	 * A failed save is printed and ignored; play goes on without the record.
	 */
	private void save(Persistable record) {
		try {
			PersistableManager.getInstance().save(record);
		} catch (FloggyException e) {
			e.printStackTrace();
		}
	}

	public void sendScoreAfterSetNickName() {
		// Needs a cleared level, because only clearLevel sets dataGame. The save that follows
		// stores the rank with the result.
		dataGame.rank = tequila.sendScore(dataGame.totalScore);
		save(dataGame);
	}

	/**
	 * The right soft key closes the game when it is pressed: its release may follow a press that
	 * the nickname form took as a command.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == KEY_SOFT_RIGHT) {
			midlet.exitMidlet();
		}
	}

	public void keyReleased(int keyCode) {
		// Only releases drive the game. In the tutorial or a clear, FIRE starts a level; FIRE
		// during play does nothing.
		if (state == LANGUAGE) {
			languageDialog.keyReleased(keyCode);
		} else if (state == PLAY) {
			switch (getGameAction(keyCode)) {
			case UP:
				move(0, -1);
				break;
			case DOWN:
				move(0, 1);
				break;
			case LEFT:
				move(-1, 0);
				break;
			case RIGHT:
				move(1, 0);
				break;
			}
		} else if (getGameAction(keyCode) == FIRE) {
			// After the last level nextLevel is false, so FIRE replays that level.
			if (state == CLEAR && dataGame.nextLevel) {
				ResourceManager.level++;
			}
			startLevel();
		}
	}

	public void keyPressState(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
		if (state == LANGUAGE) {
			languageDialog.pointerPressed(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (state == LANGUAGE) {
			languageDialog.pointerReleased(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
	}

	public void update() {
		left.update();
		right.update();
		particle.update();
	}

	public void hideNotify() {
		midlet.suspendGame();
	}

	public void showNotify() {
		midlet.resumeApp();
	}

	protected void paint(Graphics g) {
		render(g);
	}

	public void render(Graphics g) {
		// Clears to white first, because each state paints only its own parts.
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		if (state == LANGUAGE) {
			languageDialog.render(g, font);
		} else if (state == TUTORIAL) {
			// The image and the 125 px text column that Tutorial puts 80 px to its right.
			tutorial.render(g, font, 20, 40, utilFont);
		} else {
			g.setColor(0x000000);
			// The divider at x 120 lies between column 5 (100 to 119) and column 6 (120 to 139),
			// from row 1 down.
			g.drawLine(WIDTH / 2, TILE, WIDTH / 2, HEIGHT);
			layerManager.paint(g, 0, 0);
			String status;
			if (state == PLAY) {
				status = Translator.get(4) + " " + ResourceManager.level + "  " + Translator.get(5) + " " + gems
						+ "  " + Translator.get(6) + " " + moves;
			} else {
				status = Translator.get(7) + "  " + Translator.get(8) + " " + dataGame.totalScore;
			}
			font.drawString(g, status, 4, 5, Graphics.TOP | Graphics.LEFT);
		}
	}
}
