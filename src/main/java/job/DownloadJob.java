package job;

/**
 * A running cache job of the video proxy cache, kept per url; leaving the player cancels it.
 */
public interface DownloadJob {
    void cancel();
}
