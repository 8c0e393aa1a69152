/*
 * Builds and opens the Room-backed SQLite database holding a single download task table, and hands
 * out its DAO. createOpenHelper supplies the schema callbacks that Room's open helper runs when
 * the database file is created, opened or validated, and passes them to the configured SQLite
 * helper factory. Opening stores the database handle and starts invalidation tracking for that one
 * table before user callbacks run. The DAO is created lazily and cached, and clearAllTables
 * empties the table and then compacts the file.
 */
package com.lanlato.downloader.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.VideoTaskDao
import java.util.Collections

public class OkDownloaderDatabase_Impl : OkDownloaderDatabase() {
	@Volatile
	@JvmField
	public var _videoTaskDao: VideoTaskDao? = null

	protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
      // The delegate is built for schema version 1; the identity hash passed here is the same one
      // written into the master table below, and the open helper checks it when opening an
      // existing file.
      val openHelper = RoomOpenHelper(
          config,
          object : RoomOpenHelper.Delegate(1) {
              public override fun createAllTables(db: SupportSQLiteDatabase) {
                  db.execSQL("CREATE TABLE IF NOT EXISTS `VideoTaskItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mUrl` TEXT, `mCoverUrl` TEXT, `mCoverPath` TEXT, `mDownloadCreateTime` INTEGER NOT NULL, `mTaskState` INTEGER NOT NULL, `mMimeType` TEXT, `mFinalUrl` TEXT, `mErrorCode` INTEGER NOT NULL, `mVideoType` INTEGER NOT NULL, `mTotalTs` INTEGER NOT NULL, `mCurTs` INTEGER NOT NULL, `mSpeed` REAL NOT NULL, `mPercent` REAL NOT NULL, `mDownloadSize` INTEGER NOT NULL, `mTotalSize` INTEGER NOT NULL, `mFileHash` TEXT, `mSaveDir` TEXT, `mIsCompleted` INTEGER NOT NULL, `mIsInDatabase` INTEGER NOT NULL, `mLastUpdateTime` INTEGER NOT NULL, `fileName` TEXT, `mFilePath` TEXT, `mM3u8FilePath` TEXT, `mPaused` INTEGER NOT NULL, `mName` TEXT, `merged` INTEGER NOT NULL, `header` TEXT, `sourceUrl` TEXT, `suffix` TEXT, `newFile` INTEGER NOT NULL, `videoLengthStr` TEXT, `videoLength` INTEGER NOT NULL, `estimateSize` INTEGER NOT NULL, `privateFile` INTEGER NOT NULL, `groupId` TEXT, `quality` TEXT, `sort` INTEGER NOT NULL, `overwrite` INTEGER NOT NULL, `downloadGroup` TEXT, `method` TEXT, `sort2` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)")
                  db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                  // INSERT OR REPLACE overwrites any earlier row with this id, so recreating the
                  // tables leaves exactly one stored hash.
                  db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8649efa8923f8f5d79729c770c40cc88')")
              }

              public override fun dropAllTables(db: SupportSQLiteDatabase) {
                  db.execSQL("DROP TABLE IF EXISTS `VideoTaskItem`")
                  // Registered callbacks learn of the destructive migration after the table has
                  // been dropped.
                  mCallbacks?.forEach { it.onDestructiveMigration(db) }
              }

              public override fun onCreate(db: SupportSQLiteDatabase) {
                  mCallbacks?.forEach { it.onCreate(db) }
              }

              public override fun onOpen(db: SupportSQLiteDatabase) {
                  // The handle is saved and invalidation tracking set up first, so user callbacks
                  // run against a tracked database.
                  mDatabase = db
                  internalInitInvalidationTracker(db)
                  mCallbacks?.forEach { it.onOpen(db) }
              }

              public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                  // Validation fails only when reading the table's info yields no columns, meaning
                  // the table is absent.
                  if (TableInfo.read(db, "VideoTaskItem").columns.isEmpty()) {
                      return RoomOpenHelper.ValidationResult(false, "VideoTaskItem missing")
                  }
                  return RoomOpenHelper.ValidationResult(true, null)
              }
          },
          "8649efa8923f8f5d79729c770c40cc88",
          "4cb0a9f7de211ae967b4ac4843d3e0b1",
      )
      val context: Context = config.context
      val configuration: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build()
      return config.sqliteOpenHelperFactory.create(configuration)
    }

	/**
	 * Tracks only VideoTaskItem, with empty maps for shadow tables and views.
	 */
	protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "VideoTaskItem")

	protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
      // The DAO needs no type converters, so it maps to an empty list.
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

	public override fun clearAllTables() {
      // Throws when called on the main thread.
      super.assertNotMainThread()
      val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
      try {
          super.beginTransaction()
          _db.execSQL("DELETE FROM `VideoTaskItem`")
          super.setTransactionSuccessful()
      } finally {
          super.endTransaction()
          // After the transaction ends, a full WAL checkpoint writes pending pages into the main
          // file, and VACUUM runs only when no outer transaction is still open, since SQLite
          // rejects VACUUM inside one.
          _db.query("PRAGMA wal_checkpoint(FULL)").close()
          if (!_db.inTransaction()) {
              _db.execSQL("VACUUM")
          }
      }
    }

	/**
	 * Double-checked locking: the volatile field is read once without the lock, then rechecked
	 * inside it, so concurrent first calls create only one DAO.
	 */
	public override fun getTaskDao(): VideoTaskDao {
      val dao = _videoTaskDao
      if (dao != null) {
          return dao
      }
      synchronized(this) {
          if (_videoTaskDao == null) {
              _videoTaskDao = VideoTaskDao(this)
          }
          return _videoTaskDao!!
      }
    }
}
