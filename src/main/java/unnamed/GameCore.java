package unnamed;

import com.emobtech.googleanalyticsme.Tracker;
import com.tqm.tqp.TequilaPlanetApplication;

import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas. It shows the language dialog, then the tutorial.
 */
public class GameCore extends Screen implements Runnable {
	public static final int WIDTH = 240, HEIGHT = 320;

	private static final int LANGUAGE = 0, TUTORIAL = 1;
	// One file a language, in LanguageDialog's order.
	private static final String[] LANGUAGE_FILES = {"/id.txt", "/en.txt", "/de.txt", "/es.txt", "/pt.txt"};
	private static final int KEY_SOFT_RIGHT = -7;

	public boolean isPlay;

	private PixelMidlet midlet;
	private Tracker tracker;
	private BitmapFont font;
	private UtilFont utilFont;
	private LanguageDialog languageDialog;
	private Tutorial tutorial;
	private TequilaPlanetApplication tequila;
	private int state = LANGUAGE;

	public GameCore(PixelMidlet midlet, Tracker tracker) {
		this.midlet = midlet;
		this.tracker = tracker;
		setFullScreenMode(true);
		font = new BitmapFont("/font.png");
		utilFont = new UtilFont();
		languageDialog = new LanguageDialog(this);
		tutorial = new Tutorial("/tutorial.png");
		tequila = new TequilaPlanetApplication();
	}

	public void start() {
		isPlay = true;
		new Thread(this).start();
	}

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

	public void setUpLanguage(int index) {
		Translator.readText(LANGUAGE_FILES[index]);
		state = TUTORIAL;
	}

	public void sendScoreAfterSetNickName() {
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
		if (keyCode == KEY_SOFT_RIGHT) {
			midlet.exitMidlet();
		} else if (state == LANGUAGE) {
			languageDialog.keyReleased(keyCode);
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
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		if (state == LANGUAGE) {
			languageDialog.render(g, font);
		} else {
			// The image and the 125 px text column that Tutorial puts 80 px to its right.
			tutorial.render(g, font, 20, 40, utilFont);
		}
	}
}
