package com.lanlato.cache.downloader.utils;

import android.content.Context;

import app.download.executor.TaskConfig;

/**
 * Construction fails with RuntimeException on a null context, after config already holds totalSize
 * 1.
 */
public class VideoDownloadConfig$Builder {

    public final TaskConfig config;

    public VideoDownloadConfig$Builder(Context context) {
        TaskConfig taskConfig = new TaskConfig();
        taskConfig.totalSize = 1;
        this.config = taskConfig;
        if(context == null) {
            throw new RuntimeException("Global application context set error");
        }
        else {
            context.getApplicationContext();
        }
    }
}
