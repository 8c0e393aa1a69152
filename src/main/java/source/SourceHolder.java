package source;

/**
 * Holds the source-play screen (VideoDetailActivity) whose next play source kind 15 of
 * app.ui.tasks.TaskRunnable switches to.
 */
public final class SourceHolder {
    public final Object target;

    public SourceHolder(Object target) {
        this.target = target;
    }
}
