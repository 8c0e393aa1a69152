/*
 * Declares the Room database over four entity tables and four DAO accessors, and builds one shared
 * instance lazily by double-checked locking on the companion. Opening a version-1 file runs the
 * 1-to-2 migration; a version gap with no migration path drops and recreates the tables, losing
 * their rows.
 */
package z.ju.ma.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.OfflineHistoryMigration
import app.media3.CacheListener
import app.media3.MultiHolder
import app.media3.ProxyRequest
import media3.SearchHistoryDao
import com.lanlato.base.BaseApplication

/**
 * The app's Room database jinri.db. Version 2 added OfflineHistoryBean.
 */
@Database(entities = [HistoryBean::class, BookmarkBean::class, SearchHistoryBean::class, OfflineHistoryBean::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): CacheListener

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun bookmarkDao(): MultiHolder

    abstract fun offlineHistoryDao(): ProxyRequest

    companion object {
        // Built on first use by whichever caller comes first, then shared.
        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        @JvmField
        val MIGRATIONS = OfflineHistoryMigration(1, 2)

        @JvmStatic
        fun getInstance(): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // allowMainThreadQueries turns off Room's check that would otherwise throw
                        // when a query runs on the main thread; the application context is used so
                        // the database holds no activity.
                        instance = Room.databaseBuilder(BaseApplication.application.applicationContext, AppDatabase::class.java, "jinri.db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATIONS)
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
