/*
 * Displays feedback while the user gestures on the player: brightness and volume percentages with
 * a progress bar, a seek preview with target and total time, and a 3x speed indicator during a
 * long press. The player framework drives it through the GestureControl methods. onSeekChanged
 * only records the target position, and onLongPressEnd delivers it to the PlaybackListener. A long
 * press saves the current speed, switches the wrapper to 3.0 and restores the saved speed at the
 * end, passing each change to the controller behind the speed listener. The lock flag blocks the
 * speed-up.
 */
package cn.dorrivio.av.controller.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.i_rmp9z_2;

import cn.dorrivio.av.R;
import cn.dorrivio.av.controller.AvNormalPlayController;

import com.yc.video.controller.ControlWrapper;

import app.player.callback.PlaybackListener;

import listener.OnLongPressListener;

import listener.OnSpeedChangeListener;

import speed.SpeedChangeHandler;

import press.LongPressHandler;

import com.yc.video.player.MediaPlayerControl;

import com.yc.video.ui.view.GestureControl;

import app.util.AppUtils;

/**
 * 手势操作提示界面
 */
public class AvGestureView extends FrameLayout implements GestureControl {
    public Context context;
    public ControlWrapper controlWrapper;
    public LinearLayout centerContainer;
    public ImageView iconView;
    public TextView percentText;
    public ProgressBar progressBar;
    /**
     * This blocks only onLongPressStart; brightness, volume and seek feedback still update while
     * locked.
     */
    public boolean isLocked;
    public PlaybackListener controllerClickListener;

    public ViewGroup longSpeedContainer;
    public ImageView quickIcon;

    public OnLongPressListener longPressListener;
    public AnimationDrawable speedAnimation;

    public OnSpeedChangeListener speedChangeListener;
    /**
     * The speed read at long-press start. A value of 0 means none was saved, and onLongPressEnd
     * then skips restoring. isSpeeding stops the same saved speed from being restored twice.
     */
    public float originalSpeed;
    public boolean isSpeeding;
    /**
     * -1 means no seek is pending; any value of 0 or more is a target waiting for onLongPressEnd.
     */
    public long pendingSeekPosition = -1;

    public AvGestureView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Starts hidden. Unlike the other overlays, this view is not made clickable and registers no
     * click listeners.
     */
    public final void initView(Context context) {
        this.context = context;
        setVisibility(GONE);
        LayoutInflater from = LayoutInflater.from(this.context);
        from.inflate(R.layout.av_video_player_gesture,this,true);
        centerContainer = findViewById(R.id.ll_center_container);
        iconView = findViewById(R.id.iv_icon);
        percentText = findViewById(R.id.tv_percent);
        progressBar = findViewById(R.id.pro_percent);
        longSpeedContainer = findViewById(R.id.long_speed);
        quickIcon = findViewById(R.id.iv_quick);
    }

    @Override
    public final void onBrightnessChanged(int percent) {

        // Brightness and volume share one readout. The bar is shown again because onSeekChanged
        // hides it. The percent feeds both the text and the bar: 40 gives "40%" and progress 40.
        progressBar.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_palyer_brightness);
        percentText.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    @Override
    public final void onGestureEnd() {
        // Releases the controller through the wrapper, then resets the center readout to visible
        // with alpha 1, undoing the fade that onLongPressEnd starts.
        controlWrapper.releaseController();
        centerContainer.setVisibility(View.VISIBLE);
        centerContainer.setAlpha(1);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // 以下状态隐藏手势界面，其余状态显示
        switch (playState) {
            // States 0, 8, 1, 2, -1, 5 and 9 hide the gesture view; every other state shows it.
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
            case 9:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public final void onVolumeChanged(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        // Zero or a negative percent picks the muted icon; anything above zero picks the volume-up
        // icon.
        if (percent <= 0) {
            iconView.setImageResource(R.drawable.ic_player_volume_off);
        } else {
            iconView.setImageResource(R.drawable.ic_player_volume_up);
        }
        percentText.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    @Override
    public final void onPlayModeChanged(int playMode) {

    }


    @Override
    public final void onLockStateChanged(boolean z) {
        isLocked = z;
    }

    @Override
    public final void onProgressUpdate(int i, int i2) {

    }

    @Override
    public final void onVisibilityChanged(boolean z, AlphaAnimation alphaAnimation) {

    }


    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }



    @Override
    public final void onSeekChanged(int targetPos, int currentPos, int maxPos) {
        // Seeks show time text instead of the bar. Example: target 90000, current 60000 and max
        // 300000 pick fast-forward, and the text joins formatDuration(90000) and
        // formatDuration(300000) with a slash. An equal target and current pick rewind.
        progressBar.setVisibility(View.GONE);
        if (targetPos > currentPos) {
            iconView.setImageResource(R.drawable.ic_player_fast_forward);
        } else {
            iconView.setImageResource(R.drawable.ic_player_fast_rewind);
        }
        percentText.setText(AppUtils.formatDuration(targetPos) +
                "/" + AppUtils.formatDuration(maxPos));
        // The target is stored rather than applied, so the player moves only when onLongPressEnd
        // runs.
        pendingSeekPosition = targetPos;
    }

    public void setControllerClickListener(PlaybackListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
    }

    @Override
    public final void onLongPressStart() {
        // While locked, neither the speed nor originalSpeed changes, and isSpeeding stays false.
        if (isLocked) {
            return;
        }
        // The speed is saved before switching to 3.0 so onLongPressEnd can restore it. The cast
        // requires playerControl to be a MediaPlayerControl.
        originalSpeed = ((MediaPlayerControl) controlWrapper.playerControl).getSpeed();

        // The casts require the listener to be a LongPressHandler whose controller is an
        // AvNormalPlayController. Its isLongPressing flag stays true until onLongPressEnd clears
        // it.
        if (longPressListener != null) {
            ((AvNormalPlayController) ((LongPressHandler) longPressListener).controller).isLongPressing = true;
        }

        isSpeeding = true;
        float SPEED_MULTIPLIER = 3.0f;
        controlWrapper.setSpeed(SPEED_MULTIPLIER);

        longSpeedContainer.setVisibility(VISIBLE);
        // The icon's drawable must be an AnimationDrawable. The reference is kept so
        // onLongPressEnd can stop it.
        speedAnimation = (AnimationDrawable) quickIcon.getDrawable();
        speedAnimation.start();

        // The controller's speed readout receives "3.0", the String.valueOf of the multiplier.
        if (speedChangeListener != null) {
            ((AvNormalPlayController) ((SpeedChangeHandler) speedChangeListener).controller).setSpeed(String.valueOf(SPEED_MULTIPLIER));
        }
    }

    @Override
    public final void onLongPressEnd() {
        // The center readout fades to alpha 0 over 300 ms; onGestureEnd sets it back to 1.
        centerContainer.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new i_rmp9z_2(this, 3))
                .start();

        longSpeedContainer.setVisibility(GONE);

        // The speed is restored only after a start that saved and switched it. Example: a start at
        // 1.0 sets 3.0, and the end sets 1.0 back and gives the controller "1.0". A press that
        // began while locked leaves isSpeeding false and skips this block.
        if (originalSpeed != 0 && isSpeeding) {
            isSpeeding = false;
            controlWrapper.setSpeed(originalSpeed);
            if (speedChangeListener != null) {
                ((AvNormalPlayController) ((SpeedChangeHandler) speedChangeListener).controller).setSpeed(String.valueOf(originalSpeed));
            }
            if (speedAnimation != null) {
                speedAnimation.stop();
            }
        }

        // The pending seek is cleared only once it is delivered. With no PlaybackListener it stays
        // set and is delivered on a later onLongPressEnd.
        if (pendingSeekPosition > -1) {
            if (controllerClickListener != null) {
                controllerClickListener.seekTo(pendingSeekPosition);
                pendingSeekPosition = -1;
            }
        }

        if (longPressListener != null) {
            ((AvNormalPlayController) ((LongPressHandler) longPressListener).controller).isLongPressing = false;
        }
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setOnSpeedChangeListener(OnSpeedChangeListener listener) {
        this.speedChangeListener = listener;
    }

    @Override
    public View getView() {
        return this;
    }


}
