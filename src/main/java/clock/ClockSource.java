package clock;

/**
 * A source of the device's elapsed real time (app.m3u8.DownloadManager).
 */
public interface ClockSource {
    long getElapsedRealtime();
}
