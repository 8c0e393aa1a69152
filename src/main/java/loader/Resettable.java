package loader;

/**
 * Something that can be put back to its start state (app.m3u8.DownloadManager).
 */
public interface Resettable {
    void onReset();
}
