/*
 * Maps VideoTaskItem objects to and from rows of the VideoTaskItem table through Room. Each of the
 * three adapters built in the constructor pairs a SQL statement with a bind step. Insert and
 * update share bindColumns, which writes the 42 columns of COLUMNS in order from a given start
 * slot, so the statement text and the binding must list the same columns in the same order.
 * queryList goes the other way: it runs a caller's select and turns each cursor row into an item
 * with readItem, which reads columns by name and skips any the select did not return.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

/**
 * The DAO of the VideoTaskItem table in okdownloader.db: its insert, update and delete adapters
 * and the list query the download manager runs.
 */
public final class VideoTaskDao {
    /** The stored columns after id, in the order the adapters bind them. */
    static final String COLUMNS = "`mUrl`,`mCoverUrl`,`mCoverPath`,`mDownloadCreateTime`,`mTaskState`,`mMimeType`,`mFinalUrl`,`mErrorCode`,`mVideoType`,`mTotalTs`,`mCurTs`,`mSpeed`,`mPercent`,`mDownloadSize`,`mTotalSize`,`mFileHash`,`mSaveDir`,`mIsCompleted`,`mIsInDatabase`,`mLastUpdateTime`,`fileName`,`mFilePath`,`mM3u8FilePath`,`mPaused`,`mName`,`merged`,`header`,`sourceUrl`,`suffix`,`newFile`,`videoLengthStr`,`videoLength`,`estimateSize`,`privateFile`,`groupId`,`quality`,`sort`,`overwrite`,`downloadGroup`,`method`,`sort2`,`createTime`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<VideoTaskItem> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<VideoTaskItem> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<VideoTaskItem> deleteAdapter;

    public VideoTaskDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<VideoTaskItem>(database) {
            @Override
            protected String createQuery() {
                // Placeholder 1 is the id, wrapped in nullif so an item whose id is still 0 is
                // written with a NULL id instead; placeholders 2 to 43 follow COLUMNS.
                return "INSERT OR ABORT INTO `VideoTaskItem` (`id`," + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VideoTaskItem item) {
                statement.bindLong(1, item.id);
                // Slot 1 holds the id, so the 42 columns start at slot 2 and end at slot 43, one
                // per placeholder.
                bindColumns(statement, 2, item);
            }
        };
        // A task row is found by its url, as the helper's lookup does.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoTaskItem>(database) {
            @Override
            protected String createQuery() {
                // The replace puts " = ?" after every column but the last, and the appended " = ?"
                // covers that one: "`a`,`b`" becomes "`a` = ?,`b` = ?". The id is not among the
                // set columns, so an update never changes it.
                return "UPDATE OR ABORT `VideoTaskItem` SET " + COLUMNS.replace("`,`", "` = ?,`") + " = ? WHERE `mUrl` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VideoTaskItem item) {
                bindColumns(statement, 1, item);
                // The set columns fill slots 1 to 42, which leaves 43 for the WHERE url; slot 1
                // writes the url back onto itself.
                bindText(statement, 43, item.mUrl);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<VideoTaskItem>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `VideoTaskItem` WHERE `mUrl` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, VideoTaskItem item) {
                // Only the url is bound, so every row with that url is removed.
                bindText(statement, 1, item.mUrl);
            }
        };
    }

    /**
     * Binds a text column and sends null to bindNull, so a missing value is stored as SQL NULL
     * instead of reaching bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Writes the 42 columns of COLUMNS from slot i onward, in the same order; insert passes 2 and
     * update passes 1. Booleans go in as 1 or 0, and mSpeed and mPercent go in as doubles. A new
     * column has to be added here, to COLUMNS and to the insert's placeholders together.
     */
    static void bindColumns(SupportSQLiteStatement s, int i, VideoTaskItem item) {
        bindText(s, i, item.mUrl);
        bindText(s, i + 1, item.mCoverUrl);
        bindText(s, i + 2, item.mCoverPath);
        s.bindLong(i + 3, item.mDownloadCreateTime);
        s.bindLong(i + 4, item.mTaskState);
        bindText(s, i + 5, item.mMimeType);
        bindText(s, i + 6, item.mFinalUrl);
        s.bindLong(i + 7, item.mErrorCode);
        s.bindLong(i + 8, item.mVideoType);
        s.bindLong(i + 9, item.mTotalTs);
        s.bindLong(i + 10, item.mCurTs);
        s.bindDouble(i + 11, item.mSpeed);
        s.bindDouble(i + 12, item.mPercent);
        s.bindLong(i + 13, item.mDownloadSize);
        s.bindLong(i + 14, item.mTotalSize);
        bindText(s, i + 15, item.mFileHash);
        bindText(s, i + 16, item.mSaveDir);
        s.bindLong(i + 17, item.mIsCompleted ? 1 : 0);
        s.bindLong(i + 18, item.mIsInDatabase ? 1 : 0);
        s.bindLong(i + 19, item.mLastUpdateTime);
        bindText(s, i + 20, item.fileName);
        bindText(s, i + 21, item.mFilePath);
        bindText(s, i + 22, item.mM3u8FilePath);
        s.bindLong(i + 23, item.mPaused ? 1 : 0);
        bindText(s, i + 24, item.mName);
        s.bindLong(i + 25, item.merged ? 1 : 0);
        bindText(s, i + 26, item.header);
        bindText(s, i + 27, item.sourceUrl);
        bindText(s, i + 28, item.suffix);
        s.bindLong(i + 29, item.newFile);
        bindText(s, i + 30, item.videoLengthStr);
        s.bindLong(i + 31, item.videoLength);
        s.bindLong(i + 32, item.estimateSize);
        s.bindLong(i + 33, item.privateFile ? 1 : 0);
        bindText(s, i + 34, item.groupId);
        bindText(s, i + 35, item.quality);
        s.bindLong(i + 36, item.sort);
        s.bindLong(i + 37, item.overwrite ? 1 : 0);
        bindText(s, i + 38, item.downloadGroup);
        bindText(s, i + 39, item.method);
        s.bindLong(i + 40, item.sort2);
        s.bindLong(i + 41, item.createTime);
    }

    /**
     * Runs a select over the VideoTaskItem table and maps every row; columns the select leaves
     * out keep the item's defaults.
     */
    public ArrayList<VideoTaskItem> queryList(String sql) {
        // The query is acquired with zero arguments, so sql must carry its values inline and have
        // no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // The list is sized to the row count, and a select with no rows returns an empty list,
            // not null.
            ArrayList<VideoTaskItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(readItem(cursor));
            }
            return items;
        } finally {
            // Runs after success and after failure alike: it closes the cursor and gives the query
            // back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads a text column by name; a column the select didn't return (index -1) or a NULL value
     * gives fallback.
     */
    static String text(Cursor c, String column, String fallback) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? fallback : c.getString(index);
    }

    /**
     * Works like text but for integers, and only a missing column falls back; a NULL value is not
     * checked and goes straight to getLong.
     */
    static long number(Cursor c, String column, long fallback) {
        int index = c.getColumnIndex(column);
        return index < 0 ? fallback : c.getLong(index);
    }

    static VideoTaskItem readItem(Cursor c) {
        // Each field falls back to the value the new item already holds, so columns missing from
        // the select keep the item's defaults; with SELECT mUrl, mTaskState only those two are
        // read. A missing url column builds the item with a null url.
        VideoTaskItem item = new VideoTaskItem(text(c, "mUrl", null));
        // The stored id is read as a long and narrowed to int here, as the other int fields below
        // are.
        item.id = (int) number(c, "id", item.id);
        item.mCoverUrl = text(c, "mCoverUrl", item.mCoverUrl);
        item.mCoverPath = text(c, "mCoverPath", item.mCoverPath);
        item.mDownloadCreateTime = number(c, "mDownloadCreateTime", item.mDownloadCreateTime);
        item.mTaskState = (int) number(c, "mTaskState", item.mTaskState);
        item.mMimeType = text(c, "mMimeType", item.mMimeType);
        item.mFinalUrl = text(c, "mFinalUrl", item.mFinalUrl);
        item.mErrorCode = (int) number(c, "mErrorCode", item.mErrorCode);
        item.mVideoType = (int) number(c, "mVideoType", item.mVideoType);
        item.mTotalTs = (int) number(c, "mTotalTs", item.mTotalTs);
        item.mCurTs = (int) number(c, "mCurTs", item.mCurTs);
        // mSpeed and mPercent are read as floats by index, with no NULL check of the kind text
        // makes.
        int speed = c.getColumnIndex("mSpeed");
        if (speed >= 0) {
            item.mSpeed = c.getFloat(speed);
        }
        int percent = c.getColumnIndex("mPercent");
        if (percent >= 0) {
            item.mPercent = c.getFloat(percent);
        }
        item.mDownloadSize = number(c, "mDownloadSize", item.mDownloadSize);
        item.mTotalSize = number(c, "mTotalSize", item.mTotalSize);
        item.mFileHash = text(c, "mFileHash", item.mFileHash);
        item.mSaveDir = text(c, "mSaveDir", item.mSaveDir);
        // A boolean is true for any nonzero value. When the column is missing, the current flag is
        // first turned into 1 or 0 so that it comes back unchanged.
        item.mIsCompleted = number(c, "mIsCompleted", item.mIsCompleted ? 1 : 0) != 0;
        item.mIsInDatabase = number(c, "mIsInDatabase", item.mIsInDatabase ? 1 : 0) != 0;
        item.mLastUpdateTime = number(c, "mLastUpdateTime", item.mLastUpdateTime);
        // fileName is set through setFileName, while the other fields are assigned directly.
        item.setFileName(text(c, "fileName", item.fileName));
        item.mFilePath = text(c, "mFilePath", item.mFilePath);
        item.mM3u8FilePath = text(c, "mM3u8FilePath", item.mM3u8FilePath);
        item.mPaused = number(c, "mPaused", item.mPaused ? 1 : 0) != 0;
        item.mName = text(c, "mName", item.mName);
        item.merged = number(c, "merged", item.merged ? 1 : 0) != 0;
        item.header = text(c, "header", item.header);
        item.sourceUrl = text(c, "sourceUrl", item.sourceUrl);
        item.suffix = text(c, "suffix", item.suffix);
        item.newFile = (int) number(c, "newFile", item.newFile);
        item.videoLengthStr = text(c, "videoLengthStr", item.videoLengthStr);
        item.videoLength = number(c, "videoLength", item.videoLength);
        item.estimateSize = number(c, "estimateSize", item.estimateSize);
        item.privateFile = number(c, "privateFile", item.privateFile ? 1 : 0) != 0;
        item.groupId = text(c, "groupId", item.groupId);
        item.quality = text(c, "quality", item.quality);
        item.sort = (int) number(c, "sort", item.sort);
        item.overwrite = number(c, "overwrite", item.overwrite ? 1 : 0) != 0;
        item.downloadGroup = text(c, "downloadGroup", item.downloadGroup);
        item.method = text(c, "method", item.method);
        item.sort2 = (int) number(c, "sort2", item.sort2);
        item.createTime = number(c, "createTime", item.createTime);
        return item;
    }
}
