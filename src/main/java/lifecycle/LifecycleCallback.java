package lifecycle;

/**
 * Told that a value is recycled (app.m3u8.DownloadManager's is empty). Only what its implementer
 * overrides.
 */
public interface LifecycleCallback {
    void onRecycle(Object value);
}
