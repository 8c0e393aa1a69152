package download;

import android.os.Handler;

import com.lanlato.downloader.database.VideoDownloadDatabaseHelper;

import app.media2.DownloadTaskState;

/**
 * The user download manager, one per process: its settings, the task database and the handler on
 * its state thread are set by the application at start-up.
 */
public final class DownloadManager {
    private static volatile DownloadManager instance;

    public String dirName;
    public DownloadTaskState config;
    public VideoDownloadDatabaseHelper databaseHelper;
    public Handler stateHandler;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }
}
