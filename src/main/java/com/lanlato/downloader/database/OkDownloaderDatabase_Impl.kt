package com.lanlato.downloader.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.VideoTaskDao
import workimpl.OpenHelperCallback
import java.util.Collections

public class OkDownloaderDatabase_Impl : OkDownloaderDatabase() {
	@Volatile
	@JvmField
	public var _videoTaskDao: VideoTaskDao? = null

	protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
      val openHelper = RoomOpenHelper(
          config,
          OpenHelperCallback(this),
          "8649efa8923f8f5d79729c770c40cc88",
          "4cb0a9f7de211ae967b4ac4843d3e0b1",
      )
      val context: Context = config.context
      val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
      builder.name(config.name)
      builder.callback(openHelper)
      val configuration: SupportSQLiteOpenHelper.Configuration = builder.build()
      return config.sqliteOpenHelperFactory.create(configuration)
    }

	/**
	 * Only the VideoTaskItem table is tracked; the two empty maps register no shadow tables and no
	 * views.
	 */
	protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "VideoTaskItem")

	/**
	 * Empties the one table.
	 */
	public override fun clearAllTables() {
      val db = openHelper.writableDatabase
      db.execSQL("DELETE FROM `VideoTaskItem`")
    }

	protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
      // VideoTaskDao is registered with an empty list, so no type converters are required for it.
      _typeConvertersMap.put(VideoTaskDao::class.java, Collections.emptyList())
      return _typeConvertersMap
    }

	public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
      val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
      return _autoMigrationSpecsSet
    }

	public override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      val _autoMigrations: MutableList<Migration> = mutableListOf()
      return _autoMigrations
    }

	/**
	 * The volatile field is read once into a local so the common path takes no lock and never sees
	 * the field change between the check and the return.
	 */
	public override fun getTaskDao(): VideoTaskDao {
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
