/*
 * Shows the layer laid over the video around its start: a thumbnail with a play button, a loading
 * row whose speed text is refreshed by a timer task, and a network warning. The host controller
 * passes play states to onPlayStateChanged, which picks the visible children and starts or cancels
 * a one-second repeating task held in timer and speedTask. Every constructor calls initView, so
 * the child fields are set before any callback reads them. Clicks on the start text and the root
 * layout go to ClickHandler instances built with this view.
 */
package cn.dorrivio.av.controller.view;

import android.content.Context;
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

import cn.dorrivio.av.R;
import com.yc.video.ui.view.ControlComponent;
import helper.ClickHandler;
import helper.TimerTaskRunner;
import com.yc.video.controller.ControlWrapper;

import java.util.Timer;

/**
 * 开始状态
 */

public class AvPrepareView extends FrameLayout implements ControlComponent {

    public ImageView thumbImage;//视频截图
    public ImageView startPlayImage;//播放按钮
    public FrameLayout netWarningLayout;//移动网络提醒
    public TextView startText;//播放文本
    public ControlWrapper controlWrapper;//控制类

    public AvPrepareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AvPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AvPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public View getView() {
        return this;
    }

    public final void initView() {
        // With attachToRoot set to true, inflate returns this FrameLayout itself, so each
        // findViewById below searches the children just added to it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.av_video_player_prepare, this, true);
        thumbImage = rootView.findViewById(R.id.iv_thumb);
        startPlayImage = rootView.findViewById(R.id.iv_start_play);
        netWarningLayout = rootView.findViewById(R.id.fl_net_warning);
        TextView messageText = rootView.findViewById(R.id.tv_message);
        startText = rootView.findViewById(R.id.tv_start);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
        speedText = rootView.findViewById(R.id.tcp_speed);
        loadingText = rootView.findViewById(R.id.tv_loading);
        rootLayout = rootView.findViewById(R.id.root);
        startText.setOnClickListener(new ClickHandler(this, 0));
        rootLayout.setOnClickListener(new ClickHandler(this, 1));
    }

    public ImageView getThumb() {
        return thumbImage;
    }

    public LinearLayout loadingLayout;

    public void setLoadingMessage(String s) {
        // findViewById gives null when the layout has no matching id, so the setter checks before
        // writing.
        if (loadingText != null) {
            loadingText.setText(s);
        }
    }

    public TextView loadingText;

    public FrameLayout rootLayout;


    @Override
    public final void onPlayStateChanged(int playState) {
        // States -1, 2, 4, 5, 7 and 9 hide the whole overlay and stop the timer. 0 shows the
        // thumbnail and play button. 1 and 6 show the loading row and start the timer, and 6 also
        // hides the thumbnail. 8 adds the network warning without touching the timer. Any other
        // value, such as 3, leaves everything as it was.
        switch (playState) {
            case -1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 9:
                setVisibility(GONE);
                cancelTimers();
                break;
            case 0:
                setVisibility(VISIBLE);
                // Raising this view above its siblings in the parent lets it draw over them.
                bringToFront();
                cancelTimers();
                loadingLayout.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayImage.setVisibility(VISIBLE);
                thumbImage.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayImage.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                // A repeated state 1 replaces the running timer instead of stacking a second one,
                // because startTimers cancels first.
                startTimers();
                break;
            case 6:
                setVisibility(VISIBLE);
                startPlayImage.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                thumbImage.setVisibility(GONE);
                startTimers();
                break;
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                // Within this view the warning is raised above the thumbnail and loading row. The
                // timer is left running.
                netWarningLayout.bringToFront();
                break;
            default:
                break;
        }
    }

    public Timer timer;
    public TimerTaskRunner speedTask;
    public boolean initialized;

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both fields are nulled and
     * startTimers builds fresh ones.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (speedTask != null) {
            speedTask.cancel();
            speedTask = null;
        }

    }

    public final void startTimers() {
        // After this call both fields are null, so the two checks below always create new
        // instances.
        cancelTimers();
        if (timer == null) {
            timer = new Timer();
        }
        if (speedTask == null) {
            speedTask = new TimerTaskRunner(this, 0);
        }
        // A zero delay and a 1000 ms period run the task at once and then every second, on the
        // Timer's own background thread rather than the UI thread.
        timer.schedule(speedTask, 0, 1000);
    }


    public TextView speedText;


    @Override
    public final void onVisibilityChanged(boolean isVisible, AlphaAnimation anim) {

    }

    @Override
    public final void onProgressUpdate(int duration, int position) {

    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public final void setControlWrapper(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public final void onPlayModeChanged(int screenMode) {
    }
}
