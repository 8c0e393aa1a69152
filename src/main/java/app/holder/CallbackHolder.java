package app.holder;

/**
 * Holds the callback a background result is handed to (app.download.tasks.TaskRunnable kinds 0, 1,
 * 13 and 14).
 */
public class CallbackHolder {
    public Object callback;
}
