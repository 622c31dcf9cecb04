/*
 * Runs a small burst effect made of three sprites that share one image cut into 9x9 frames. The
 * constructor parks them off-screen at (-10,-10) and rolls a drift and a lifetime for each. add()
 * gives each sprite a random frame and appends it to the layer manager, and explode() moves all
 * three to one point and shows them. update(), called every tick, moves them until a lifetime
 * passes -15; then reset() hides them and rolls new values. The field i is a loop counter that
 * every method shares.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

public class Particle {
    private Sprite[] sprites = new Sprite[3];
    private Image image;
    // horizontal offset per step
    private int[] offsetX = new int[3];
    private int[] lifetime = new int[3];
    private Random random ;
    private LayerManager layerManager;

    private boolean exploding=false;
    private int i=0;
    private int frame=0;

    public Particle( LayerManager layerManager ) {
        this.random = new Random();
        this.layerManager = layerManager;
        
        image = PixelMidlet.createImage("/particles.png");

        sprites[0] = new Sprite( image, 9, 9 );
        sprites[1] = new Sprite( image, 9, 9 );
        sprites[2] = new Sprite( image, 9, 9 );

        frame=random.nextInt(9);
        
        for( i=0;i<3;i++)
        {
              
            // Even sprites drift left 4 to 6 px per tick (nextInt(3)-6 gives -6..-4), and odd ones
            // drift right 1 to 3 px.
            if (i%2==0)
            offsetX[i] = random.nextInt(3)-6;
            else
            offsetX[i] = random.nextInt(3)+1;    
            
            lifetime[i] = random.nextInt(5)+5;
            
            sprites[i].setPosition( -10, -10 );
        }

    }
     
    public void explode( int x, int y )
    {
        exploding = true;

        for( i=0;i<3;i++)
        {
            sprites[i].setPosition( x+(sprites[0].getWidth()/2), y );
            sprites[i].setVisible( true );
        }
        

    }


    public void update( )
    {
     
            if(exploding)
            {
                
             for( i=0;i<3;i++)
             {

                lifetime[i]--;

               
                // Lifetime drops by one before the move, so a sprite rises by its lifetime and
                // then sinks faster once that goes negative: starting at 6 it climbs 5, 4, ... 0,
                // then falls 1, 2, ... until -16 triggers a reset.
                sprites[i].move( offsetX[i], -lifetime[i] );

            
                if( lifetime[i]<-15) {
                 
                    // reset() reuses the shared counter i and leaves it at 3, so this loop ends
                    // right after it and any later sprites skip their move this tick.
                    reset();
                }

            
             }
           }
        
    }

    public void add( )
    {
      
            for( i=0;i<3;i++) 
             {
                frame = random.nextInt(4);
                sprites[i].setFrame(frame);
                 
                layerManager.append( sprites[i] ); 
            }

    } 
    
    public void reset()
    {
        exploding = false;

        for( i=0;i<3;i++)
        {
            sprites[i].setPosition( -10, -10 );

            // After a reset every sprite drifts right by 1 to 4 px and lives 5 to 14 ticks,
            // whatever its index.
            offsetX[i] = (random.nextInt(4)+1);
            lifetime[i] = random.nextInt(10)+5;
            sprites[i].setVisible(false);
        }

    }


}
