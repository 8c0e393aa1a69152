package app.bridge;

import app.progress.ProgressState;

/**
 * The progress message (4) app.download.tasks.TaskRunnable kind 24 sends through
 * ListenerRegistry's handler; only the constructor called.
 */
public final class ProgressMessage {
    public ProgressMessage(ProgressState state) {
    }
}
