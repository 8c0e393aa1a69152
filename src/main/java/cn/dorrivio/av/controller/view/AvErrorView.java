/*
 * Shows an error overlay for player states -1, -2 and -3, filling in a fixed error message and, in
 * fullscreen, an exit-fullscreen button. States 0 and 9 hide it, and every other state leaves its
 * visibility unchanged. setControlWrapper must be called before those error states or a button
 * click, since both read the wrapper's player control. dispatchTouchEvent keeps the parent from
 * intercepting a touch until the finger moves past the system touch slop, so small taps stay with
 * this overlay while larger drags are handed back to the parent.
 */
package cn.dorrivio.av.controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dorrivio.av.R;

import com.yc.video.controller.ControlWrapper;

import app.util.AppUtils;

import com.yc.video.player.MediaPlayerControl;

import com.yc.video.ui.view.ControlComponent;

public class AvErrorView extends LinearLayout implements ControlComponent, View.OnClickListener {

    public Context context;
    public ControlWrapper controlWrapper;
    public TextView messageText;
    public ImageView stopFullscreenButton;
    public LinearLayout container;
    /**
     * These hold the ACTION_DOWN position, with x stored in downY and y in downX. The move check
     * compares each field against the same axis it was read from, so the deltas are still per-axis
     * distances.
     */
    public float downY;
    public float downX;

    public AvErrorView(Context context) {
        super(context);
        initView(context);
    }

    public AvErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this LinearLayout and starts hidden. Only the exit button gets a click
     * listener, and setClickable(true) lets the overlay absorb taps on the rest of its area.
     */
    public final void initView(Context context) {
        this.context = context;
        setVisibility(GONE);
        LayoutInflater from = LayoutInflater.from(getContext());
        from.inflate(R.layout.av_video_player_error,this,true);
        messageText = findViewById(R.id.tv_message);
        stopFullscreenButton = findViewById(R.id.iv_stop_fullscreen);
        container = findViewById(R.id.linearLayout);
        stopFullscreenButton.setOnClickListener(this);
        setClickable(true);
    }


    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        (this.controlWrapper) = controlWrapper;
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            // Only states 0 and 9 hide the overlay. The default branch leaves it as it is, so
            // after an error it stays visible until one of those two arrives.
            case 0:
                setVisibility(GONE);
                break;
            case 9:
                setVisibility(GONE);
                break;
            case -1:
            case -2:
            case -3:
                // It is brought to front before being shown so it draws above sibling components.
                // The message text is reloaded from resources on each error state.
                bringToFront();
                setVisibility(VISIBLE);
                stopFullscreenButton.setVisibility(((MediaPlayerControl) controlWrapper.playerControl).isFullScreen() ? VISIBLE : GONE);
                messageText.setText(getContext().getString(R.string.error_message));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayModeChanged(int playMode) {

    }

    @Override
    public final void onClick(View view) {
        if (view == stopFullscreenButton) {
            // The same exit path as the completion overlay: fullscreen is required, and
            // orientation is reset before stopFullScreen is called on a live Activity.
            if (((MediaPlayerControl) controlWrapper.playerControl).isFullScreen()) {
                Activity activity = AppUtils.findActivity(context);
                if (activity != null && !activity.isFinishing()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    controlWrapper.stopFullScreen();
                }
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录手指落下坐标 down，“上下左右”对应为“前后左后”，也就是和实际命名反过来，downX==手机实际移动坐标Y
                downY = event.getX();
                downX = event.getY();
                // On down, the parent is told not to intercept, so it cannot take the gesture
                // before this view sees any movement.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //偏离记录
                float deltaX = Math.abs(event.getX() - downY);
                float deltaY = Math.abs(event.getY() - downX);

                // Once either axis exceeds the scaled touch slop, interception is allowed again.
                // Example: with a slop of 24, moving 30 sideways and 5 down gives deltaX 30 > 24,
                // so the parent may take the drag; a move of 10 and 5 keeps it blocked.
                if (deltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still goes through normal dispatch, so children and click handling run in
        // both branches.
        return super.dispatchTouchEvent(event);
    }

    /**
     * The lock, progress and visibility callbacks do nothing for this overlay.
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
