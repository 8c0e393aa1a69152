/*
 * A Runnable whose run() picks one action by type and applies it to target with payload, so a
 * single class can be posted for each of these cases. Each branch casts target and payload to the
 * types it expects, so a mismatched pair fails with a ClassCastException only when run. Every type
 * not matched by a branch goes to the AsyncExecutor call at the end.
 */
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


// The roles of TaskRunnable that run library-internal code (ExoPlayer's network type observer and
// progressive media period, Firebase components' optional provider and lazy set, LevelPlay's native
// ad, EventBus's AsyncExecutor), moved here verbatim; kind 24, the video proxy cache's m3u8 segment
// task, is back in TaskRunnable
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
                // The network type is read while holding the observer's i_rmpz9 monitor; the
                // listener is then called outside that lock.
                val networkType = synchronized(observer.i_rmpz9) { observer.i_rmp9z }
                (payload as NetworkTypeListener).onNetworkTypeChanged(networkType)
            }
            6 -> {
                val holder = target as LazyHolder
                val value = payload as ProvidedValue
                // A second provide fails here before anything changes, because provided must still
                // be UNINITIALIZED.
                if (holder.provided !== LazyHolder.UNINITIALIZED) throw IllegalStateException("provide() can be called only once.")
                // Taking and clearing the factory and storing the value happen in one locked step,
                // so the factory is notified at most once; f!! throws if no factory was active.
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
                    // Until onThreadInit exists, values are kept unresolved in toList; after that
                    // each value is resolved with get() and added directly.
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
                // With ICY metadata present, the given seek map is replaced by an UnseekableMap
                // built on the same sentinel that the seekable check compares against.
                holder.seekMap = if (holder.icyMetadata == null) seekMap else UnseekableMap(
                    -9223372036854775807L
                )
                holder.durationUs = seekMap.durationUs
                // seekable is true only when liveStartTimeSec is -1 and the map's duration equals
                // that sentinel; encode then becomes 7, otherwise 1.
                holder.seekable = holder.liveStartTimeSec == -1L && seekMap.durationUs == -9223372036854775807L
                holder.encode = if (holder.seekable) 7 else 1
                holder.player.onTimelineChanged(holder.durationUs, seekMap.isLive, holder.seekable)
                if (!holder.prepared) {
                    holder.maybeFinishPrepare()
                }
            }
            25 -> {
                LevelPlayNativeAd.i_rmp9z(target as LevelPlayNativeAd, payload as IronSourceError)
            }
            else -> AsyncExecutor.i_rmzp9(target as AsyncExecutor, payload as AsyncExecutor.RunnableEx)
        }
    }
}
