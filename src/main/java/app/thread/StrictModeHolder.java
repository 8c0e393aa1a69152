package app.thread;

/**
 * How a pool thread runs its task (TaskRunnable kind 7): strictMode forbids network access on it,
 * logger is told of a task that throws.
 */
public final class StrictModeHolder {
    public boolean strictMode;
    public Object logger;
}
