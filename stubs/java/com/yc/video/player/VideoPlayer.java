// Stand-in for com.yc.video.player.VideoPlayer of the com.yc.video player library (not served by the
// Maven registry). Nothing can decode video here, so this player keeps the playback state the app's
// screens and controls ask for (url, play state, position, speed, screen mode) and reports each change to
// its controller and to the listeners the app registered. Preparing reads the length of the media it was
// given (an HLS playlist's #EXTINF times, an mp4's mvhd box, from http or a file); the position follows
// the clock while playing, and at the length playback completes.
package com.yc.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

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
    /** The length of the media being played, in ms; 0 until prepared. */
    public long duration;
    /** The preparation under way; a read that finishes after another start is dropped. */
    public Object preparing;
    public final Runnable completion = () -> {
        position = duration;
        setPlayState(STATE_PLAYBACK_COMPLETED, null);
    };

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
        } else if (playState == STATE_PLAYBACK_COMPLETED) {
            position = 0;
            play();
        } else if (playState == STATE_PREPARING) {
            pauseOnPrepared = false;
        }
    }

    /** Preparing is reported at once; the media's length is read off the main thread, then prepared is reported and playing starts. */
    public void prepare() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR, "no url");
            return;
        }
        pauseOnPrepared = false;
        duration = 0;
        Object token = new Object();
        preparing = token;
        String source = url;
        setPlayState(STATE_PREPARING, null);
        Thread reader = new Thread(() -> {
            long length;
            String error = null;
            try {
                length = lengthOf(source, 0);
            } catch (Exception e) {
                length = 0;
                error = "cannot read the media: " + e;
            }
            long read = length;
            String failure = error;
            handler.post(() -> {
                if (playState != STATE_PREPARING || preparing != token) {
                    return;
                }
                if (failure != null) {
                    setPlayState(STATE_ERROR, failure);
                    return;
                }
                duration = read;
                setPlayState(STATE_PREPARED, null);
                if (pauseOnPrepared) {
                    setPlayState(STATE_PAUSED, null);
                } else {
                    play();
                }
            });
        }, "VideoPlayer-prepare");
        reader.setDaemon(true);
        reader.start();
    }

    /** The length in ms of an HLS playlist (the sum of its #EXTINF, or of its first variant) or of an mp4 (its mvhd). */
    static long lengthOf(String address, int depth) throws IOException {
        byte[] data;
        InputStream in;
        if (address.startsWith("http://") || address.startsWith("https://")) {
            URLConnection connection = new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        } else {
            in = Files.newInputStream(Paths.get(address.startsWith("file:") ? URI.create(address).getPath() : address));
        }
        try (InputStream stream = in) {
            data = stream.readNBytes(4 << 20);   // a playlist, or an mp4's leading boxes
        }
        String text = new String(data, 0, Math.min(data.length, 7), StandardCharsets.ISO_8859_1);
        if (text.startsWith("#EXTM3U")) {
            double seconds = 0;
            String variant = null;
            for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                } else if (variant == null && !line.isEmpty() && !line.startsWith("#")) {
                    variant = line.trim();
                }
            }
            if (seconds == 0 && variant != null && depth < 3) {
                return lengthOf(address.startsWith("http") ? URI.create(address).resolve(variant).toString()
                        : Paths.get(address).resolveSibling(variant).toString(), depth + 1);
            }
            return (long) (seconds * 1000);
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        for (int end = data.length; buffer.remaining() >= 8; ) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xFFFFFFFFL;
            String type = new String(data, start + 4, 4, StandardCharsets.ISO_8859_1);
            buffer.position(start + 8);
            if ("moov".equals(type)) {
                end = (int) (start + size);
                continue;
            }
            if ("mvhd".equals(type)) {
                int version = buffer.get();
                buffer.position(start + (version == 1 ? 28 : 20));
                long timescale = buffer.getInt() & 0xFFFFFFFFL;
                long units = version == 1 ? buffer.getLong() : buffer.getInt() & 0xFFFFFFFFL;
                return timescale == 0 ? 0 : units * 1000 / timescale;
            }
            if (size < 8 || start + size > end) {
                break;
            }
            buffer.position((int) (start + size));
        }
        throw new IOException("no playlist or mp4 header in " + address);
    }

    public void play() {
        playStartedAt = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING, null);
        scheduleCompletion();
    }

    /** While playing, completion is due when the position reaches the length. */
    public void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (isPlaying() && duration > 0) {
            handler.postDelayed(completion, Math.max(0, (long) ((duration - getCurrentPosition()) / speed)));
        }
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            position = getCurrentPosition();
            handler.removeCallbacks(completion);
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
        preparing = null;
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
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        playStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            long now = position + (long) ((SystemClock.uptimeMillis() - playStartedAt) * speed);
            return duration > 0 ? Math.min(now, duration) : now;
        }
        return position;
    }

    @Override
    public long getDuration() {
        // 0 for a player out of a playback state (idle, preparing, in error), as the library reports.
        return playState >= STATE_PREPARED ? duration : 0;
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
        scheduleCompletion();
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
