// Stand-in for com.yc.video.controller.BaseVideoController of the com.yc.video player library (not
// served by the Maven registry). A layer over the video that holds the app's control views
// (ControlComponent), passes them the player's play state, screen mode, progress and its own shown/hidden
// state, hides itself after a timeout, and turns touches into taps, double taps, long presses and slides
// for the gesture views. Written from what the app's controller and control views call.
package com.yc.video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.yc.video.player.MediaPlayerControl;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.ControlComponent;
import com.yc.video.ui.view.GestureControl;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoController extends FrameLayout {

    public static final int SLIDE_NONE = 0;
    public static final int SLIDE_SEEK = 1;
    public static final int SLIDE_BRIGHTNESS = 2;
    public static final int SLIDE_VOLUME = 3;

    public MediaPlayerControl mediaPlayer;
    public ControlWrapper controlWrapper;
    public final List<ControlComponent> components = new ArrayList<>();
    /** Whether the controls are shown. */
    public boolean showing;
    public boolean locked;
    /** Time in ms after which shown controls hide again. */
    public int defaultTimeout = 4000;
    /** Slides for brightness, volume and seeking. */
    public boolean gestureEnabled = true;
    public boolean doubleTapTogglePlayEnabled = true;
    /** Slides also work outside full screen. */
    public boolean enableInNormal = true;
    /** Horizontal slides seek. */
    public boolean canChangePosition = true;
    public int cutoutHeight;

    public final AlphaAnimation showAnim = new AlphaAnimation(0f, 1f);
    public final AlphaAnimation hideAnim = new AlphaAnimation(1f, 0f);
    public final Runnable fadeOut = this::hide;
    public final Runnable progressTask = this::updateProgress;
    public boolean progressRunning;

    public GestureDetector gestureDetector;
    public int slideMode = SLIDE_NONE;
    public boolean longPressing;
    public long seekStartPosition;
    public float startBrightness;
    public int startVolume;
    /** Keeps the activity the controller's screen belongs to. */
    public ActivityHelper activityHelper = new ActivityHelper();

    public BaseVideoController(Context context) {
        super(context);
        init();
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        showAnim.setDuration(300);
        hideAnim.setDuration(300);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                slideMode = SLIDE_NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapTogglePlayEnabled && !locked && controlWrapper != null) {
                    controlWrapper.togglePlayPause();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (slideMode != SLIDE_NONE) {
                    return;
                }
                longPressing = true;
                for (ControlComponent component : components) {
                    if (component instanceof GestureControl) {
                        ((GestureControl) component).onLongPressStart();
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return slide(e1, e2);
            }
        });
    }

    /** Called by VideoPlayer.setController. */
    public void setMediaPlayer(MediaPlayerControl player) {
        mediaPlayer = player;
        controlWrapper = new ControlWrapper(player, this);
        for (ControlComponent component : components) {
            component.setControlWrapper(controlWrapper);
        }
    }

    public void addControlComponent(ControlComponent... controlComponents) {
        for (ControlComponent component : controlComponents) {
            components.add(component);
            if (controlWrapper != null) {
                component.setControlWrapper(controlWrapper);
            }
            addView(component.getView());
        }
    }

    public void setPlayState(int playState) {
        for (ControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoPlayer.STATE_IDLE) {
            locked = false;
            showing = false;
            removeCallbacks(fadeOut);
            stopProgress();
        } else if (playState == VideoPlayer.STATE_ERROR) {
            showing = false;
            stopProgress();
        }
    }

    public void setPlayerState(int playerState) {
        for (ControlComponent component : components) {
            component.onPlayModeChanged(playerState);
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        for (ControlComponent component : components) {
            component.onVisibilityChanged(true, showAnim);
        }
        startFadeOut();
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        stopFadeOut();
        for (ControlComponent component : components) {
            component.onVisibilityChanged(false, hideAnim);
        }
    }

    public void startFadeOut() {
        removeCallbacks(fadeOut);
        postDelayed(fadeOut, defaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    public void startProgress() {
        if (!progressRunning) {
            progressRunning = true;
            post(progressTask);
        }
    }

    public void stopProgress() {
        progressRunning = false;
        removeCallbacks(progressTask);
    }

    /** Reports the position about once a second while playing. */
    public void updateProgress() {
        if (mediaPlayer == null || !progressRunning) {
            return;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        for (ControlComponent component : components) {
            component.onProgressUpdate(duration, position);
        }
        if (mediaPlayer.isPlaying()) {
            postDelayed(progressTask, 1000 - position % 1000);
        } else {
            progressRunning = false;
        }
    }

    public boolean hasCutout() {
        return cutoutHeight > 0;
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }

    /** In full screen, back leaves full screen and is consumed; otherwise it is not. */
    public boolean onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isFullScreen()) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            mediaPlayer.stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowInsets insets = getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        cutoutHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(fadeOut);
        stopProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (slideMode != SLIDE_NONE || longPressing) {
                slideMode = SLIDE_NONE;
                longPressing = false;
                for (ControlComponent component : components) {
                    if (component instanceof GestureControl) {
                        ((GestureControl) component).onLongPressEnd();
                    }
                }
            }
        }
        return true;
    }

    /** A slide picks its kind on the first move: sideways seeks, up and down on the left half sets brightness, on the right half volume. */
    public boolean slide(MotionEvent e1, MotionEvent e2) {
        if (!gestureEnabled || locked || longPressing || e1 == null || mediaPlayer == null || getWidth() == 0 || getHeight() == 0
                || (!enableInNormal && !mediaPlayer.isFullScreen())) {
            return false;
        }
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e1.getY() - e2.getY();
        if (slideMode == SLIDE_NONE) {
            if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                if (!canChangePosition) {
                    return false;
                }
                slideMode = SLIDE_SEEK;
                seekStartPosition = mediaPlayer.getCurrentPosition();
            } else if (e1.getX() < getWidth() / 2f) {
                slideMode = SLIDE_BRIGHTNESS;
                Activity activity = findActivity(getContext());
                float brightness = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
                startBrightness = brightness < 0 ? 0.5f : brightness;
            } else {
                slideMode = SLIDE_VOLUME;
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            for (ControlComponent component : components) {
                if (component instanceof GestureControl) {
                    ((GestureControl) component).onGestureEnd();
                }
            }
        }
        for (ControlComponent component : components) {
            if (component instanceof GestureControl) {
                GestureControl gesture = (GestureControl) component;
                if (slideMode == SLIDE_SEEK) {
                    long duration = mediaPlayer.getDuration();
                    long target = seekStartPosition + (long) (deltaX / getWidth() * 120000);
                    if (duration > 0) {
                        target = Math.min(target, duration);
                    }
                    target = Math.max(0, target);
                    gesture.onSeekChanged((int) target, (int) seekStartPosition, (int) duration);
                } else if (slideMode == SLIDE_BRIGHTNESS) {
                    float brightness = Math.max(0f, Math.min(1f, startBrightness + deltaY / getHeight()));
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        Window window = activity.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.screenBrightness = brightness;
                        window.setAttributes(attributes);
                    }
                    gesture.onBrightnessChanged((int) (brightness * 100));
                } else {
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, startVolume + (int) (deltaY / getHeight() * max)));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    gesture.onVolumeChanged(max == 0 ? 0 : volume * 100 / max);
                }
            }
        }
        return true;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The player's holder of its activity (bound once the controller is attached). */
    public static final class ActivityHelper {
        public Activity activity;

        public void bindActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
