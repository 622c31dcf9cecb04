/*
 * Loads a glyph sheet once and draws text by copying one cell for each character. Every character,
 * drawn or not, moves the pen one cell to the right, and stringWidth measures with the same rule,
 * so measured and drawn widths always agree.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Font drawn from a glyph sheet: one row of equal cells, one for each character from '!' to '~'
 * in ASCII order. A space or a character the sheet lacks takes a cell's width and draws nothing.
 * Text is placed from its top left corner, the one anchor its callers use.
 */
public class BitmapFont {
	private static final char FIRST = '!', LAST = '~';

	private Image image;
	private int charWidth, charHeight;

	public BitmapFont(String path) {
		image = PixelMidlet.createImage(path);
		// 94 cells span '!' to '~', so a 940 px sheet gives 10 px cells; integer division drops
		// any leftover columns at the right.
		charWidth = image.getWidth() / (LAST - FIRST + 1);
		charHeight = image.getHeight();
	}

	public void drawString(Graphics g, String text, int x, int y, int anchor) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= FIRST && c <= LAST) {
				// 'A' (65) is cell 32, so its source x is 32 * charWidth. The pen x comes from the
				// index i, so skipped characters still leave their gap.
				g.drawRegion(image, (c - FIRST) * charWidth, 0, charWidth, charHeight, Sprite.TRANS_NONE,
						x + i * charWidth, y, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	public int stringWidth(String text) {
		return text.length() * charWidth;
	}

	public int getHeight() {
		return charHeight;
	}
}
