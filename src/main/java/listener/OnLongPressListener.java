package listener;

/**
 * Marks the long-press listener of AvGestureView; it reaches its controller through LongPressHandler.
 */
public interface OnLongPressListener {
}
