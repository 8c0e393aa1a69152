/*
 * Plays a video from intent extras, restores and saves per-file watch history through Room, and
 * shows a native ad. onCreate verifies integrity and reads the url, name and id extras. If the
 * resolved url is empty, it falls back to ACTION_VIEW data, and when an id is present it loads the
 * history row whose filepath equals the raw url extra. It then sets up an AvNormalPlayController,
 * starts the bound player and requests an ad. onPause pauses and calls saveHistory, and onDestroy
 * releases the player, pending callbacks and ad resources.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import cn.dorrivio.av.controller.AvNormalPlayController
import cn.dorrivio.av.controller.view.AvNormalPlayBottomView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

import app.media3.ProxyRequest

import z.ju.ma.db.OfflineHistoryBean

import app.action.NativeAdListener
import app.action.PlayerEventListener
import app.action.ProgressUpdateTask
import app.action.PlaybackStartTask

import app.bridge.Bridge

import app.databinding.BaseAdPlayerBinding

import z.ju.ma.utils.Korp

import z.ju.ma.db.AppDatabase

import app.net.AppHelper

import np.IntegrityCheck

import yingshidaquan.non_market.R

import kotlin.system.exitProcess

open class PlayActivity : BaseActivity() {
    @JvmField var state = 0
    /**
     * Holds the row read in onCreate for the current filepath, or null. saveHistory fills in and
     * inserts this same object, creating one if none was found.
     */
    @JvmField var history: OfflineHistoryBean? = null
    var videoId: String? = null
    var playName: String? = null
    var playUrl: String? = null
    lateinit var binding: BaseAdPlayerBinding
    @JvmField var ad: MaxAd? = null
    lateinit var nativeAdLoader: MaxNativeAdLoader
    lateinit var playController: AvNormalPlayController
    /**
     * saveHistory writes nothing while this stays 0L.
     */
    @JvmField var timestamp = 0L
    @JvmField var startTime: Long = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (!IntegrityCheck.verify(this)) {
            exitProcess(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // These keys match the ones written by start() in the companion object.
        playUrl = intent.getStringExtra("play_url")
        playName = intent.getStringExtra("play_name")
        videoId = intent.getStringExtra("id")
        // url is what the player gets, while playUrl stays the raw extra that history rows are
        // keyed by.
        var url: String? = AppHelper.resolveDownloadUri(this, playUrl)
        if (TextUtils.isEmpty(url)) {
            val launchIntent: Intent? = intent
            // Only an ACTION_VIEW intent with a data URI gives the fallback. Otherwise url stays
            // empty and is still passed to the player.
            if (launchIntent != null && launchIntent.action != null && launchIntent.action == Intent.ACTION_VIEW) {
                val data: Uri? = launchIntent.data
                if (data != null) {
                    url = data.toString()
                }
            }
        }
        if (!TextUtils.isEmpty(videoId)) {
            val db = AppDatabase.getInstance()
            val historyDao: ProxyRequest = db.offlineHistoryDao()
            // The query has one bind argument, the filepath placeholder.
            val query = RoomSQLiteQuery.acquire("select * from OfflineHistoryBean where filepath=?", 1)
            val path = playUrl
            // With a null path the query compares filepath=NULL, which is never true in SQL, so no
            // history row is found.
            if (path == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, path)
            }
            // The DAO is a pair. Its first member is cast to the RoomDatabase used for this raw
            // query, and its second is the insertion adapter used by saveHistory.
            val roomDb: RoomDatabase = historyDao.first as RoomDatabase
            roomDb.assertNotSuspendingTransaction()
            val cursor: Cursor = roomDb.query(query)
            var record: OfflineHistoryBean? = null
            try {
                // Column indexes are looked up before any row is read. If one of these columns is
                // missing, this throws, and the finally block still runs.
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val curProgressIndex = getColumnIndexOrThrow(cursor, "curProgress")
                val lastViewTimeIndex = getColumnIndexOrThrow(cursor, "last_view_time")
                val filepathIndex = getColumnIndexOrThrow(cursor, "filepath")
                // Only the first matching row is used, and any further rows with the same filepath
                // are ignored.
                if (cursor.moveToFirst()) {
                    val found = OfflineHistoryBean()
                    if (cursor.isNull(idIndex)) {
                        found.id = null
                    } else {
                        found.id = cursor.getString(idIndex)
                    }
                    if (cursor.isNull(nameIndex)) {
                        found.name = null
                    } else {
                        found.name = cursor.getString(nameIndex)
                    }
                    found.curProgress = cursor.getLong(curProgressIndex)
                    found.lastViewTime = cursor.getLong(lastViewTimeIndex)
                    if (cursor.isNull(filepathIndex)) {
                        found.filepath = null
                    } else {
                        found.filepath = cursor.getString(filepathIndex)
                    }
                    record = found
                }
            } finally {
                // The cursor is closed and the pooled RoomSQLiteQuery released on every path,
                // including exceptions.
                cursor.close()
                query.release()
            }
            history = record
        }
        playController = AvNormalPlayController(this)
        playController.setTitle(playName)
        playController.setLoadingMessage(getString(R.string.loading))
        // Reads show_bottom_progressbar from the "app" preferences file, and it is false when
        // unset.
        val showBottomProgress = Korp.instance!!.getSharedPreferences("app", MODE_PRIVATE).getBoolean("show_bottom_progressbar", false)
        val bottomView: AvNormalPlayBottomView? = playController.bottomView
        if (bottomView != null) {
            bottomView.progressEnabled = showBottomProgress
        }
        playController.setIsRewindEnabled(false)
        val controllerBottomView: AvNormalPlayBottomView? = playController.bottomView
        if (controllerBottomView != null) {
            val refreshButton: ImageView? = controllerBottomView.refreshButton
            if (refreshButton != null) {
                refreshButton.visibility = View.GONE
            }
        }
        // Retry restarts the same player by calling replay(true) on it.
        playController.setRetryButton("重试", View.OnClickListener { binding.videoPlayer.replay(true) })
        binding.videoPlayer.setController(playController)
        binding.videoPlayer.setUrl(url)
        binding.videoPlayer.start()
        // PlaybackStartTask mode 0 runs 300 ms after start() is called, and mode 1 is posted only
        // in debug builds.
        binding.videoPlayer.postDelayed(PlaybackStartTask(this, 0), 300L)
        playController.setControllerClickListener(Bridge(this, 27))
        binding.videoPlayer.addOnStateChangeListener(PlayerEventListener(this, 0))
        if (AppHelper.isDebugBuild()) {
            window.decorView.post(PlaybackStartTask(this, 1))
        }
        loadNativeAd()
    }

    final override fun initBinding() {
        binding = DataBindingUtil.setContentView<BaseAdPlayerBinding>(this, R.layout.qjn)
    }

    fun loadNativeAd() {
        // Returns early once the activity is finishing, which leaves nativeAdLoader unassigned;
        // onDestroy checks for that.
        if (isFinishing) {
            return
        }
        if (TextUtils.isEmpty("YOUR_AD_UNIT_ID")) {
            return
        }
        // The ad container is made visible before any ad has loaded.
        binding.rootLayout.visibility = View.VISIBLE
        // Create the native ad view and ad view binder
        val binder = MaxNativeAdViewBinder.Builder(R.layout.ad_native_applovin_home)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        // The binder maps the native ad layout's child views by id, and this view is handed to the
        // loader to be filled.
        val maxNativeAdView = MaxNativeAdView(binder, this)

        // Create the native ad loader and set the ad listener
        nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID")
        // onDestroy destroys ad through this loader if it is non-null when the activity ends.
        nativeAdLoader.setNativeAdListener(NativeAdListener(this, 0))
        nativeAdLoader.loadAd(maxNativeAdView)
    }

    final override fun getRootView(): View {
        // This view, not rootLayout, receives the system bar padding from BaseActivity.onStart.
        return binding.nativeAdLayout
    }

    /**
     * Handler on the main thread. Both runnables below are removed from it in onDestroy, so
     * neither runs after the activity is gone.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val progressRunnable = ProgressUpdateTask(this, 0)

    @JvmField val retryRunnable = ProgressUpdateTask(this, 1)

    fun saveHistory() {
        // Writes only when timestamp is non-zero and videoId is non-empty. The row stores videoId,
        // playName, the raw playUrl, the player's current position and the current wall-clock
        // time.
        if (timestamp != 0L) {
            if (!TextUtils.isEmpty(videoId)) {
                if (history == null) {
                    history = OfflineHistoryBean()
                }
                val record = history!!
                record.id = videoId
                record.name = playName
                record.filepath = playUrl
                record.curProgress = binding.videoPlayer.getCurrentPosition()
                record.lastViewTime = System.currentTimeMillis()
                val db = AppDatabase.getInstance()
                val historyDao: ProxyRequest = db.offlineHistoryDao()
                val saved = history
                val roomDb: RoomDatabase = historyDao.first as RoomDatabase
                // The insert runs on the calling thread inside an explicit transaction. It commits
                // only if setTransactionSuccessful is reached; an exception from insert skips that
                // call, so endTransaction rolls back.
                roomDb.assertNotSuspendingTransaction()
                roomDb.beginTransaction()
                try {
                    (historyDao.second as EntityInsertionAdapter<OfflineHistoryBean>).insert(saved!!)
                    roomDb.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
                val savedProgress = history!!.curProgress
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Ad cleanup is guarded because nativeAdLoader is lateinit and may never have been
        // assigned.
        binding.videoPlayer.release()
        handler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(retryRunnable)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (::nativeAdLoader.isInitialized) {
            if (ad != null) {
                // The loaded ad is destroyed and cleared before the loader itself.
                nativeAdLoader.destroy(ad)
                ad = null
            }
            nativeAdLoader.destroy()
        }
    }

    final override fun onPause() {
        super.onPause()
        // Pausing first means saveHistory records the position where playback stopped.
        binding.videoPlayer.pause()
        saveHistory()
    }

    final override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun start(context: Context?, url: String?, name: String?, id: String?) {
            val intent = Intent(context, PlayActivity::class.java)
            intent.putExtra("play_url", url)
            intent.putExtra("play_name", name)
            intent.putExtra("id", id)
            context!!.startActivity(intent)
        }
    }
}
