package app.action;

import app.ui.activity.DownloadedVideoActivity;

/**
 * Holds a DownloadedVideoActivity reference and adds no behavior.
 */
public final class ActivityHolder {
    public final DownloadedVideoActivity activity;

    public ActivityHolder(DownloadedVideoActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }
}
