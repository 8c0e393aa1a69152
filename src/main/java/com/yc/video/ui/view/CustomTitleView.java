/*
 * Title bar overlay for the video player. It inflates a layout holding a back button, a title, a
 * battery icon and a system-time label, and it starts hidden. The controller drives it through the
 * ControlComponent callbacks, which show or hide it on visibility, play-state, play-mode and lock
 * changes, and which re-pad the title row around a display cutout. Player and controller state are
 * read through the ControlWrapper, so setControlWrapper must run before those callbacks or a back
 * click. A battery receiver built at inflation is registered while the view is attached to a
 * window and unregistered on detach.
 */
package com.yc.video.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.i_mrpz9_2;

import com.yc.video.R;
import com.yc.video.controller.BaseVideoController;

import com.yc.video.controller.ControlWrapper;

import app.util.AppUtils;

import com.yc.video.player.MediaPlayerControl;


/**
 * 标题栏
 */
public class CustomTitleView extends FrameLayout implements ControlComponent, View.OnClickListener {

    /**
     * Set only through setControlWrapper. Visibility, play-mode and click handling dereference it
     * and cast its members, so it must be assigned first.
     */
    public ControlWrapper controlWrapper;

    public Context context;

    public LinearLayout titleContainer;
    public ImageView backView;
    public TextView titleView;
    public ImageView batteryView;
    public TextView sysTimeView;
    /**
     * Tracks whether batteryReceiver is registered. Repeated attach calls then never register it
     * twice, and detach never unregisters a receiver that isn't registered, which Android rejects
     * with an IllegalArgumentException.
     */
    public boolean registered;

    /**
     * Created once in initView and reused for every attach and detach, because unregisterReceiver
     * needs the same instance that was registered.
     */
    public i_mrpz9_2 batteryReceiver;

    public CustomTitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Hidden until a controller callback asks to show it.
        setVisibility(GONE);
        // attachToRoot is true, so the layout is added under this view and the lookups below
        // search that subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_video_player_top, this, true);
        titleContainer = (LinearLayout) view.findViewById(R.id.ll_title_container);
        backView = (ImageView) view.findViewById(R.id.iv_back);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        batteryView = (ImageView) view.findViewById(R.id.iv_battery);
        sysTimeView = (TextView) view.findViewById(R.id.tv_sys_time);

        backView.setOnClickListener(this);
        // The receiver is handed the battery ImageView through its i_rmz9p field before it is
        // stored.
        ImageView view1=batteryView;
        i_mrpz9_2  batteryReceiver=new i_mrpz9_2();
        batteryReceiver.i_rmz9p=view1;
        this.batteryReceiver = batteryReceiver;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, AlphaAnimation anim) {
        // Visibility changes only when the bar is not already in the requested state, so a
        // repeated call neither replays the animation nor refreshes the clock.
        if (isVisible) {
            if (getVisibility() == GONE) {
                sysTimeView.setText(AppUtils.getCurrentTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
        // Battery and clock appear only in full screen. While the bar is hidden this step is
        // skipped, and the two views keep their last visibility.
        if (getVisibility() == VISIBLE) {
            if (((MediaPlayerControl)controlWrapper.playerControl).isFullScreen()) {
                batteryView.setVisibility(VISIBLE);
                sysTimeView.setVisibility(VISIBLE);
            } else {
                batteryView.setVisibility(GONE);
                sysTimeView.setVisibility(GONE);
            }
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // These listed states hide the bar; any other state leaves its visibility unchanged.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public final void onPlayModeChanged(int playerState) {
        // Only mode 1002 can show the bar, and only while the controller is showing and not
        // locked. Every other mode hides the bar and clears the title's selected state.
        if (playerState == 1002) {
            BaseVideoController controller = (BaseVideoController) controlWrapper.videoController;
            if (controller.showing && !controller.locked) {
                setVisibility(VISIBLE);
                sysTimeView.setText(AppUtils.getCurrentTime());
            }
            titleView.setSelected(true);
        } else {
            setVisibility(GONE);
            titleView.setSelected(false);
        }


        // Cutout padding needs the host activity's requested orientation; without an activity the
        // method ends after the visibility change.
        Activity activity = AppUtils.findActivity(context);
        if (activity == null) {
            // May be happen
            return;
        }
        // Without a cutout the padding keeps whatever value it last had.
        if (!((BaseVideoController)controlWrapper.videoController).hasCutout()) {
            // no cutout, no need to adapt iphone X
            return;
        }

        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = ((BaseVideoController)controlWrapper.videoController).getCutoutHeight();
        // Example: with a cutout height of 80 px in landscape, left padding is 80 px and right
        // padding is 12 dp. Reverse landscape puts the 80 px on the right, with no other padding.
        if (AppUtils.isUnitDirection(orientation)) {
            titleContainer.setPadding(AppUtils.dpToPx(context, 12.0F), AppUtils.dpToPx(context, 10.0F), AppUtils.dpToPx(context, 12.0F),
                    0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            titleContainer.setPadding(cutoutHeight, 0, AppUtils.dpToPx(context, 12.0F), 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            titleContainer.setPadding(0, 0, cutoutHeight, 0);
        } else {
            titleContainer.setPadding(AppUtils.dpToPx(context, 12.0F), AppUtils.dpToPx(context, 10.0F), AppUtils.dpToPx(context, 12.0F),
                    0);
        }
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar even if the controller is not showing, and it refreshes the
        // clock.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            sysTimeView.setText(AppUtils.getCurrentTime());
        }
    }

    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public void setTitle(String title) {
        // A null or empty title clears the text.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }

    @Override
    public final void onProgressUpdate(int position, int duration) {

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery state right after registration.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (registered) {
            getContext().unregisterReceiver(batteryReceiver);
            registered = false;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == backView) {
            Activity activity = AppUtils.findActivity(getContext());
            // When no activity is found, this check fails and control falls to the finish branch,
            // where isActivityAlive decides.
            if (activity != null && ((MediaPlayerControl)controlWrapper.playerControl).isFullScreen()) {
                //横屏状态点击返回不退出Activity
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                controlWrapper.stopFullScreen();
            } else {
                //竖屏状态返回直接关闭Activity
                if (AppUtils.isActivityAlive(activity)) {
                    activity.finish();
                }
            }
        }
    }
}
