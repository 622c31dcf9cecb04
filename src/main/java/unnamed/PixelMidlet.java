/*
 * Connects the MIDP lifecycle to the game: startApp builds one GameCore with an analytics tracker,
 * makes it the current screen and starts it, while suspend and resume only flip its isPlay flag.
 * On request a nickname form is shown over the game, and it is dropped when control returns, with
 * backToGame also sending the score. Exit shuts down the Floggy persistence manager before telling
 * the platform that the MIDlet is gone.
 */
package unnamed;

import com.emobtech.googleanalyticsme.Tracker;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import net.sourceforge.floggy.persistence.FloggyException;
import net.sourceforge.floggy.persistence.PersistableManager;

public class PixelMidlet extends MIDlet {

    public Display display;
    private GameCore game = null;
    private FormName nickNameForm;
    private Tracker tracker;
    
    protected void destroyApp(boolean unconditional) {

          try {
            PersistableManager.getInstance().shutdown();
        } catch (FloggyException error) {
            
            error.printStackTrace();
        }
      
    }

    protected void pauseApp() {
       
        
    }

    // to start game
    protected void startApp() {
        try {
            // The platform calls startApp again after each resume from pause, so the game is built
            // only on the first call.
            if (game == null) {

                tracker = Tracker.getInstance(this, "UA-00000000-0");

                
                game = new GameCore(this,tracker);
                display = Display.getDisplay(this);
                                  
                display.setCurrent(game);
                game.start();
            
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startGame() {
       


    }

    public void suspendGame() {

        game.isPlay = false;
        

    }

    public void resumeApp() {
      

        game.isPlay = true;

    }

    public void setNickName() {
        // Only one form exists at a time, and back() and backToGame() clear it so the next call
        // builds a fresh one. display is assigned in startApp, so startApp must have run before
        // this.
        if (nickNameForm == null) {
            nickNameForm = new FormName("Insert Your Nick Name", this, game.getTequilaInstance());
            display.setCurrent(nickNameForm);
        }
    }

    public void back() {
        display.setCurrent(game);

        if (nickNameForm != null) {

            nickNameForm = null;

        }

    }
    
    public void backToGame()
    {
        display.setCurrent(game);
        game.sendScoreAfterSetNickName();
         if (nickNameForm != null) {
         

            nickNameForm = null;

        }
    }

    protected static Image createImage(String path) {
        Image image = null;
        try {
            // On any failure the error is printed and null is returned, so callers can get a null
            // image.
            image = Image.createImage(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    protected void exitMidlet() {
        try {
         
            // When a MIDlet exits by itself the platform does not call destroyApp, so it is called
            // here before notifyDestroyed to shut down persistence.
            this.destroyApp(true);
            notifyDestroyed();
        } catch (Exception error) {
            System.out.println("error exit midlet");
        }
    }
}
