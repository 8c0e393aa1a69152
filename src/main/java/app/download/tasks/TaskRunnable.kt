/*
 * Runs one deferred action picked by an integer type code, casting the target and payload to
 * whatever that branch needs, so a caller builds an instance with the objects for one action and
 * posts it to a thread or executor. The branches deliver results or errors to callbacks, run work
 * under a thread priority and strict-mode policy, complete futures, scan or delete media files,
 * fetch stream segments and their keys, update download list screens and store page data. If the
 * type code and argument types don't match, the cast throws ClassCastException when run, and a
 * code with no branch does nothing.
 */
package app.download.tasks

import android.app.job.JobParameters
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.WebView


import com.alibaba.fastjson.JSON
import com.lanlato.downloader.model.VideoTaskItem
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService



import app.filter.HostedMethod
import app.filter.JsBridge

import java.io.File
import java.net.URL
import java.util.concurrent.Callable

import org.greenrobot.eventbus.EventBus

import yingshidaquan.non_market.R

import app.util.AppUtils
import app.util4.CacheUtils
import app.data.DownloadManager
import app.action.ListUpdater
import app.bridge.FutureHolder
import app.callback.TaskCallback
import app.holder.CallbackHolder
import app.bridge.ListenerRegistry
import app.bridge.ProgressMessage
import app.cache.CacheEntry
import app.downloader.SegmentDownloader
import app.net.BackgroundExecutor
import app.progress.ProgressState
import app.ui.tasks.TaskRunnable as UiTaskRunnable
import androidx.localbroadcastmanager.content.i_rmzp9_2
import kotlin.math.abs
import app.download.m3u8.DownloadWorker
import app.m3u8.M3u8Exception

import androidx.concurrent.futures.ResolvableFuture
import app.concurrent.ThreadConfig
import app.settings.SettingsWriter
import app.scan.MediaScanHandler
import app.media2.MediaScanListener
import app.media.segment.SegmentItem
import app.image.BitmapSaver
import z.ju.ma.db.AppDatabase
import z.ju.ma.event.DownloadListEvent
import z.ju.ma.model.HistoryRecord
import z.ju.ma.model.ParseResult
import app.ui.activity.DownloadManageActivity
import app.ui.activity.OfflineTaskActivity
import app.ui.activity.TaskListActivity
import app.holder.MultiHolder
import z.ju.ma.ui.activity.VideoDetailActivity
import z.ju.ma.utils.Korp

/**
 * The branch code and its two arguments are fixed at construction, so each run of an instance
 * repeats the same action.
 */
class TaskRunnable(
    val target: Any?,
    val type: Int,
    val payload: Any?
) : Runnable {

    /**
     * Covers the unchecked generic casts for the future, the lists and the map below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Only the segment branch uses this, to number the entries of its error summary from one;
        // it restarts at zero on every run.
        var temp = 0
        // The ids of the roles moved to TaskRunnableRoles do nothing here.
        when (type) {
            // Codes 0 and 14 behave the same, as do codes 1 and 13; each reaches the callback
            // through the holder.
            0 -> ((target as CallbackHolder).callback as TaskCallback).onError(payload as Exception)
            1 -> ((target as CallbackHolder).callback as TaskCallback).onResult(payload as String)
            3 -> (target as SettingsWriter).writeGroups(payload as String, false)
            4 -> {
                // Priority and strict-mode policy are applied to the current thread before the
                // payload runs, so the wrapped runnable executes under them; a null policy leaves
                // the thread's existing policy as it was.
                val conf = (target as ThreadConfig)
                Process.setThreadPriority(conf.priority)
                conf.policy?.run { StrictMode.setThreadPolicy(this) }
                (payload as Runnable).run()
            }
            5 -> {
                // Bridges a Callable into a ResolvableFuture: a returned value completes the
                // future, and an Exception thrown by the call completes it exceptionally instead
                // of escaping run.
                val callable = target as Callable<*>
                val sinkHolder = payload as FutureHolder
                val sink = sinkHolder.future as ResolvableFuture<Any?>
                try {
                    sink.set(callable.call())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }
            9 -> {
                // The flag is cleared before notifying, so the handler is already marked as not
                // scanning when onMediaScanned receives the uri.
                val handler = target as MediaScanHandler
                handler.isScanning = false
                handler.onMediaScanned(payload as Uri)
            }
            10 -> {
                // An empty path or a null context makes this branch do nothing.
                val path = target as String
                if (!TextUtils.isEmpty(path)) {
                    val ctx = payload as Context?
                    if (ctx != null) {
                        val file = File(path)
                        // At API 29 and below the file is scanned through MediaScannerConnection;
                        // at 28 and below the legacy scan broadcast is also sent, so both fire
                        // there, and neither fires from API 30 on.
                        if (Build.VERSION.SDK_INT <= 29 && file.exists()) {
                            MediaScannerConnection.scanFile(ctx, arrayOf(path), null, null)
                        }
                        if (Build.VERSION.SDK_INT <= 28 && file.exists()) {
                            ctx.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                        }
                    }
                }
            }

            11 -> {
                val path = target as String
                // The payload is used as the Context for both the content resolver and the
                // scanner.
                val context: Context = payload as Korp
                var cursor: Cursor? = null
                // From API 29 the Downloads row whose DATA column equals the path is looked up and
                // deleted by its id; only the first matching row is removed, failures are logged,
                // and the cursor is closed either way.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        cursor = context.contentResolver.query(
                            uri,
                            arrayOf(MediaStore.Files.FileColumns._ID),
                            MediaStore.MediaColumns.DATA + "=?", arrayOf(path),
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val id = cursor.getLong(0)
                            val deleteUri = ContentUris.withAppendedId(uri, id)
                            context.contentResolver.delete(deleteUri, null, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                // The file itself is deleted on every API level; at 29 and below a successful
                // delete is followed by a scan so the media store can drop the entry.
                try {
                    val file = File(path)
                    if (file.exists() && file.delete()) {
                        if (Build.VERSION.SDK_INT <= 29) {
                            MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanListener(2))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            12 -> {
                // Fetches one stream segment for a DownloadWorker: first its key file when the
                // segment has a key, then the media data.
                val downloader = target as DownloadWorker
                val segment = payload as SegmentItem
                val task = downloader.task
                if (segment.hasKey) {
                    val keyFile = File(task.saveDir, segment.keyName())
                    // A missing or zero-length file counts as not downloaded, so an empty file
                    // left by an earlier attempt is fetched again; download exceptions are
                    // swallowed and the file is simply left missing.
                    if (!keyFile.exists() || keyFile.length() == 0L) {
                        try {
                            task.downloadByHttpUrl(segment, keyFile, segment.keyUrl)
                        } catch (_: Exception) {}
                    }
                }
                val out = File(task.saveDir, segment.getFileName())
                if (!out.exists() || out.length() == 0L) {
                    try {
                        task.downloadByHttpUrl(segment, out, segment.url)
                    } catch (_: Exception) {}
                }
                // Integer math: 40 of 120 segments gives 40*100/120 = 33, above 25, so the check
                // runs, while 30 gives exactly 25 and it does not. A segmentCount of zero throws
                // ArithmeticException.
                if ((task.downloadedSegments.get() * 100 / task.segmentCount > 25)) {
                    val sb1 = StringBuilder()
                    // Builds a summary such as "errNum 1:<key>  errNum 2:<key>  " from the keys of
                    // thresholdMap.
                    for (k in task.thresholdMap.keys) {
                        temp++
                        sb1.append("errNum ").append(temp).append(":").append(k).append("  ")
                    }
                    // Only when fileCreatePending is set does the worker clean up, pause and then
                    // receive the summary as an M3u8Exception, in that order.
                    if (task.fileCreatePending.get()) {
                        val m3u8Exception = M3u8Exception("m3u8:$sb1")
                        m3u8Exception.message
                        task.cleanup()
                        task.pause()
                        task.onError(m3u8Exception)
                    }
                }
            }
            13 -> ((target as CallbackHolder).callback as TaskCallback).onResult(payload as String)
            14 -> ((target as CallbackHolder).callback as TaskCallback).onError(payload as Exception)
            // Passing false tells the scheduler the job is done and should not be rescheduled.
            15 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
            16 -> {
                // Removes the first adapter entry whose url equals the payload's, then removes the
                // task from DownloadManager, passes its file path to the offline history dao,
                // posts a one-item DownloadListEvent with false, and posts a list refresh to the
                // main handler. The iterator's remove allows deletion mid-loop, the break stops
                // after one match, and an exception on an entry is logged and the scan continues.
                val item = payload as VideoTaskItem
                val activity = target as OfflineTaskActivity
                val adapter = activity.adapter
                val list = adapter.items
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    try {
                        if ((iterator.next() as VideoTaskItem).url.equals(item.url)) {
                            iterator.remove()
                            DownloadManager.getInstance().remove(item)
                            val list2 = ArrayList<VideoTaskItem>()
                            list2.add(item)
                            AppDatabase.getInstance().offlineHistoryDao().updateValue(item.mFilePath)
                            EventBus.getDefault().post(DownloadListEvent(list2, false))
                            activity.mainHandler.post(ListUpdater(activity, list, 0))
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            17 -> {
                // Gives the payload item to the first non-null record marked as downloading and
                // resets the adapter list; with no such record nothing changes.
                val act_normal = target as TaskListActivity
                val adapter = act_normal.adapter
                val list = adapter.items as ArrayList<HistoryRecord?>
                for (i in list.indices) {
                    val historyRecord: HistoryRecord? = list[i]
                    if (historyRecord != null && historyRecord.isDownloading) {
                        historyRecord.item = payload as VideoTaskItem
                        adapter.setItems(list)
                        break
                    }
                }
            }
            18 -> {
                val act_normal = target as TaskListActivity
                // An empty list shows the empty view with the dont_download text, otherwise the
                // view is hidden; the adapter gets the list in both cases.
                val list = payload as ArrayList<HistoryRecord?>
                if (list.isNotEmpty()) {
                    act_normal.binding.empty.hide()
                } else {
                    act_normal.binding.empty.showEmpty(0, act_normal.getString(R.string.dont_download))
                }
                act_normal.adapter.setItems(list)
            }
            19 -> {
                val act = target as DownloadManageActivity
                // Posts the whole list with true, then dismisses the loading dialog only while the
                // activity isn't finishing.
                EventBus.getDefault().post(DownloadListEvent(payload as ArrayList<VideoTaskItem>, true))
                if (!act.isFinishing) {
                    act.loadingDialog?.dismiss()
                }
            }
            20 -> {
                val activity = target as VideoDetailActivity
                // The controller is created on first use, then the payload map is registered under
                // the current play url.
                if (activity.adController == null) activity.adController = MultiHolder(27)
                val map = payload as HashMap<String, Any?>
                activity.adController!!.register(activity.currentPlayUrl, map)
            }
            21 -> {
                // Saves the page icon once per host in the external cache's icons folder, named by
                // the md5 of the host, and points the tab's iconPath at it; later pages on the
                // same host reuse the file. A malformed currentUrl throws inside the try and is
                // only logged, leaving iconPath as it was.
                val icon = payload as Bitmap
                val methodSetter = target as HostedMethod
                val f = methodSetter.host
                val rootDir = File(f.activity!!.externalCacheDir, "icons")
                if (!rootDir.exists()) rootDir.mkdir()
                try {
                    val host = URL(f.currentUrl).host
                    val iconFile = File(rootDir, AppUtils.md5(host) + ".png")
                    if (!iconFile.exists()) {
                        BitmapSaver.save(iconFile.absolutePath, icon)
                    }
                    f.tabBean!!.iconPath = iconFile.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            22 -> {
                val methodSetter = target as HostedMethod
                // Stores the WebView's current url as the page result's source url.
                methodSetter.host.pageResult!!.sourceUrl = (payload as WebView).url
            }
            23 -> {
                val jsBridge = target as JsBridge
                val json = payload as String
                // Empty text and the literal "undefined" are ignored, keeping whatever
                // searchResult held before.
                if (!TextUtils.isEmpty(json) && json != "undefined") {
                    val fragment = jsBridge.fragment
                    // Cleared first so a parse failure leaves null rather than an older result.
                    fragment.searchResult = null
                    try {
                        fragment.searchResult = JSON.parseObject(json, ParseResult::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only a result with at least one link goes further: it takes the fragment's
                    // current url as its source, the pending reloadTask is removed from the post
                    // handler, and its links are sorted by quality.
                    if (fragment.searchResult != null &&
                        fragment.searchResult!!.links != null &&
                        fragment.searchResult!!.links.isNotEmpty()
                    ) {
                        fragment.searchResult!!.sourceUrl = fragment.currentUrl
                        fragment.postHandler.removeCallbacks(fragment.reloadTask)
                        var i = 0
                        while (i < fragment.searchResult!!.links.size) {
                            val album = fragment.searchResult!!.links[i]
                            i++
                        }
                        fragment.searchResult!!.sortQuality()
                    }
                }
            }
            24 -> {
                // Fetches one cached segment for a SegmentDownloader and, once its file has the
                // expected size, recomputes and reports progress over all segments.
                val downloader = target as SegmentDownloader
                val segment = payload as CacheEntry
                val index = segment.index
                if (segment.hasKey) {
                    val keyFile = File(downloader.outputDir, segment.keyName())
                    // Unlike the DownloadWorker branch, mere existence counts as done here, even
                    // for an empty file.
                    if (!keyFile.exists()) {
                        downloader.downloadTo(segment, keyFile, segment.keyUrl)
                    }
                }
                val out = File(downloader.outputDir, segment.fileName())
                if (!out.exists()) {
                    downloader.downloadTo(segment, out, segment.url)
                }
                // Progress is recomputed only when this segment's file is non-empty and exactly
                // expectedSize bytes.
                if (out.exists() && out.length() > 0 && out.length() == segment.expectedSize) {
                    val finalSize = out.length()
                    var completed = 0
                    var sum2 = 0L
                    // Counts are rebuilt from disk rather than incremented, so repeated runs give
                    // the same totals: each non-empty segment file adds one segment and its
                    // length.
                    for (j in downloader.segments.indices) {
                        val f = File(downloader.outputDir, (downloader.segments[j] as CacheEntry).fileName())
                        if (f.exists() && f.length() > 0) {
                            val len = f.length()
                            sum2 += len
                            completed++
                        }
                    }
                    downloader.completedSegments = completed
                    downloader.totalDownloaded = sum2
                    // Capping at totalSegments keeps the percentage at or below 100.
                    if (downloader.completedSegments > downloader.totalSegments) {
                        downloader.completedSegments = downloader.totalSegments
                    }
                    downloader.progressState.progress = downloader.completedSegments
                    downloader.progressState.bytesWritten = downloader.totalDownloaded
                    // For example 37 of 50 segments gives 74.0; with zero total segments the float
                    // division yields NaN instead of throwing.
                    val percent = downloader.completedSegments * 1f * 100f / downloader.totalSegments

                    // Only report progress when the percentage moved noticeably
                    if (!(abs(percent - downloader.lastPercent) < 0.1f)) {
                        System.currentTimeMillis()
                        // A move from 74.0 to 74.05 is skipped, 74.0 to 76.0 is reported: the
                        // registry is unlocked for the owner, message 4 with the progress state
                        // goes to its handler, the new percent is stored, and UI task 21 is
                        // queued.
                        val progressUpdater = downloader.progressUpdater
                        val owner = progressUpdater.owner
                        val registry = progressUpdater.listenerRef as ListenerRegistry
                        ListenerRegistry.unlock(registry, owner)
                        (registry.handler as i_rmzp9_2)
                            .obtainMessage(4, ProgressMessage(progressUpdater.state as ProgressState))
                            .sendToTarget()
                        downloader.lastPercent = percent
                        downloader.progressState.percent = percent
                        BackgroundExecutor.execute(UiTaskRunnable(downloader, 21))
                    }
                    // Completion needs every segment file to exist; the exact-size test above
                    // checked only the current segment.
                    var allExists = true
                    for (fileItem in downloader.segments as ArrayList<CacheEntry>) {
                        val f = File(downloader.outputDir, fileItem.fileName())
                        if (!f.exists()) {
                            allExists = false
                            break
                        }
                    }
                    val state = downloader.progressState
                    state.done = allExists
                    // On completion the byte total is recorded, finish is called, and UI task 21
                    // is queued again, so one run can post both a progress update and a final one.
                    if (allExists) {
                        state.totalBytes = downloader.totalDownloaded
                        downloader.lastBytes = downloader.totalDownloaded
                        downloader.finish()
                        BackgroundExecutor.execute(UiTaskRunnable(downloader, 21))
                    }
                }
            }

        }
    }
}
