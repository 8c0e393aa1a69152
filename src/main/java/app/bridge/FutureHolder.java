package app.bridge;

/**
 * Holds the future a callable's result or failure is set on (app.download.tasks.TaskRunnable kind 5).
 */
public class FutureHolder {
    public Object future;
}
