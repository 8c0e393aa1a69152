/*
 * Keeps download tasks in the Room database. save inserts a VideoTaskItem that is neither flagged
 * as stored nor found by URL, and otherwise updates it through the DAO's update adapter. insert
 * and the update in save each run inside a begin, setTransactionSuccessful, endTransaction block
 * on the DAO's database, so a write that throws is rolled back. exists runs a query by URL, maps
 * the first matching row column by column into a VideoTaskItem, and reports only whether a row was
 * found. save first asks the SQLite helper for a writable database, so the helper must have been
 * built by the constructor from a non-null context.
 */
package com.lanlato.downloader.database;

import android.content.Context;
import android.database.Cursor;

import com.lanlato.downloader.model.VideoTaskItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import dao.VideoTaskDao;

/**
 * 下载的任务在数据库中的保存
 */
public class VideoDownloadDatabaseHelper {

    /**
     * Set only when the constructor gets a non-null context; otherwise it stays null and save
     * throws a NullPointerException on its first line.
     */
    public VideoDownloadSQLiteHelper sqliteHelper;

    public VideoDownloadDatabaseHelper(Context context) {
        if (context == null) {
            return;
        }
        sqliteHelper = new VideoDownloadSQLiteHelper(context);
    }

    /**
     * Adds the item as a new row. endTransaction in the finally block commits only if
     * setTransactionSuccessful was reached, so an insert that throws leaves the table unchanged.
     * What happens on a duplicate key depends on the DAO's insert adapter.
     */
    public static void insert(VideoTaskItem videoTaskItem) {
        String name = videoTaskItem.mName;
        VideoTaskDao videoTaskDao = OkDownloaderDatabase.getInstance().getTaskDao();
        // The DAO's database field is cast to the concrete database class, and
        // assertNotSuspendingTransaction checks that no suspending transaction is open on this
        // thread before the blocking transaction starts.
        RoomDatabase database = (OkDownloaderDatabase_Impl) videoTaskDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) videoTaskDao.insertAdapter).insert(videoTaskItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true when at least one row has mUrl equal to the item's URL. A null URL is bound as
     * NULL, and SQL's = never matches NULL, so that case always returns false.
     */
    public static boolean exists(VideoTaskItem videoTaskItem) {
        VideoTaskDao videoTaskDao = OkDownloaderDatabase.getInstance().getTaskDao();
        String url = videoTaskItem.mUrl;
        // acquire takes a pooled query with one bind slot; the finally block releases it again
        // after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from VideoTaskItem WHERE mUrl=?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        RoomDatabase database = (OkDownloaderDatabase_Impl) videoTaskDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        VideoTaskItem item;
        try {
            // Each index lookup throws if the result lacks that column, so a table missing any of
            // these columns makes exists throw instead of returning false.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mUrl");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCoverUrl");
            int coverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCoverPath");
            int downloadCreateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mDownloadCreateTime");
            int taskStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTaskState");
            int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mMimeType");
            int finalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mFinalUrl");
            int errorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mErrorCode");
            int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mVideoType");
            int totalTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTotalTs");
            int curTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mCurTs");
            int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mSpeed");
            int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPercent");
            int downloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mDownloadSize");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mTotalSize");
            int fileHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mFileHash");
            int saveDirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mSaveDir");
            int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mIsCompleted");
            int isInDatabaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mIsInDatabase");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mLastUpdateTime");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mFilePath");
            int m3u8FilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mM3u8FilePath");
            int pausedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mPaused");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mName");
            int mergedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merged");
            int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
            int sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
            int suffixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suffix");
            int newFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newFile");
            int videoLengthStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoLengthStr");
            int videoLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoLength");
            int estimateSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimateSize");
            int privateFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateFile");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            int overwriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overwrite");
            int downloadGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadGroup");
            int methodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "method");
            int sort2Index = CursorUtil.getColumnIndexOrThrow(cursor, "sort2");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            // Only the first row is read; further rows with the same URL are ignored. An empty
            // result leaves item null.
            if (cursor.moveToFirst()) {
                // The URL column goes to the constructor and every other column is assigned
                // afterwards, with text columns kept null when the stored value is NULL.
                String itemUrl = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                item = new VideoTaskItem(itemUrl);
                item.id = cursor.getInt(idIndex);
                if (cursor.isNull(coverUrlIndex)) {
                    item.mCoverUrl = null;
                } else {
                    item.mCoverUrl = cursor.getString(coverUrlIndex);
                }
                if (cursor.isNull(coverPathIndex)) {
                    item.mCoverPath = null;
                } else {
                    item.mCoverPath = cursor.getString(coverPathIndex);
                }
                item.mDownloadCreateTime = cursor.getLong(downloadCreateTimeIndex);
                item.mTaskState = cursor.getInt(taskStateIndex);
                if (cursor.isNull(mimeTypeIndex)) {
                    item.mMimeType = null;
                } else {
                    item.mMimeType = cursor.getString(mimeTypeIndex);
                }
                if (cursor.isNull(finalUrlIndex)) {
                    item.mFinalUrl = null;
                } else {
                    item.mFinalUrl = cursor.getString(finalUrlIndex);
                }
                item.mErrorCode = cursor.getInt(errorCodeIndex);
                item.mVideoType = cursor.getInt(videoTypeIndex);
                item.mTotalTs = cursor.getInt(totalTsIndex);
                item.mCurTs = cursor.getInt(curTsIndex);
                item.mSpeed = cursor.getFloat(speedIndex);
                item.mPercent = cursor.getFloat(percentIndex);
                item.mDownloadSize = cursor.getLong(downloadSizeIndex);
                item.mTotalSize = cursor.getLong(totalSizeIndex);
                if (cursor.isNull(fileHashIndex)) {
                    item.mFileHash = null;
                } else {
                    item.mFileHash = cursor.getString(fileHashIndex);
                }
                if (cursor.isNull(saveDirIndex)) {
                    item.mSaveDir = null;
                } else {
                    item.mSaveDir = cursor.getString(saveDirIndex);
                }
                // Booleans are stored as integers and any non-zero value reads as true: 1 gives
                // true, 0 gives false.
                item.mIsCompleted = cursor.getInt(isCompletedIndex) != 0;
                item.mIsInDatabase = cursor.getInt(isInDatabaseIndex) != 0;
                item.mLastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                item.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                if (cursor.isNull(filePathIndex)) {
                    item.mFilePath = null;
                } else {
                    item.mFilePath = cursor.getString(filePathIndex);
                }
                if (cursor.isNull(m3u8FilePathIndex)) {
                    item.mM3u8FilePath = null;
                } else {
                    item.mM3u8FilePath = cursor.getString(m3u8FilePathIndex);
                }
                item.mPaused = cursor.getInt(pausedIndex) != 0;
                if (cursor.isNull(nameIndex)) {
                    item.mName = null;
                } else {
                    item.mName = cursor.getString(nameIndex);
                }
                item.merged = cursor.getInt(mergedIndex) != 0;
                if (cursor.isNull(headerIndex)) {
                    item.header = null;
                } else {
                    item.header = cursor.getString(headerIndex);
                }
                if (cursor.isNull(sourceUrlIndex)) {
                    item.sourceUrl = null;
                } else {
                    item.sourceUrl = cursor.getString(sourceUrlIndex);
                }
                if (cursor.isNull(suffixIndex)) {
                    item.suffix = null;
                } else {
                    item.suffix = cursor.getString(suffixIndex);
                }
                item.newFile = cursor.getInt(newFileIndex);
                if (cursor.isNull(videoLengthStrIndex)) {
                    item.videoLengthStr = null;
                } else {
                    item.videoLengthStr = cursor.getString(videoLengthStrIndex);
                }
                item.videoLength = cursor.getLong(videoLengthIndex);
                item.estimateSize = cursor.getLong(estimateSizeIndex);
                item.privateFile = cursor.getInt(privateFileIndex) != 0;
                if (cursor.isNull(groupIdIndex)) {
                    item.groupId = null;
                } else {
                    item.groupId = cursor.getString(groupIdIndex);
                }
                if (cursor.isNull(qualityIndex)) {
                    item.quality = null;
                } else {
                    item.quality = cursor.getString(qualityIndex);
                }
                item.sort = cursor.getInt(sortIndex);
                item.overwrite = cursor.getInt(overwriteIndex) != 0;
                if (cursor.isNull(downloadGroupIndex)) {
                    item.downloadGroup = null;
                } else {
                    item.downloadGroup = cursor.getString(downloadGroupIndex);
                }
                if (cursor.isNull(methodIndex)) {
                    item.method = null;
                } else {
                    item.method = cursor.getString(methodIndex);
                }
                item.sort2 = cursor.getInt(sort2Index);
                item.createTime = cursor.getLong(createTimeIndex);
            } else {
                item = null;
            }
        } finally {
            // Both calls run even when a column lookup throws, so neither the cursor nor the
            // pooled query is left open.
            cursor.close();
            query.release();
        }
        // The mapped item is not returned; only whether a row was found.
        return item != null;
    }

    /**
     * Writes one task: a new row when the item is neither flagged as stored nor found by URL,
     * otherwise an update through the DAO.
     */
    public final void save(final VideoTaskItem videoTaskItem) {
        // A null writable database makes save return without writing anything.
        if (sqliteHelper.getWritableDatabase() == null) {
            return;
        }

        // The flag is tested first, so the URL query runs only for items not already flagged as
        // stored. Example: a new item whose URL is not in the table is inserted; saving it again
        // while the flag is still false finds the URL and takes the update branch instead.
        if (!videoTaskItem.isInDatabase() && !exists(videoTaskItem)) {
            insert(videoTaskItem);
        } else {
            // The update runs in its own transaction on the same shared database, committed only
            // after handle returns without throwing.
            VideoTaskDao videoTaskDao = OkDownloaderDatabase.getInstance().getTaskDao();
            RoomDatabase database = (OkDownloaderDatabase_Impl) videoTaskDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                EntityDeletionOrUpdateAdapter updateAdapter = (EntityDeletionOrUpdateAdapter) videoTaskDao.updateAdapter;
                // handle takes a statement from the adapter, binds the item, runs the update and
                // releases the statement, even if bind or the update throws.
                updateAdapter.handle(videoTaskItem);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }


}
