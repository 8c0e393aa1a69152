/*
 * Drives the top title bar with a back button, a marquee title, a battery icon and percentage, and
 * a local clock. The bar starts GONE. Visibility, lock, play-state and screen-mode callbacks
 * toggle it, and each time it ends visible the battery views and clock are shown only in full
 * screen or landscape. A BatteryReceiver built in initView holds the two battery views. It is
 * registered for the battery-changed broadcast while the view is attached, and receiverRegistered
 * keeps register and unregister paired. Back either leaves full screen or finishes the activity.
 */
package cn.dorrivio.av.controller.view;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.i_rm9pz_2;

import cn.dorrivio.av.R;
import cn.dorrivio.av.widget.view.MarqueeTextView;

import com.yc.video.controller.BaseVideoController;

import com.yc.video.ui.view.ControlComponent;
import helper.BatteryReceiver;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.player.MediaPlayerControl;
import app.util.AppUtils;

/**
 * 顶部标题栏
 */
public class AvTitleView extends FrameLayout implements ControlComponent, View.OnClickListener {

    public ControlWrapper controlWrapper;
    public ImageView backButton;
    public MarqueeTextView titleText;
    public Context context;
    public ImageView batteryIcon;//电池条
    public TextView batteryText;//电池百分比
    /**
     * Created once in initView and reused across every attach and detach cycle.
     */
    public BatteryReceiver batteryReceiver;//电池

    public AvTitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 本地时间
     */
    public TextClock localTimeClock;
    public RelativeLayout titleLayout;

    public final void initView(Context context) {
        this.context = context;
        setVisibility(View.GONE);

        View view = LayoutInflater.from(this.context).inflate(R.layout.av_video_player_top, this, true);
        this.titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        this.backButton = view.findViewById(R.id.iv_back);
        this.titleText = view.findViewById(R.id.tv_title);
        this.batteryIcon = view.findViewById(R.id.iv_battery);
        localTimeClock = view.findViewById(R.id.tc_av_localtime);
        this.batteryText = view.findViewById(R.id.tvBattery);
        this.backButton.setOnClickListener(this);

        // The battery-changed broadcast is sticky, so registration delivers the current level at
        // once. The receiver therefore gets its views here, before onAttachedToWindow registers
        // it.
        BatteryReceiver receiver = new BatteryReceiver();
        receiver.batteryIcon = batteryIcon;
        receiver.batteryText = batteryText;
        batteryReceiver = receiver;

    }


    @Override
    public final void onVisibilityChanged(boolean isVisible, AlphaAnimation anim) {
        if (isVisible) {
            // Acts only on a real change of visibility, so a repeated show or hide does not replay
            // the animation.
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        }
        // Runs on every call that leaves the bar visible, including repeats, so a change of
        // orientation or full screen is picked up the next time it is shown.
        if (getVisibility() == View.VISIBLE) {
            bringToFront();

            //横屏
            boolean isLandscape = ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape here. Reverse landscape
            // outside full screen hides the battery views and clock.
            if (((MediaPlayerControl) this.controlWrapper.playerControl).isFullScreen() || isLandscape) {
                this.batteryIcon.setVisibility(View.VISIBLE);
                this.batteryText.setVisibility(View.VISIBLE);
                this.localTimeClock.setVisibility(View.VISIBLE);
            } else {
                this.batteryIcon.setVisibility(View.GONE);
                this.batteryText.setVisibility(View.GONE);
                this.localTimeClock.setVisibility(View.GONE);
            }

            this.titleText.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public final void onPlayStateChanged(int playState) {
        // These states only hide the bar, and no state shows it. Showing comes from
        // onVisibilityChanged, onLockStateChanged or onPlayModeChanged.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onProgressUpdate(int duration, int position) {

    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar without checking the controller's showing flag.
        if (isLocked) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public final void onPlayModeChanged(int screenMode) {
        // In mode 1002 the bar reappears only when the controller is showing and not locked. Any other
        // mode hides it.
        if (screenMode == 1002) {
            boolean visible = ((BaseVideoController) this.controlWrapper.videoController).showing;
            boolean locked = ((BaseVideoController) this.controlWrapper.videoController).locked;
            if (visible && !locked) {
                this.setVisibility(VISIBLE);
            }
        } else {
            this.setVisibility(GONE);
        }

        Activity activity = AppUtils.findActivity(this.context);
        if (activity != null && ((BaseVideoController) this.controlWrapper.videoController).hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = ((BaseVideoController) this.controlWrapper.videoController).getCutoutHeight();
            // Unit-direction orientations and any orientation not matched below get 12 dp sides
            // and 10 dp top. Landscape puts the cutout height on the left and keeps 12 dp on the
            // right. Reverse landscape pads only the right, by the cutout height.
            if (AppUtils.isUnitDirection(orientation)) {
                this.titleLayout.setPadding(AppUtils.dpToPx(this.context, 12.0F), AppUtils.dpToPx(this.context, 10.0F), AppUtils.dpToPx(this.context, 12.0F), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.titleLayout.setPadding(cutoutHeight, 0, AppUtils.dpToPx(this.context, 12.0F), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                this.titleLayout.setPadding(0, 0, cutoutHeight, 0);
            } else {
                //重置
                this.titleLayout.setPadding(AppUtils.dpToPx(this.context, 12.0F), AppUtils.dpToPx(this.context, 10.0F), AppUtils.dpToPx(this.context, 12.0F), 0);
            }
        }

    }

    public void setTitle(String title) {
        // View.post queues the work to run later on the UI thread rather than inside this call, so
        // setTitle can be called from any thread.
        titleText.post(new i_rm9pz_2(this, false, title, 5));
    }


    @Override
    public final void onClick(View v) {
        if (v == this.backButton) {
            Activity activity = AppUtils.findActivity(this.getContext());
            // In full screen the requested orientation is released to unspecified before leaving
            // full screen. Otherwise the activity is finished, but only if isActivityAlive reports
            // it still running.
            if (activity != null && ((MediaPlayerControl) this.controlWrapper.playerControl).isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                this.controlWrapper.stopFullScreen();
            } else {
                if (AppUtils.isActivityAlive(activity)) {
                    activity.finish();
                }
            }
        }
    }

    //是否已经注册广播
    public boolean receiverRegistered;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag stops a second registration of the same receiver. It also lets
        // onDetachedFromWindow skip unregistering, which would throw IllegalArgumentException for
        // a receiver that is not registered.
        if (!this.receiverRegistered) {
            // The filter string is the value of Intent.ACTION_BATTERY_CHANGED.
            this.getContext().registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            this.receiverRegistered = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.receiverRegistered) {
            this.getContext().unregisterReceiver(this.batteryReceiver);
            this.receiverRegistered = false;
        }
    }

}
