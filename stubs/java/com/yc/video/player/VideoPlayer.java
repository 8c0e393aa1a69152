// Stand-in for com.yc.video.player.VideoPlayer of the com.yc.video player library (not served by the
// Maven registry). Nothing can decode video here, so this player keeps the playback state the app's
// screens and controls ask for (url, play state, position, speed, screen mode) and reports each change to
// its controller and to the listeners the app registered. The position follows the clock while playing;
// the length of a video stays unknown (0).
package com.yc.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static final int MODE_NORMAL = 1001;
    public static final int MODE_FULL_SCREEN = 1002;

    public String url;
    public int playState = STATE_IDLE;
    public int playerMode = MODE_NORMAL;
    public BaseVideoController videoController;
    public final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    public float speed = 1.0f;
    /** The position when playing last began or stopped. */
    public long position;
    /** Uptime at which playing last began. */
    public long playStartedAt;
    /** pause() came while preparing: prepared is still reported, then paused instead of playing. */
    public boolean pauseOnPrepared;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(playState);
            controller.setPlayerState(playerMode);
        }
    }

    public BaseVideoController getVideoController() {
        return videoController;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            prepare();
        } else if (playState == STATE_PREPARED || playState == STATE_PAUSED) {
            play();
        } else if (playState == STATE_PREPARING) {
            pauseOnPrepared = false;
        }
    }

    /** Preparing is reported at once and prepared on the next turn of the main loop, then playing starts. */
    public void prepare() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR, "no url");
            return;
        }
        pauseOnPrepared = false;
        setPlayState(STATE_PREPARING, null);
        handler.post(() -> {
            if (playState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED, null);
                if (pauseOnPrepared) {
                    setPlayState(STATE_PAUSED, null);
                } else {
                    play();
                }
            }
        });
    }

    public void play() {
        playStartedAt = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING, null);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            position = getCurrentPosition();
            setPlayState(STATE_PAUSED, null);
        } else if (playState == STATE_PREPARING) {
            pauseOnPrepared = true;
        }
    }

    public void resume() {
        pauseOnPrepared = false;
        if (playState == STATE_PAUSED) {
            play();
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE, null);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        handler.removeCallbacksAndMessages(null);
        position = resetPosition ? 0 : getCurrentPosition();
        setPlayState(STATE_IDLE, null);
        prepare();
    }

    /** The stand-in plays no segments, so there is none to skip; start() prepares again after an error. */
    public void skipSegment() {
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(0, position);
        playStartedAt = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            return position + (long) ((SystemClock.uptimeMillis() - playStartedAt) * speed);
        }
        return position;
    }

    /** Nothing is decoded, so the length is not known. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void setSpeed(float speed) {
        position = getCurrentPosition();
        playStartedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void startFullScreen() {
        setPlayerState(MODE_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        setPlayerState(MODE_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return playerMode == MODE_FULL_SCREEN;
    }

    public void setPlayState(int state, String message) {
        playState = state;
        if (videoController != null) {
            videoController.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayStateChanged(state, message);
        }
    }

    public void setPlayerState(int mode) {
        if (playerMode == mode) {
            return;
        }
        playerMode = mode;
        if (videoController != null) {
            videoController.setPlayerState(mode);
        }
    }
}
