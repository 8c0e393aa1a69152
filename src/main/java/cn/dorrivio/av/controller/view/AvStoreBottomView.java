/*
 * Drives the bottom control bar: a play/pause button, current and total time labels, a draggable
 * SeekBar, a thin ProgressBar shown while the full bar is hidden, and a speed label. The host
 * controller pushes visibility, progress, lock, screen-mode and play-state callbacks. Progress is
 * mirrored into both bars unless isSeeking is set. The SeekBar listener sets that flag and halts
 * progress updates while dragging, then on release seeks the player and resumes them. The view
 * starts GONE, and only play state 3 makes it visible. Most callbacks cast members of
 * controlWrapper, so setControlWrapper has to come before them.
 */
package cn.dorrivio.av.controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.Bridge;
import app.player.callback.PlaybackListener;
import app.speed.dialog.SpeedDialog;
import app.speed.dialog.SpeedDialog2;
import cn.dorrivio.av.R;

import com.yc.video.controller.BaseVideoController;

import com.yc.video.ui.view.ControlComponent;
import helper.TitleDialog;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.MediaPlayerControl;
import progress.ProgressEvent;
import java.util.ArrayList;
import java.util.Arrays;
import app.util.AppUtils;

/**
 * 底部控制栏
 */
public class AvStoreBottomView extends FrameLayout implements ControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public ControlWrapper controlWrapper;//控制类

    /**
     * 是否在拖动进度条
     */
    public boolean isSeeking;

    public LinearLayout bottomContainer;

    public Context context;
    public ImageView playButton;//播放按钮
    public TextView currTimeText;//播放时间
    public SeekBar seekBar;//进度条
    public TextView totalTimeText;//总时间
    public ProgressBar bottomProgressBar;//底部播放进度条
    /**
     * When false, the visibility callbacks leave the thin bar alone, and state 3 keeps the bottom
     * container hidden.
     */
    public boolean progressEnabled = true;
    public TextView speedText;

    public AvStoreBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvStoreBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvStoreBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getView() {
        return this;
    }

    /**
     * The returned layout must contain every id initView looks up, because listeners are attached
     * to those views without null checks.
     */
    public int getLayoutId() {
        return R.layout.av_video_player_store_bottom;
    }

    public ViewGroup bottomButtonLayout;

    public final void initView(Context context) {
        this.context = context;
        // Starts hidden; the only place that shows the view again is the state-3 branch of
        // onPlayStateChanged.
        setVisibility(GONE);

        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomContainer = rootView.findViewById(R.id.ll_bottom_container);
        playButton = rootView.findViewById(R.id.iv_play);
        currTimeText = rootView.findViewById(R.id.tv_curr_time);
        seekBar = rootView.findViewById(R.id.seekBar);
        totalTimeText = rootView.findViewById(R.id.tv_total_time);
        bottomProgressBar = rootView.findViewById(R.id.pb_bottom_progress);
        this.speedText = rootView.findViewById(R.id.tv_speed);
        this.bottomButtonLayout = rootView.findViewById(R.id.bottom_btn_layout);

        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
        this.speedText.setOnClickListener(this);
    }


    @Override
    public final void onVisibilityChanged(boolean isVisible, AlphaAnimation anim) {
        // The full container and the thin bar swap places: controls when shown, thin bar when
        // hidden. The caller's animation is applied in both directions unchanged.
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressEnabled) {
                bottomProgressBar.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressEnabled) {
                bottomProgressBar.setVisibility(VISIBLE);
                //定义底部进度条展示的动画
                AlphaAnimation forever = new AlphaAnimation(0, 1);
                // A new 300 ms fade from alpha 0 to 1 is built on each hide, so the thin bar
                // always fades in rather than popping up.
                forever.setDuration(300);
                bottomProgressBar.startAnimation(forever);
            }
        }
    }

    @Override
    public final void onProgressUpdate(int duration, int position) {
        // While the user drags, updates are dropped so the thumb is not pulled back to the
        // player's position.
        if (isSeeking) return;
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Maps the position onto the bar scale in double arithmetic, which avoids integer
                // division to 0. With duration 200000, position 50000 and max 1000, pos = 0.25 ×
                // 1000 = 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgressBar.setProgress(pos);
            } else {
                // With a duration of 0 or less, dragging is disabled and the last primary progress
                // stays.
                seekBar.setEnabled(false);
            }
            int percent = ((MediaPlayerControl) controlWrapper.playerControl).getBufferedPercentage();
            // At 95 or more, both secondary fills jump to their max. Below that the percentage is
            // multiplied by ten, so 40 becomes 400.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgressBar.setSecondaryProgress(bottomProgressBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgressBar.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeText != null)
            totalTimeText.setText(AppUtils.formatDuration(duration));
        if (currTimeText != null)
            currTimeText.setText(AppUtils.formatDuration(position));

        ProgressEvent event = ProgressEvent.create();
        ProgressEvent progressEvent = new ProgressEvent(event);
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Locking hides the container and shows the thin bar when progressEnabled is set.
        // Unlocking reverses this. Neither direction animates.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public final void onPlayModeChanged(int screenMode) {
        // When findActivity returns null, the padding work below is skipped.
        Activity activity = AppUtils.findActivity(context);
        // Padding is changed only when hasCutout() returns true. Landscape pads the left by
        // cutoutHeight and reverse landscape pads the right. AppUtils.isUnitDirection clears the
        // padding, and any other orientation leaves it unchanged.
        if (activity != null && ((BaseVideoController) controlWrapper.videoController).hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = ((BaseVideoController) controlWrapper.videoController).getCutoutHeight();
            if (AppUtils.isUnitDirection(orientation)) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgressBar.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgressBar.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgressBar.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // States -1, 1, 2, 8 and 9 only hide the view. 0 and 5 also clear primary and secondary
        // progress on both bars, so the next start begins empty. 3 marks the button selected,
        // chooses which bar shows, makes the view visible and starts progress updates. 4 clears
        // the selection, and 6 and 7 copy the player's isPlaying into it. Other values change
        // nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
            case 9:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgressBar.setProgress(0);
                bottomProgressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                if (progressEnabled) {
                    // showing decides which of the two bars appears when playback starts.
                    if (((BaseVideoController) controlWrapper.videoController).showing) {
                        bottomProgressBar.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgressBar.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                AvStoreBottomView.this.setVisibility(VISIBLE);
                // Progress updates are started here and in onStopTrackingTouch, and stopped in
                // onStartTrackingTouch.
                controlWrapper.startProgressUpdate();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                playButton.setSelected(((MediaPlayerControl) controlWrapper.playerControl).isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == playButton) {
            controlWrapper.togglePlayPause();
        } else if (v == speedText) {
            // The speed list opens as a bottom sheet, or in full screen as a dialog across the
            // middle; a row's click sets the speed on the controller the Bridge holds.
            MediaPlayerControl player = (MediaPlayerControl) controlWrapper.playerControl;
            // A new list of speed strings is built on each click and handed to whichever dialog
            // opens.
            ArrayList<String> speeds = new ArrayList<>(Arrays.asList("0.5", "0.75", "1.0", "1.25", "1.5", "2.0"));
            Bridge callback = new Bridge(controlWrapper.videoController, 0);
            if (player.isFullScreen()) {
                SpeedDialog2 dialog = new SpeedDialog2(getContext(), 0);
                dialog.speeds = speeds;
                // String.valueOf of the player's speed is passed as text; a floating speed of 1
                // gives "1.0", which matches an entry in the list.
                dialog.currentSpeed = String.valueOf(player.getSpeed());
                dialog.callback = callback;
                dialog.show();
            } else {
                SpeedDialog dialog = new SpeedDialog(getContext(), 0);
                dialog.speeds = speeds;
                dialog.currentSpeed = String.valueOf(player.getSpeed());
                dialog.player = callback;
                dialog.show();
            }
        }
    }

    /**
     * Only the label text changes here; the playback speed itself is not touched.
     */
    public void setSpeed(String speed) {
        if (speedText != null) {
            speedText.setText(speed);
        }
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls from onProgressUpdate also reach this listener. Returning for them
        // leaves the time label to onProgressUpdate.
        if (!fromUser) {
            return;
        }
        // The preview time is duration × progress / max. With duration 120000, progress 500 and
        // max 1000 it is 60000. The SeekBar's progress is divided by the thin bar's max, so the
        // two bars are expected to share one max.
        long newPosition = (((MediaPlayerControl) controlWrapper.playerControl).getDuration() * progress) / bottomProgressBar.getMax();
        if (currTimeText != null) currTimeText.setText(AppUtils.formatDuration(newPosition));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Setting the flag and stopping updates keeps onProgressUpdate from moving the thumb
        // mid-drag. showController keeps the bar on screen while it is held.
        isSeeking = true;
        controlWrapper.stopProgressUpdate();
        controlWrapper.showController();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Same mapping as onProgressChanged, narrowed to int for seekTo.
        long newPosition = (((MediaPlayerControl) controlWrapper.playerControl).getDuration() * seekBar.getProgress()) / bottomProgressBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        // The flag is cleared and updates restart only after the seek has been issued.
        isSeeking = false;
        controlWrapper.startProgressUpdate();
        controlWrapper.refreshController();
    }

    public void setControllerClickListener(PlaybackListener playbackListener) {

    }

    public void setListener(TitleDialog listener) {

    }
}
