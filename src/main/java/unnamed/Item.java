/*
 * A Sprite cut into w by h frames from one image and tagged with a numeric id.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Item extends Sprite{
	public int id;
	
	public Item(Image img,int w,int h,int _id) {
		super(img, w, h);
		id = _id;
	}

}
