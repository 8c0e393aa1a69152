/*
 * Shows an end-of-playback overlay that stays hidden until the player reports state 5 (playback
 * complete), then raises itself above sibling views and offers replay, share and exit-fullscreen
 * controls. The player framework hands in a ControlWrapper through setControlWrapper, which must
 * happen before any state change, mode change or click, since all of those read the wrapper.
 * Replay and the play button restart playback through the wrapper, share only pauses through an
 * optional PlaybackListener, and the exit button resets orientation before leaving fullscreen.
 * Mode changes also toggle the exit button and shift it clear of a display cutout in landscape.
 */
package cn.dorrivio.av.controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dorrivio.av.R;

import com.yc.video.controller.BaseVideoController;

import com.yc.video.controller.ControlWrapper;

import app.player.callback.PlaybackListener;

import com.yc.video.player.MediaPlayerControl;

import com.yc.video.ui.view.ControlComponent;

import app.util.AppUtils;

/**
 * 视频结束播放界面
 */
public class AvCompleteView extends FrameLayout implements ControlComponent, View.OnClickListener {

    public Context context;
    public ControlWrapper controlWrapper;
    public FrameLayout completeContainer;
    public ImageView stopFullscreenButton;
    public ImageView playButton;
    /**
     * Stays null until setControllerClickListener is called; while null, share clicks do nothing.
     */
    public PlaybackListener controllerClickListener;

    public LinearLayout replayContainer;
    public LinearLayout shareContainer;
    public View shareLayout;

    public AvCompleteView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. It inflates with attachToRoot true so the layout's views
     * become children of this FrameLayout, and the overlay starts hidden. setClickable(true) makes
     * the overlay consume taps on its own area while visible.
     */
    public final void initView(Context context) {
        this.context = context;
        setVisibility(GONE);
        LayoutInflater from = LayoutInflater.from(this.context);
        from.inflate(R.layout.av_video_player_completed, this,true);
        completeContainer = findViewById(R.id.complete_container);
        stopFullscreenButton = findViewById(R.id.iv_stop_fullscreen);
        replayContainer = findViewById(R.id.ll_replay);
        ImageView replayIcon = findViewById(R.id.iv_replay);
        shareContainer = findViewById(R.id.ll_share);
        ImageView shareIcon = findViewById(R.id.iv_share);
        playButton = findViewById(R.id.iv_play);
        shareLayout = findViewById(R.id.shareLayout);
        replayContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        stopFullscreenButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        setClickable(true);
    }


    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            // 播放完成
            case 5:
                setVisibility(VISIBLE);
                // The exit button appears only if the player is already fullscreen at completion.
                // The cast requires playerControl to be a MediaPlayerControl.
                stopFullscreenButton.setVisibility(((MediaPlayerControl) controlWrapper.playerControl).isFullScreen() ? VISIBLE : GONE);
                // bringToFront moves this view to the end of the parent's child list, so it draws
                // over the other control components.
                bringToFront();
                break;
            default:
                // Any state other than 5 hides the overlay, so it disappears as soon as the player
                // reports a new state.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public final void onPlayModeChanged(int playMode) {

        // 1002：全屏，1001：普通
        if (playMode == 1002) {
            stopFullscreenButton.setVisibility(VISIBLE);
        } else if (playMode == 1001) {
            stopFullscreenButton.setVisibility(GONE);
        }
        // Margins change only when an Activity is found and the controller reports a cutout, and
        // the cast requires the button's parent to be a LinearLayout. Example: landscape with a
        // cutout height of 80 gives a left margin of 80. Orientations accepted by
        // AppUtils.isUnitDirection and reverse landscape reset the margins to 0, and any other
        // orientation leaves them as they are.
        Activity activity = AppUtils.findActivity(context);
        //设置刘海屏手机横屏时的边距
        if (activity != null && ((BaseVideoController) controlWrapper.videoController).hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = ((BaseVideoController) controlWrapper.videoController).getCutoutHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stopFullscreenButton.getLayoutParams();
            if (AppUtils.isUnitDirection(orientation)) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == replayContainer || view == playButton) {
            // Both the replay row and the center play button call replay(true). The overlay then
            // hides once the player reports a state other than 5.
            controlWrapper.replay(true);
        } else if (view == shareContainer) {
            if (controllerClickListener != null) {
                // Sharing only pauses playback through the listener; this view opens no share UI
                // itself.
                controllerClickListener.pause();
            }
        } else if (view == stopFullscreenButton) {
            // Exit runs only while fullscreen and with an Activity that is not finishing.
            // Orientation is reset to unspecified first, so the system may choose it again, and
            // then the wrapper leaves fullscreen.
            if (((MediaPlayerControl) controlWrapper.playerControl).isFullScreen()) {
                Activity activity = AppUtils.findActivity(context);
                if (activity != null && !activity.isFinishing()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    controlWrapper.stopFullScreen();
                }
            }
        }
    }

    public void setControllerClickListener(PlaybackListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
    }

    /**
     * The lock, progress and visibility callbacks do nothing; this overlay reacts only to play
     * state, play mode and clicks.
     */
    @Override
    public final void onLockStateChanged(boolean z) {

    }

    @Override
    public final void onProgressUpdate(int i, int i2) {

    }


    @Override
    public final void onVisibilityChanged(boolean z, AlphaAnimation alphaAnimation) {

    }

    @Override
    public View getView() {
        return this;
    }


}
