package listener;

/**
 * Marks the speed listener of AvGestureView; it reaches its controller through SpeedChangeHandler.
 */
public interface OnSpeedChangeListener {
}
