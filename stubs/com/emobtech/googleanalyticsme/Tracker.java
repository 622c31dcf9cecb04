/*
 * Stand-in for the analytics library's Tracker, which no registry serves: it tracks nothing.
 */
package com.emobtech.googleanalyticsme;

import javax.microedition.midlet.MIDlet;

public class Tracker {

    public static Tracker getInstance(MIDlet midlet, String trackingCode) {
        return new Tracker();
    }
}
