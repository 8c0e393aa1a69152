package z.ju.ma.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dbadapter.DeleteAdapter
import dbadapter.InsertAdapter
import dbadapter.SqlStatement
import dbopen.DatabaseOpenDelegate
import java.util.Collections
import app.media3.CacheListener
import app.media3.MultiHolder
import app.media3.ProxyRequest
import media3.SearchHistoryDao

//@formatter:off
@Suppress("KDocUnresolvedReference", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is created once on first access and then
   * reused by every later call on this database.
   */
  private val _historyDao: Lazy<CacheListener> = lazy {
    CacheListener(this)
  }

  private val _offlineHistoryDao: Lazy<ProxyRequest> = lazy {
    val dao = ProxyRequest()
    dao.database = this
    dao.insertAdapter = InsertAdapter(this, 10)
    // result is not stored
    DeleteAdapter(this, 3)
    dao.statement = SqlStatement(this, 24)
    dao
  }

  private val _bookmarkDao: Lazy<MultiHolder> = lazy {
    MultiHolder(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    val dao = SearchHistoryDao()
    dao.database = this
    dao.insertAdapter = InsertAdapter(this, 9)
    // result is not stored
    DeleteAdapter(this, 2)
    dao.statement = SqlStatement(this, 23)
    dao
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room compares these hashes with the one stored in an existing database file when opening it,
    // so they must stay in step with the schema the delegate creates.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseOpenDelegate(this), "9e679c2253b49c1e975319321a9a52e8", "56e1821bedd08d555f63174658c1957c")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers are notified only for changes to these four tables. There are no shadow tables or
    // views, so both maps stay empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryBean", "BookmarkBean", "SearchHistoryBean", "OfflineHistoryBean")
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Each DAO is registered with an empty converter list, so none needs a type converter.
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ProxyRequest::class.java, Collections.emptyList())
    _typeConvertersMap.put(MultiHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(CacheListener::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Always empty, so no automatic migration is generated for any schema version.
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun historyDao(): CacheListener = _historyDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun bookmarkDao(): MultiHolder = _bookmarkDao.value

  public override fun offlineHistoryDao(): ProxyRequest = _offlineHistoryDao.value
}
