package com.lanlato.downloader.database

import android.content.Context
import androidx.sqlite.db.`SupportSQLiteOpenHelper$Configuration$Builder`
import dao.VideoTaskDao
import roomdb.DatabaseConfiguration
import roomdb.InvalidationTracker
import roomdb.OpenHelper
import sqliteconfig.OpenHelperConfiguration
import sqlitehelper.AdLoader
import workimpl.OpenHelperCallback
import java.util.Collections

public class OkDownloaderDatabase_Impl : OkDownloaderDatabase() {
	@Volatile
	@JvmField
	public var _videoTaskDao: VideoTaskDao? = null

	public override fun createOpenHelper(config: DatabaseConfiguration): AdLoader {
      val openHelper = OpenHelper(
          config,
          OpenHelperCallback(this),
          "8649efa8923f8f5d79729c770c40cc88",
          "4cb0a9f7de211ae967b4ac4843d3e0b1",
      )
      val context: Context = config.context
      val builder = `SupportSQLiteOpenHelper$Configuration$Builder`(context)
      builder.i_rmz9p = config.name
      builder.i_rmpz9 = openHelper
      val configuration: OpenHelperConfiguration = builder.i_rmzp9()
      return config.sqliteOpenHelperFactory.create(configuration)
    }

	/**
	 * Only the VideoTaskItem table is tracked; the two empty maps register no shadow tables and no
	 * views.
	 */
	public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "VideoTaskItem")

	public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
      // VideoTaskDao is registered with an empty list, so no type converters are required for it.
      _typeConvertersMap.put(VideoTaskDao::class.java, Collections.emptyList())
      return _typeConvertersMap
    }

	public override fun getRequiredAutoMigrationSpecs(): Set<Any> {
      val _autoMigrationSpecsSet: MutableSet<Any> = HashSet()
      return _autoMigrationSpecsSet
    }

	public override fun createAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<*, *>): List<Any> {
      val _autoMigrations: MutableList<Any> = mutableListOf()
      return _autoMigrations
    }

	/**
	 * The volatile field is read once into a local so the common path takes no lock and never sees
	 * the field change between the check and the return.
	 */
	public override fun taskDao(): VideoTaskDao {
      val dao = _videoTaskDao
      if (dao != null) {
          return dao
      }
      // The field is checked again under the lock so two racing callers still end up sharing one
      // VideoTaskDao.
      synchronized(this) {
          if (_videoTaskDao == null) {
              _videoTaskDao = VideoTaskDao(this)
          }
          return _videoTaskDao!!
      }
    }
}
