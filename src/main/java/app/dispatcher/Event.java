package app.dispatcher;

/**
 * An event that a Dispatcher hands on (TaskRunnable kind 13).
 */
public interface Event {
}
