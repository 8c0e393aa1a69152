// Stand-in for the player-control interface of the com.yc.video player library (not served by the
// Maven registry): what the controller and its components may ask of the player. VideoPlayer implements it.
package com.yc.video.player;

public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void replay(boolean resetPosition);

    void setSpeed(float speed);

    float getSpeed();
}
