package task;

/**
 * Holds the shared settings that app.media3.MultiHolder.get() passes to each new instance.
 */
public final class TaskHost {
    public static final TaskSettings settings = new TaskSettings();

    private TaskHost() {
    }
}
