package media3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import z.ju.ma.db.SearchHistoryBean;

/**
 * DAO of the SearchHistoryBean table. AppDatabase_Impl fills the three fields; the callers run
 * the statements themselves.
 */
public final class SearchHistoryDao {
    public RoomDatabase database;
    public EntityInsertionAdapter<SearchHistoryBean> insertAdapter;
    // delete from SearchHistoryBean
    public SharedSQLiteStatement statement;
}
