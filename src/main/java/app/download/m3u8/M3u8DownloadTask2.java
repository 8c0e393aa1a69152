/*
 * M3u8 download task that drives its work through a BaseDownloadTask parser. stop flags the parser
 * cancelled and then runs the shared cancel, pause flags it paused and clears running, and prepare
 * makes sure the save directory exists.
 */
package app.download.m3u8;

import com.lanlato.cache.downloader.model.CacheTaskItem;

import app.download2.BaseDownloadTask;

import app.media.DownloadTaskHolder;

import app.download.executor.TaskConfig;

import app.config.DownloadManager;

import java.io.File;

public final class M3u8DownloadTask2 extends DownloadTask {

    public BaseDownloadTask parser;
    public volatile boolean running;
    public long startTime;
    public DownloadTaskHolder listener;
    /** Percent done, and the time and bytes of the last progress report (see DownloadTaskHolder). */
    public float progress;
    public long lastUpdateTime;
    public long lastBytes;

    public M3u8DownloadTask2(CacheTaskItem item) {
        super(item);
    }

    @Override
    public final void stop() {
        if (this.parser != null) {
            this.parser.cancelled.set(true);
        }
        cancel();
    }

    @Override
    public final void prepare() {
        taskItem.getClass();
        // The cache root is the queue config's errorMessage.
        taskItem.userAgent = (saveDir = new File(((TaskConfig) DownloadManager.getInstance().config).errorMessage)).getAbsolutePath();
        // mkdir creates only the last path level, so if a parent directory is missing saveDir
        // stays absent.
        if (!saveDir.exists()) saveDir.mkdir();
    }

    @Override
    public final void pause() {
        if (parser != null) {
            parser.paused = true;
            parser.onPause();
        }
        running = false;
    }


}
