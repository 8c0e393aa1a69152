// Stand-in for the gesture-component interface of the com.yc.video player library (not served by the
// Maven registry). Written from its one implementation, cn.dorrivio.av.controller.view.AvGestureView:
// BaseVideoController reports the touch gestures it detects on the video to it.
package com.yc.video.ui.view;

public interface GestureControl extends ControlComponent {

    /** A slide (brightness, volume or seek) begins. */
    void onGestureEnd();

    /** The finger is lifted after a slide or a long press. */
    void onLongPressEnd();

    /** A long press begins. */
    void onLongPressStart();

    /** A horizontal slide moves the target position; the controller does not seek itself, the view applies the target. */
    void onSeekChanged(int targetPos, int currentPos, int maxPos);

    void onBrightnessChanged(int percent);

    void onVolumeChanged(int percent);
}
