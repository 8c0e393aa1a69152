/*
 * Lazily builds one shared Room database, okdownloader.db, from AppContextHolder's context and
 * exposes its VideoTaskDao. getInstance is synchronized, so concurrent first calls create only one
 * instance.
 */
package com.lanlato.downloader.database;

import app.holder.AppContextHolder;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.VideoTaskDao;

public abstract class OkDownloaderDatabase extends RoomDatabase {
    public static OkDownloaderDatabase instance;

    public abstract VideoTaskDao getTaskDao();

    public static synchronized OkDownloaderDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder<OkDownloaderDatabase> builder = Room.databaseBuilder(AppContextHolder.context, OkDownloaderDatabase.class, "okdownloader.db");
            builder.allowMainThreadQueries();
            // A schema version change drops and recreates the tables instead of migrating, so
            // stored tasks are lost.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }
}
