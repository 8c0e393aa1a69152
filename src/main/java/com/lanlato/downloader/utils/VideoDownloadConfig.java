/*
 * Builder creates a DownloadTaskState with maxProgress 1. It also stores the application context
 * in AppContextHolder, and a null context throws a RuntimeException.
 */
package com.lanlato.downloader.utils;

import android.content.Context;

import app.holder.AppContextHolder;

import app.media2.DownloadTaskState;

public class VideoDownloadConfig {
public static class Builder {
    public final DownloadTaskState config = new DownloadTaskState();

    public Builder(Context context) {
        config.maxProgress = 1;
        if (context != null) {
            AppContextHolder.context = context.getApplicationContext();
            return;
        }
        throw new RuntimeException("Global application context set error");
    }

}
}
