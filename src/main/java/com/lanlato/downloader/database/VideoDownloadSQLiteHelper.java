package com.lanlato.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the downloader's own SQLite file; VideoDownloadDatabaseHelper.save checks it is writable
 * before it stores a task (the tasks themselves go to okdownloader.db through Room).
 */
public class VideoDownloadSQLiteHelper extends SQLiteOpenHelper {

    public VideoDownloadSQLiteHelper(Context context) {
        super(context, "video_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
