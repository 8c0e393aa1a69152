package app.download.tasks

import com.google.android.exoplayer3.util.NetworkTypeObserver
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError

import app.media.StreamHolder

import app.seek.EpisodeListAdapter
import app.seek.UnseekableMap

import org.greenrobot.eventbus.util.AsyncExecutor

import app.inject.ProvidedValue
import app.lazy.LazyHolder
import app.lazy.PendingList
import app.network.NetworkTypeListener

import androidx.localbroadcastmanager.content.i_rmzp9_2
import app.bridge.ListenerRegistry
import app.bridge.ProgressMessage
import app.cache.CacheEntry
import app.downloader.SegmentDownloader
import app.executor.TaskExecutors
import app.progress.ProgressState
import app.ui.tasks.TaskRunnable as UiTaskRunnable
import java.io.File
import kotlin.math.abs

// The roles of TaskRunnable that run library-internal code (ExoPlayer's network type observer and
// progressive media period, Firebase components' optional provider and lazy set, the video proxy
// cache's m3u8 segment task, LevelPlay's native ad, EventBus's AsyncExecutor), moved
// here verbatim
class TaskRunnableRoles(
    val target: Any?,
    val type: Int,
    val payload: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            2 -> {
                val observer = target as NetworkTypeObserver
                // The network type is read under the observer's lock.
                val networkType = synchronized(observer.i_rmpz9) { observer.i_rmp9z }
                (payload as NetworkTypeListener).onNetworkTypeChanged(networkType)
            }
            6 -> {
                val holder = target as LazyHolder
                val value = payload as ProvidedValue
                // A second provide() throws. The check is made before taking the holder lock.
                if (holder.provided !== LazyHolder.UNINITIALIZED) throw IllegalStateException("provide() can be called only once.")
                // The factory is taken and cleared under the lock, and its callback runs after the
                // lock is released; f!! throws if no factory was active.
                val f = synchronized(holder) {
                    val f = holder.activeFactory
                    holder.activeFactory = null
                    holder.provided = value
                    f
                }
                f!!.onThreadInitialized(value)
            }
            7 -> {
                val pendingList = target as PendingList
                val value = payload as ProvidedValue
                synchronized(pendingList) {
                    // Until onThreadInit exists, values are queued in toList; after that each
                    // value is resolved with get() at once. Both paths run under the same lock.
                    if (pendingList.onThreadInit == null) {
                        pendingList.toList.add(value)
                    } else {
                        pendingList.onThreadInit!!.add(value.get())
                    }
                }
            }
            8 -> {
                val holder = target as StreamHolder
                val seekMap = payload as EpisodeListAdapter
                // With ICY metadata present the map is replaced by an unseekable one, but
                // durationUs and isLive below are still read from the map that was passed in.
                holder.seekMap = if (holder.icyMetadata == null) seekMap else UnseekableMap(
                    -9223372036854775807L
                )
                holder.durationUs = seekMap.durationUs
                // Seekable only when there is no live start time (-1) and the duration equals the
                // same constant passed to UnseekableMap.
                holder.seekable = holder.liveStartTimeSec == -1L && seekMap.durationUs == -9223372036854775807L
                holder.encode = if (holder.seekable) 7 else 1
                holder.player.onTimelineChanged(holder.durationUs, seekMap.isLive, holder.seekable)
                if (!holder.prepared) {
                    holder.maybeFinishPrepare()
                }
            }
            24 -> {
                val downloader = target as SegmentDownloader
                val segment = payload as CacheEntry
                val index = segment.index
                // Unlike the other segment branch, only existence is checked and download
                // exceptions are not caught here, so they leave run().
                if (segment.hasKey) {
                    val keyFile = File(downloader.outputDir, segment.keyName())
                    if (!keyFile.exists()) {
                        downloader.downloadTo(segment, keyFile, segment.keyUrl)
                    }
                }
                val out = File(downloader.outputDir, segment.fileName())
                if (!out.exists()) {
                    downloader.downloadTo(segment, out, segment.url)
                }
                // Progress is updated only when the file is non-empty and exactly matches
                // expectedSize.
                if (out.exists() && out.length() > 0 && out.length() == segment.expectedSize) {
                    val finalSize = out.length()
                    var completed = 0
                    var sum2 = 0L
                    // The counts are rebuilt from disk, so the order in which segments finish does
                    // not matter.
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
                    // The completed count is clamped so progress never exceeds the total.
                    if (downloader.completedSegments > downloader.totalSegments) {
                        downloader.completedSegments = downloader.totalSegments
                    }
                    downloader.progressState.progress = downloader.completedSegments
                    downloader.progressState.bytesWritten = downloader.totalDownloaded
                    // For example, 3 of 40 segments gives 7.5.
                    val percent = downloader.completedSegments * 1f * 100f / downloader.totalSegments

                    // Only report progress when the percentage moved noticeably
                    if (!(abs(percent - downloader.lastPercent) < 0.1f)) {
                        System.currentTimeMillis()
                        val progressUpdater = downloader.progressUpdater
                        val owner = progressUpdater.owner
                        val registry = progressUpdater.listenerRef as ListenerRegistry
                        ListenerRegistry.refresh(registry, owner)
                        (registry.handler as i_rmzp9_2)
                            .obtainMessage(4, ProgressMessage(progressUpdater.state as ProgressState))
                            .sendToTarget()
                        downloader.lastPercent = percent
                        downloader.progressState.percent = percent
                        TaskExecutors.io.execute(UiTaskRunnable(downloader, 21))
                    }
                    // Completion needs every segment file to exist; empty files count as present
                    // here.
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
                    if (allExists) {
                        state.totalBytes = downloader.totalDownloaded
                        // lastBytes records the final total once all segment files are present.
                        downloader.lastBytes = downloader.totalDownloaded
                        downloader.finish()
                        TaskExecutors.io.execute(UiTaskRunnable(downloader, 21))
                    }
                }
            }
            25 -> {
                LevelPlayNativeAd.i_rmp9z(target as LevelPlayNativeAd, payload as IronSourceError)
            }
            else -> AsyncExecutor.i_rmzp9(target as AsyncExecutor, payload as AsyncExecutor.RunnableEx)
        }
    }
}
