/*
 * Checks the language dialog's start and its keys by reading painted pixels, then checks that
 * English texts are loaded once the tutorial shows. The tests run in name order on one emulator,
 * each starting where the last left off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.InputStreamReader;
import java.io.Reader;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The first two screens, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LanguageTest {
	/**
	 * Compared as 0xRRGGBB, because Phone.pixel drops the alpha byte.
	 */
	private static final int DIALOG = 0xFF8A2C, HIGHLIGHT = 0xFFFFFF, TUTORIAL_IMAGE = 0x3C8C3C;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void test1StartShowsLanguageDialogOnFirstRow() {
		// Y 60 lies in the dialog body, y 100 in the first row, which is highlighted at start, and
		// y 125 in the second row.
		assertEquals(DIALOG, Phone.pixel(25, 60));
		assertEquals(HIGHLIGHT, Phone.pixel(25, 100));
		assertEquals(DIALOG, Phone.pixel(25, 125));
	}

	@Test
	public void test2UpOnFirstRowStaysOnIt() throws Exception {
		Phone.keys(Phone.UP);
		// UP on the first row does not wrap to the last.
		assertEquals(HIGHLIGHT, Phone.pixel(25, 100));
	}

	@Test
	public void test3DownThenSelectShowsTutorialInEnglish() throws Exception {
		Phone.keys(Phone.DOWN);
		// The second row is English, index 1 of GameCore's language files.
		assertEquals(HIGHLIGHT, Phone.pixel(25, 125));
		Phone.keys(Phone.SELECT);
		assertEquals(TUTORIAL_IMAGE, Phone.pixel(30, 100));
		String[] english = entries("/en.txt");
		for (int i = 22; i <= 24; i++) {
			// Entries 22 to 24 of the file must match what the game's Translator returns.
			assertEquals(english[i], Phone.translated(i));
		}
	}

	private static String[] entries(String path) throws Exception {
		Reader in = new InputStreamReader(LanguageTest.class.getResourceAsStream(path), "UTF-8");
		StringBuilder text = new StringBuilder();
		// Reads UTF-8 one char at a time until -1.
		for (int c = in.read(); c != -1; c = in.read()) {
			text.append((char) c);
		}
		// Splits at each '|' and the whitespace after it, so a line break after a separator does
		// not begin the next entry.
		return text.toString().split("\\|\\s*");
	}
}
