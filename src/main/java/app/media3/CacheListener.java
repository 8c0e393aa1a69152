/*
 * Keeps play-history rows of the HistoryBean table and also serves as the confirm listener of the
 * download screen's delete dialog. Each constructor fits one role: only the RoomDatabase one sets
 * database, insertAdapter and deleteStatement, so insert, getRecord and deleteById need an
 * instance built that way. The dialog constructor fills only activity, dialog and item, which
 * onCancel and onConfirm read. Writes run inside a transaction that commits only when
 * setTransactionSuccessful was reached before endTransaction.
 */
package app.media3;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import z.ju.ma.db.HistoryBean;

/**
 * DAO of the HistoryBean table (play history of jinri.db); also the listener of the download
 * screen's "delete this task" dialog (the four-argument constructor).
 */
public final class CacheListener implements app.widget.DialogListener {
    /**
     * Non-null only when built by the RoomDatabase constructor; the DAO methods read it without a
     * check.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryBean> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;
    public app.ui.activity.DownloadManageActivity activity;
    public app.widget.ConfirmDialog dialog;
    public com.lanlato.downloader.model.VideoTaskItem item;

    public CacheListener(boolean flag, app.ui.activity.DownloadManageActivity activity, app.widget.ConfirmDialog dialog, com.lanlato.downloader.model.VideoTaskItem item) {
        this.database = null;
        this.insertAdapter = null;
        this.deleteStatement = null;
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    /**
     * The delete button, as in the other delete dialogs: the loading dialog shows while the task
     * is removed off the main thread (DownloadDialogTask kind 0), then the row goes.
     */
    @Override
    public void onCancel() {
        activity.showDeleteDialog();
        app.net.BackgroundExecutor.execute(new app.action.DownloadDialogTask(activity.deleteListener, item, 0));
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    /**
     * What app.media.loader.ResourceHolder.get builds from its three providers; it holds none of
     * them.
     */
    public CacheListener(app.provider.CacheConfig config, com.google.android.gms.internal.ads._im9zrp value, app.provider.CacheStore store) {
        // All three DAO fields stay null here, so the DAO methods cannot be called on such an
        // instance.
        this.database = null;
        this.insertAdapter = null;
        this.deleteStatement = null;
    }

    public CacheListener(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HistoryBean>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a second insert with the same key overwrite the row, so insert
                // also updates; the eleven placeholders follow the column order that bind fills.
                return "INSERT OR REPLACE INTO `HistoryBean` (`id`,`title`,`pic`,`year`,`area`,`class_a`,`progress`,`currentPosition`,`episodeIndex`,`sourceIndex`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryBean entity) {
                // The id goes through bindString directly, not bindText, so an entity must carry a
                // non-null id.
                statement.bindString(1, entity.id);
                bindText(statement, 2, entity.title);
                bindText(statement, 3, entity.pic);
                statement.bindLong(4, entity.year);
                bindText(statement, 5, entity.area);
                bindText(statement, 6, entity.class_a);
                // The float progress is widened to double for binding; getRecord reads it back
                // with getFloat.
                statement.bindDouble(7, entity.progress);
                statement.bindLong(8, entity.currentPosition);
                statement.bindLong(9, entity.episodeIndex);
                statement.bindLong(10, entity.sourceIndex);
                statement.bindLong(11, entity.timestamp);
            }
        };
        // One compiled statement is shared; deleteById acquires it and must release it after each
        // use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "delete from HistoryBean where id=?";
            }
        };
    }

    /**
     * Text columns accept null by binding SQL NULL, since bindString itself takes no null.
     */
    static void bindText(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insert(HistoryBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The saved record of one title, or null when it has none.
     */
    public HistoryBean getRecord(String id) {
        // The query comes from Room's pool with one argument slot and goes back to the pool in the
        // finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HistoryBean where id=?", 1);
        bindText(query, 1, id);
        database.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied into memory first.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            HistoryBean bean = null;
            // Only the first row is read; with no matching row the method returns null.
            if (cursor.moveToFirst()) {
                bean = new HistoryBean();
                bean.id = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                int index = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                // Nullable text columns are checked with isNull so a NULL stays null instead of
                // being read as a string.
                bean.title = cursor.isNull(index) ? null : cursor.getString(index);
                index = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
                bean.pic = cursor.isNull(index) ? null : cursor.getString(index);
                bean.year = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "year"));
                index = CursorUtil.getColumnIndexOrThrow(cursor, "area");
                bean.area = cursor.isNull(index) ? null : cursor.getString(index);
                index = CursorUtil.getColumnIndexOrThrow(cursor, "class_a");
                bean.class_a = cursor.isNull(index) ? null : cursor.getString(index);
                bean.progress = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "progress"));
                bean.currentPosition = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "currentPosition"));
                bean.episodeIndex = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "episodeIndex"));
                bean.sourceIndex = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sourceIndex"));
                bean.timestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timestamp"));
            }
            return bean;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when a column
            // lookup throws.
            cursor.close();
            query.release();
        }
    }

    public void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        // The statement is bound outside the transaction; an id with no row deletes nothing and
        // raises no error.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        bindText(statement, 1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction so the shared statement is free again for the
            // next call even when the delete throws.
            deleteStatement.release(statement);
        }
    }
}
