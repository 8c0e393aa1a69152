/*
 * Builds a video controller that stacks seven child views over the player and registers them all
 * with the base controller in its constructor. Setters forward titles, loading text, thumbnails,
 * speed and click listeners to those children. The bottom bar's refresh and full-screen buttons
 * both route to onClick, which tells them apart by identity and acts through controlWrapper. show
 * and hide report to an optional listener, but only when the visible state actually flips.
 */
package cn.dorrivio.av.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yc.video.controller.BaseVideoController;

import app.player.callback.PlaybackListener;
import cn.dorrivio.av.controller.view.AvCompleteView;
import cn.dorrivio.av.controller.view.AvErrorView;
import cn.dorrivio.av.controller.view.AvGestureView;
import cn.dorrivio.av.controller.view.AvGuideView;
import cn.dorrivio.av.controller.view.AvNormalPlayBottomView;
import cn.dorrivio.av.controller.view.AvPrepareView;
import cn.dorrivio.av.controller.view.AvTitleView;
import press.LongPressHandler;
import speed.SpeedChangeHandler;

/**
 * The player controller of the app's screens: the loading/start view, title bar, bottom bar,
 * gesture hints, first-time guide, end screen and error view on top of the video.
 */
public class AvNormalPlayController extends BaseVideoController implements View.OnClickListener {

    public Context context;
    /**
     * Each child view is built once in the constructor and kept, so later setters can reach it.
     */
    public AvPrepareView prepareView;
    public AvTitleView titleView;
    public AvNormalPlayBottomView bottomView;
    public AvGestureView gestureView;
    public AvGuideView guideView;
    public AvCompleteView completeView;
    public AvErrorView errorView;
    /** Set by the gesture view while a long press plays faster. */
    public boolean isLongPressing;
    /** The speed chosen in the speed dialog. */
    public String playSpeed;
    /** Full screen keeps the portrait orientation. */
    public boolean orientationPortrait;
    public OnVisibilityChangedListener visibilityChangedListener;

    public AvNormalPlayController(@NonNull Context context) {
        super(context);
        this.context = context;
        prepareView = new AvPrepareView(context);
        gestureView = new AvGestureView(context);
        completeView = new AvCompleteView(context);
        errorView = new AvErrorView(context);
        titleView = new AvTitleView(context);
        bottomView = new AvNormalPlayBottomView(context);
        guideView = new AvGuideView(context);
        addControlComponent(prepareView, gestureView, completeView, errorView, titleView, bottomView, guideView);
        gestureView.setOnLongPressListener(new LongPressHandler(this));
        gestureView.setOnSpeedChangeListener(new SpeedChangeHandler(this));
        bottomView.refreshButton.setOnClickListener(this);
        bottomView.fullScreenButton.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setTitle(title);
    }

    public void setLoadingMessage(String message) {
        prepareView.setLoadingMessage(message);
    }

    public ImageView getThumb() {
        return prepareView.getThumb();
    }

    /** Whether a sideways slide seeks. */
    public void setIsRewindEnabled(boolean enabled) {
        canChangePosition = enabled;
    }

    /**
     * Read only when entering full screen: true stops the switch to landscape.
     */
    public void setOrientationPortrait(boolean portrait) {
        orientationPortrait = portrait;
    }

    /** Adds a button with this text to the error view; each call adds one more. */
    public void setRetryButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        // Converts 8 dp to pixels. On a density of 2.0 that gives 16 px top and bottom and 32 px
        // left and right.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setOnClickListener(listener);
        errorView.container.addView(button);
    }

    /** Shows the speed on the bottom bar and plays at it; speed is a number such as "1.5". */
    public void setSpeed(String speed) {
        bottomView.setSpeed(speed);
        // When controlWrapper is null, only the label changes.
        if (controlWrapper != null) {
            try {
                // Every character but digits and dots is stripped, so "1.5x" parses as 1.5. Text
                // with no digits, or with two dots, makes parseFloat throw. The error is logged
                // and the playing speed stays unchanged, though the bottom bar already shows the
                // new text.
                controlWrapper.setSpeed(Float.parseFloat(speed.replaceAll("[^0-9.]", "")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One listener serves the end screen, the gesture layer and the bottom bar.
     */
    public void setControllerClickListener(PlaybackListener listener) {
        completeView.setControllerClickListener(listener);
        gestureView.setControllerClickListener(listener);
        bottomView.setControllerClickListener(listener);
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityChangedListener = listener;
    }

    @Override
    public void show() {
        // showing is read before super.show runs, so the listener fires only if the controller was
        // hidden before this call. A repeated show while visible stays silent.
        boolean changed = !showing;
        super.show();
        if (changed && visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(true);
        }
    }

    @Override
    public void hide() {
        // Mirrors show: the listener hears false only if the controller was showing before this
        // call.
        boolean changed = showing;
        super.hide();
        if (changed && visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while controlWrapper is null.
        if (controlWrapper == null) {
            return;
        }
        if (v == bottomView.refreshButton) {
            // Loads the same url again from the current position.
            controlWrapper.replay(false);
        } else if (v == bottomView.fullScreenButton) {
            // A context with no activity gives null here. The orientation is then left alone, but
            // full screen still toggles.
            Activity activity = findActivity(context);
            // Leaving full screen clears the orientation request made on entry. Entering forces
            // landscape unless orientationPortrait is set.
            if (mediaPlayer.isFullScreen()) {
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                controlWrapper.stopFullScreen();
            } else {
                if (activity != null && !orientationPortrait) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                controlWrapper.startFullScreen();
            }
        }
    }

    /**
     * Receives true on a change from hidden to shown, and false on the reverse change.
     */
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
