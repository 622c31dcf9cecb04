/*
 * A TimerTask that runs one tick of a round through GameCore's static accessors. It counts down
 * the ball's delay, then starts the round and sends the ball down. It advances the sprites' frames
 * on every tick. Once the round or the level is over, it raises lives to 3, then resets the
 * counter and flags and lifts the title and overlays to y -20.
 */
package unnamed;

import java.util.TimerTask;

class RoundTask extends TimerTask {
  private final GameCore game;

  RoundTask(GameCore gameCore) {
    this.game = gameCore;
  }

  public void run() {
    // The ball waits timeDelay ticks before the round starts; the sprites below still animate on
    // every tick.
    if (GameCore.getBall(this.game).timeDelay > 0) {
      GameCore.getBall(this.game).timeDelay -= 1;
    } else {
      // Once timeDelay is 0 this branch runs on every tick, starting the round and the ball's walk
      // again each time.
      GameCore.startRound(this.game);
      GameCore.setRoundActive(this.game, true);
      GameCore.getBall(this.game).isDoneMove = false;
      // HEIGHT + 30 is y 350, which is below the 320 px screen.
      GameCore.getBall(this.game).TweenTo(0, GameCore.HEIGHT + 30, 3);
    }
    GameCore.getLeftSprite(this.game).nextFrame();
    GameCore.getRightSprite(this.game).nextFrame();
    // Slot 1 is assumed set whenever slot 0 is.
    if (GameCore.getSpriteArray(this.game)[0] != null) {
      GameCore.getSpriteArray(this.game)[0].nextFrame();
      GameCore.getSpriteArray(this.game)[1].nextFrame();
    }
    if ((GameCore.isRoundOver(this.game)) || (GameCore.isLevelOver(this.game))) {
      // Lives rise by one per tick up to 3; only a tick that finds 3 resets the state.
      if (GameCore.getLives(this.game) < 3)
        GameCore.incrementLives(this.game);
      else {
        GameCore.setCounter(this.game, 0);
        GameCore.setPaused(this.game, false);
        GameCore.setStarted(this.game, false);
        // At y -20 the sprites start 20 px above the top edge.
        GameCore.getTitle(this.game).setPosition(0, -20);
        GameCore.getOverlaySprites(this.game)[0].setPosition(0, -20);
        GameCore.getOverlaySprites(this.game)[1].setPosition(0, -20);
      }
    }
  }
}
