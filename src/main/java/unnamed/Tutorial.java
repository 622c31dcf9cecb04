/*
 * Draws a tutorial panel. When it is visible, it draws the image at (x,y) and then writes
 * translated entries 22, 23 and 24 through UtilFont, 80 px to the right of x and 10, 80 and 145 px
 * below y. setText has no effect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Tutorial {

    public Image img;
    private boolean visible = true;

    public Tutorial(String path) {
        // createImage returns null if loading fails.
        img = PixelMidlet.createImage( path );
    }

    public void setText(String string) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void render(Graphics g, BitmapFont font, int x, int y, UtilFont tf) {


        if (visible) {
            g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
            tf.write(g, Translator.get(22), x + 80, y + 10, 125, font, Graphics.TOP | Graphics.LEFT);
            tf.write(g, Translator.get(23), x + 80, y + 80, 125, font, Graphics.TOP | Graphics.LEFT);
            tf.write(g, Translator.get(24), x + 80, y + 145, 125, font, Graphics.TOP | Graphics.LEFT);
        }
    }
}
