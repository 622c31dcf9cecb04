/*
 * Wraps text into lines of a given pixel width and draws them with a BitmapFont.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class UtilFont {

	/**
	 * Breaks text at spaces into lines no wider than width, a single longer word keeping a line of
	 * its own, and draws them one font height apart.
	 */
	public void write(Graphics g, String text, int x, int y, int width, BitmapFont font, int anchor) {
		String line = "";
		int start = 0;
		// Using <= lets the last word be read after the final space. With 10 px cells and width
		// 30, "ab cd" gives "ab", then "ab cd" at 50 px is too wide, so "ab" is drawn and "cd"
		// follows.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			// The check skips an empty line, so a word wider than width still gets placed.
			if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
				font.drawString(g, line, x, y, anchor);
				y += font.getHeight();
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
			start = end + 1;
		}
		font.drawString(g, line, x, y, anchor);
	}
}
