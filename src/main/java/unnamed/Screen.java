/*
 * Abstract Canvas base for game screens that declares input, update, visibility and render hooks;
 * it redeclares Canvas callbacks such as keyPressed and showNotify as abstract, so each concrete
 * screen must override them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class Screen extends Canvas
{    
	/* Input handling */
	public abstract void keyPressed( int keyCode );
	public abstract void keyReleased( int keyCode );
        public abstract void keyPressState( int keyCode );
        public abstract void pointerPressed( int x, int y );
        public abstract void pointerReleased( int x, int y );
        public abstract void pointerDragged( int x, int y );

	/* Special methods */
	public abstract void update();
        
	public abstract void hideNotify();
	public abstract void showNotify();
	public abstract void render(Graphics g);
	
}
