package app.action;

import app.ui.activity.OfflineTaskActivity;

/**
 * Holds a OfflineTaskActivity reference and adds no behavior.
 */
public final class ActivityHolder {
    public final OfflineTaskActivity activity;

    public ActivityHolder(OfflineTaskActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }
}
