/*
 * Stand-in for the Tequila Planet SDK's application, the game community and leaderboard service,
 * which no registry serves. It keeps the player's nick in memory.
 */
package com.tqm.tqp;

public class TequilaPlanetApplication {
    private String nick;

    public void setTQPNick(String nick) {
        this.nick = nick;
    }
}
