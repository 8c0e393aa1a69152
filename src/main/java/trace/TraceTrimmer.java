package trace;

/**
 * Shortens an oversized stack trace (app.m3u8.DownloadManager keeps its first and last frames).
 */
public interface TraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
