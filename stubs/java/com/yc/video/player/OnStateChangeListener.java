// Stand-in for the play-state listener of the com.yc.video player library (not served by the Maven
// registry). The app's screens register one with VideoPlayer.addOnStateChangeListener.
package com.yc.video.player;

public interface OnStateChangeListener {

    /** playState is one of VideoPlayer.STATE_*; message tells the cause of an error state, else null. */
    void onPlayStateChanged(int playState, String message);
}
