package app.log;

/**
 * The log tag of the task queue.
 */
public final class LogTags {
    public static final String tag = "TaskQueue";

    private LogTags() {
    }
}
