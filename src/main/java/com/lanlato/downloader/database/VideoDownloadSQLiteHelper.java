package com.lanlato.downloader.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open helper of okdownloader.db for VideoDownloadDatabaseHelper: the writable database is
 * the one the Room database OkDownloaderDatabase opens.
 */
public class VideoDownloadSQLiteHelper {

    public VideoDownloadSQLiteHelper(Context context) {
    }

    public SupportSQLiteDatabase getWritableDatabase() {
        return OkDownloaderDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }
}
