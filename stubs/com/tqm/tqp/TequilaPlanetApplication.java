/*
 * Stand-in for the Tequila Planet SDK's application, the game community and leaderboard service,
 * which no registry serves. It keeps the nick and the scores sent in this run in memory.
 */
package com.tqm.tqp;

import java.util.Vector;

public class TequilaPlanetApplication {
    private String nick;
    private Vector scores = new Vector();

    public void setTQPNick(String nick) {
        this.nick = nick;
    }

    /** The nick, or null until one is set. */
    public String getTQPNick() {
        return nick;
    }

    /** Keeps the score and answers its rank: 1 + the number of higher scores sent. */
    public int sendScore(int score) {
        int rank = 1;
        for (int i = 0; i < scores.size(); i++) {
            if (((Integer) scores.elementAt(i)).intValue() > score) {
                rank++;
            }
        }
        scores.addElement(new Integer(score));
        return rank;
    }
}
