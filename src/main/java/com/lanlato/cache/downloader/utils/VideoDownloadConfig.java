/*
 * Builder creates a TaskConfig with totalSize set to 1 and stores it in config, then throws a
 * RuntimeException when the given context is null.
 */
package com.lanlato.cache.downloader.utils;

import android.content.Context;

import app.download.executor.TaskConfig;

public class VideoDownloadConfig {
public static class Builder {

    public final TaskConfig config;

    public Builder(Context context) {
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
}
