package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player extends Sprite{

    public boolean isDoneMove;
    private int targetX, stepX;
    private int targetY, stepY;
    private int steps, distX, distY;
    public int tileX, tileY;
    private boolean moving;
    public int timeDelay=1;
    
    public Player(Image image, int frameWidth, int frameHeight){

        super(image, frameWidth, frameHeight);

    }

    public void update(){
        if(moving){
            // Each frame steps by the remaining distance divided by steps, so motion eases out.
            // For example, 100 px with steps 4 moves 25, then 18. A step is at least 1 px while
            // more than 1 px remains.
            stepX = (targetX-getX())/steps;
            stepY = (targetY-getY())/steps;

            distX = Math.abs(targetX-getX());
            distY = Math.abs(targetY-getY());
            if(stepX==0&&distX>1) stepX = targetX>getX()?1:-1;
            if(stepY==0&&distY>1) stepY = targetY>getY()?1:-1;

            if(!isDoneMove){
                // Arrival means within 1 px on both axes.
                if((distX >=0&&distX<=1)&&(distY >=0&&distY<=1)){
                    isDoneMove = true;
                    moving = false;
                    return;
                }else{
                    move(stepX,stepY);
                    isDoneMove = false;
                }
            }
        }
    }
    
    /**
     * steps must be non-zero, because update divides by it.
     */
    public void TweenTo(int x, int y, int steps){
        moving = true;
        isDoneMove = false;

        targetX = x;
        targetY = y;
        this.steps = steps;

    }
    
}
