/*
 * Room database implementation over the HistoryBean, BookmarkBean, SearchHistoryBean and
 * OfflineHistoryBean tables. createOpenHelper supplies the schema version 2 DDL, drop logic,
 * lifecycle callbacks and a check that each table exists. The invalidation tracker watches the
 * same four tables. Each DAO is created lazily by its getter, and two of them are assembled here
 * by filling fields with insert adapters and shared statements bound to this database.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums.
 */
package z.ju.ma.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Collections
import app.media3.CacheListener
import app.media3.MultiHolder
import app.media3.ProxyRequest
import media3.SearchHistoryDao

//@formatter:off
@Suppress("KDocUnresolvedReference", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Lazy, so each DAO is created on the first getter call and the same instance is returned
   * afterwards. Kotlin's default synchronized lazy prevents concurrent first calls from building
   * two instances.
   */
  private val _historyDao: Lazy<CacheListener> = lazy {
    CacheListener(this)
  }

  private val _offlineHistoryDao: Lazy<ProxyRequest> = lazy {
    val dao = ProxyRequest()
    dao.first = this
    dao.second = object : EntityInsertionAdapter<OfflineHistoryBean>(this) {
      // INSERT OR REPLACE makes an insert with an existing id overwrite that row instead of
      // failing, because id is the primary key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineHistoryBean` (`id`,`name`,`curProgress`,`last_view_time`,`filepath`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OfflineHistoryBean) {
        statement.bindString(1, entity.id)
        // name and filepath are nullable columns, so they go through bindText. id is NOT NULL and
        // is bound directly.
        bindText(statement, 2, entity.name)
        statement.bindLong(3, entity.curProgress)
        statement.bindLong(4, entity.lastViewTime)
        bindText(statement, 5, entity.filepath)
      }
    }
    // result is not stored
    object : EntityDeletionOrUpdateAdapter<OfflineHistoryBean>(this) {
      protected override fun createQuery(): String = "DELETE FROM `OfflineHistoryBean` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OfflineHistoryBean) {
        statement.bindString(1, entity.id)
      }
    }
    // SharedSQLiteStatement reuses one compiled statement across calls; the caller binds the
    // filepath to its single placeholder.
    dao.third = object : SharedSQLiteStatement(this) {
      protected override fun createQuery(): String = "delete from OfflineHistoryBean where filepath=?"
    }
    dao
  }

  private val _bookmarkDao: Lazy<MultiHolder> = lazy {
    MultiHolder(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    val dao = SearchHistoryDao()
    dao.database = this
    dao.insertAdapter = object : EntityInsertionAdapter<SearchHistoryBean>(this) {
      // keyword is the primary key, so saving the same keyword again replaces its row and
      // refreshes its time rather than adding a duplicate.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchHistoryBean` (`keyword`,`time`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryBean) {
        statement.bindString(1, entity.keyword)
        statement.bindLong(2, entity.time)
      }
    }
    // result is not stored
    object : EntityDeletionOrUpdateAdapter<SearchHistoryBean>(this) {
      protected override fun createQuery(): String = "DELETE FROM `SearchHistoryBean` WHERE `keyword` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryBean) {
        statement.bindString(1, entity.keyword)
      }
    }
    dao.statement = object : SharedSQLiteStatement(this) {
      // Deletes every search-history row and has no placeholder to bind.
      protected override fun createQuery(): String = "delete from SearchHistoryBean"
    }
    dao
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 2 is the schema version, and the two hash strings passed after the delegate let Room detect
    // an on-disk schema that does not match this code.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBean` (`id` TEXT NOT NULL, `title` TEXT, `pic` TEXT, `year` INTEGER NOT NULL, `area` TEXT, `class_a` TEXT, `progress` REAL NOT NULL, `currentPosition` INTEGER NOT NULL, `episodeIndex` INTEGER NOT NULL, `sourceIndex` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkBean` (`id` TEXT NOT NULL, `thumb` TEXT, `title` TEXT, `classa` TEXT, `year` INTEGER NOT NULL, `time` INTEGER NOT NULL, `area` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryBean` (`keyword` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`keyword`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineHistoryBean` (`id` TEXT NOT NULL, `name` TEXT, `curProgress` INTEGER NOT NULL, `last_view_time` INTEGER NOT NULL, `filepath` TEXT, PRIMARY KEY(`id`))")
        // room_master_table holds the identity hash that RoomOpenHelper compares on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e679c2253b49c1e975319321a9a52e8')")
      }

      // Used for destructive migration; callbacks are notified only after the tables are dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `HistoryBean`")
        db.execSQL("DROP TABLE IF EXISTS `BookmarkBean`")
        db.execSQL("DROP TABLE IF EXISTS `SearchHistoryBean`")
        db.execSQL("DROP TABLE IF EXISTS `OfflineHistoryBean`")
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // those callbacks see a ready database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Only checks that each table has at least one column, that is, that it exists. Column
        // names and types are not compared.
        for (table in arrayOf("HistoryBean", "BookmarkBean", "SearchHistoryBean", "OfflineHistoryBean")) {
          val found = TableInfo.read(db, table)
          if (found.columns.isEmpty()) {
            return RoomOpenHelper.ValidationResult(false, table + " missing")
          }
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9e679c2253b49c1e975319321a9a52e8", "56e1821bedd08d555f63174658c1957c")
    // config.name sets the file name, and the factory in config decides how SQLite is actually
    // opened.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so both maps are empty.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryBean", "BookmarkBean", "SearchHistoryBean", "OfflineHistoryBean")
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Each DAO class maps to an empty list because none of them needs a type converter.
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProxyRequest::class.java, Collections.emptyList())
    _typeConvertersMap.put(MultiHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(CacheListener::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so either every table is emptied or, on an
      // exception, none are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `HistoryBean`")
      _db.execSQL("DELETE FROM `BookmarkBean`")
      _db.execSQL("DELETE FROM `SearchHistoryBean`")
      _db.execSQL("DELETE FROM `OfflineHistoryBean`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally even after a failure. A full WAL checkpoint writes logged pages back to
      // the main file, and VACUUM then compacts it. VACUUM runs only when no outer transaction is
      // open, since it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps null to SQL NULL because bindString takes a non-null String. For example, an entity with
   * name == null stores NULL in column 2.
   */
  private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindString(index, value)
    }
  }

  /**
   * Each getter returns the single lazily created DAO for this database instance.
   */
  public override fun historyDao(): CacheListener = _historyDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun bookmarkDao(): MultiHolder = _bookmarkDao.value

  public override fun offlineHistoryDao(): ProxyRequest = _offlineHistoryDao.value
}
