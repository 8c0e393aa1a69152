// Stand-in for the control wrapper of the com.yc.video player library (not served by the Maven
// registry): what a ControlComponent holds to reach the player (playerControl) and the controller
// (videoController). Written from the calls of the app's control views.
package com.yc.video.controller;

import com.yc.video.player.MediaPlayerControl;

public class ControlWrapper {

    public final MediaPlayerControl playerControl;
    public final BaseVideoController videoController;

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController videoController) {
        this.playerControl = playerControl;
        this.videoController = videoController;
    }

    public void start() {
        playerControl.start();
    }

    public void togglePlayPause() {
        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
    }

    public void replay(boolean resetPosition) {
        playerControl.replay(resetPosition);
    }

    public void seekTo(long position) {
        playerControl.seekTo(position);
    }

    public void setSpeed(float speed) {
        playerControl.setSpeed(speed);
    }

    public void startFullScreen() {
        playerControl.startFullScreen();
    }

    public void stopFullScreen() {
        playerControl.stopFullScreen();
    }

    public void startProgressUpdate() {
        videoController.startProgress();
    }

    public void stopProgressUpdate() {
        videoController.stopProgress();
    }

    /** Keeps the controller shown: stops its auto-hide countdown. */
    public void showController() {
        videoController.stopFadeOut();
    }

    /** Restarts the controller's auto-hide countdown. */
    public void refreshController() {
        videoController.startFadeOut();
    }

    /** Hides the controller. */
    public void releaseController() {
        videoController.hide();
    }

    /** Shows the controller. */
    public void refreshControllerState() {
        videoController.show();
    }
}
