/*
 * A TimerTask that steps GameCore's countdown through its static accessors on each run until it
 * reaches zero.
 */
package unnamed;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
  private final GameCore game;

  CountdownTask(GameCore gameCore) {
    this.game = gameCore;
  }

  public void run() {
    // Ticks the countdown while positive; at zero, cancels the game's timer instead.
    if (GameCore.getCountdown(this.game) > 0)
      GameCore.tickCountdown(this.game);
    else if (GameCore.getTimer(this.game) != null)
      GameCore.getTimer(this.game).cancel();
  }
}
