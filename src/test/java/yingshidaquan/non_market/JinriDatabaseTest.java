/*
 * Exercises the app's Room database under Robolectric with the app's base application. One test
 * writes a search-history row through the DAO's insert adapter inside a hand-run transaction, then
 * reads it back with a raw newest-first query. The other test inserts a bookmark, looks it up and
 * deletes it by its string id. After each test the shared database is closed and its static
 * instance cleared.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.lanlato.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.media3.MultiHolder;
import media3.SearchHistoryDao;
import z.ju.ma.db.AppDatabase;
import z.ju.ma.db.BookmarkBean;
import z.ju.ma.db.SearchHistoryBean;

/**
 * jinri.db through the app's DAOs: a search word saved as SearchHistoryLayout saves it and read
 * back with SearchActivity's query; a bookmark added, found and removed as the detail screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JinriDatabaseTest {
    @After
    public void closeDatabase() {
        AppDatabase.getInstance().close();
        // Clearing the static field after closing keeps a later test from being handed this closed
        // database object.
        AppDatabase.instance = null;
    }

    @Test
    public void searchWordIsSavedAndReadBack() {
        SearchHistoryDao dao = AppDatabase.getInstance().searchHistoryDao();
        SearchHistoryBean record = new SearchHistoryBean();
        record.keyword = "hello";
        record.time = System.currentTimeMillis();
        // Performs the steps of a Room insert by hand: check, begin, insert, mark successful, then
        // end in finally, so a failed insert is rolled back and not committed.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(record);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }

        // Acquires a pooled query with zero bind arguments; the release in the finally returns it
        // to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from SearchHistoryBean ORDER BY time DESC limit 10", 0);
        Cursor cursor = dao.database.query(query);
        try {
            // A count of exactly 1 means only this record is in the table.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("hello", cursor.getString(cursor.getColumnIndexOrThrow("keyword")));
            assertEquals(record.time, cursor.getLong(cursor.getColumnIndexOrThrow("time")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Test
    public void bookmarkIsAddedFoundAndDeleted() {
        MultiHolder dao = AppDatabase.getInstance().bookmarkDao();
        BookmarkBean entity = new BookmarkBean();
        entity.id = "42";
        entity.title = "title";
        entity.year = 2020;
        entity.time = 1000L;
        dao.insert(entity);

        BookmarkBean found = dao.findBookmarkById("42");
        assertNotNull(found);
        assertEquals("title", found.title);
        assertEquals(2020, found.year);
        // area was never set on the entity, so it reads back as null.
        assertNull(found.area);

        dao.deleteByKey("42");
        // After the delete, the same lookup returns null rather than a stale row.
        assertNull(dao.findBookmarkById("42"));
    }
}
