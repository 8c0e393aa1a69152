package app.action;

/**
 * An entry of the cache queue's pendingTasks map (app.config.DownloadManager), keyed by url.
 */
public final class TaskEntry {
}
