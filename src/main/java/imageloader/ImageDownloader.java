package imageloader;

import event.TaskCallback;

/**
 * The image downloader, one per process, configured at start-up.
 */
public final class ImageDownloader {
    private static volatile ImageDownloader instance;

    public ImageDownloadConfig config;
    public TaskCallback callback;

    public static ImageDownloader getInstance() {
        if (instance == null) {
            synchronized (ImageDownloader.class) {
                if (instance == null) {
                    instance = new ImageDownloader();
                }
            }
        }
        return instance;
    }
}
