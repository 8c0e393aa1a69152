// Stand-in for the control-view interface of the com.yc.video player library (not served by the
// Maven registry). Written from the app's own views that implement it (cn.dorrivio.av.controller.view.Av*View,
// com.yc.video.ui.view.CustomTitleView): a view that BaseVideoController adds on top of the video and keeps
// informed of the player's state.
package com.yc.video.ui.view;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.yc.video.controller.ControlWrapper;

public interface ControlComponent {

    /** Hands the component the wrapper it uses to reach the player and the controller. */
    void setControlWrapper(ControlWrapper controlWrapper);

    View getView();

    /** The controller was shown (true) or hidden (false); anim is the animation to run, or null. */
    void onVisibilityChanged(boolean isVisible, AlphaAnimation anim);

    /** One of the VideoPlayer.STATE_* play states. */
    void onPlayStateChanged(int playState);

    /** One of the VideoPlayer.MODE_* screen modes (1001 normal, 1002 full screen). */
    void onPlayModeChanged(int playMode);

    /** Called about once a second while progress updates run. */
    void onProgressUpdate(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
