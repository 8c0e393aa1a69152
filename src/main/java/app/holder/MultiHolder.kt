/*
 * Keeps one integer kind and two untyped slots, primary and secondary, and serves many unrelated
 * roles: a hex-digest cache, download-task registration and retries, HTTP response dispatch,
 * ad-load retry scheduling, a dialog listener, a subtitle timeline, a filtering manifest parser,
 * playback forwarding and a Room dependency query. The constructor chosen decides what the slots
 * hold, and each method casts them to the types its role needs, so calling a method from another
 * role fails with a cast error. Only onSuccess2 reads kind, to choose between the download-retry
 * branch (5) and generic response handling.
 */
@file:Suppress("UNCHECKED_CAST")

package app.holder

import android.content.Context
import android.database.Cursor
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.core.util.Pools
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.load.Key
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.internal.ads._i9rmpz
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.offline.FilterableManifest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import app.ads.ContextTask
import app.bridge.EventSender
import app.bridge.ListenerRegistry
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.download.executor.DownloadCallback
import app.download2.Android10DownloadTask
import app.mapper.ResponseMapper
import app.net.AppHelper
import app.util.AppUtils
import app.net.BackgroundExecutor
import app.network.RequestClient
import app.request.RequestArgs
import app.useragent.UserAgentHolder
import cache.CacheConfig
import priretor.DigestHolder
import hex.HexChars
import download.MultiHandle
import job.DownloadJob
import listener.TaskListener
import okhttp3.Response
import playback.PlaybackCallback
import playback.PlaybackController
import strategy.MultiStrategy
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import z.ju.ma.ui.activity.VideoDetailActivity
import app.widget.ConfirmDialog
import app.widget.DialogListener

/**
 * Each interface callback assumes the slots were filled by the constructor matching its role;
 * nothing checks this before the casts.
 */
class MultiHolder : DownloadCallback, MaxAdListener, DialogListener, Subtitle, ParsingLoadable.Parser<Any>, PlaybackCallback {

	/**
	 * Tags the role; onSuccess2 branches on it, and the single-int constructor also uses it to
	 * decide what to allocate.
	 */
	@JvmField
	public var kind = 0
	@JvmField
	public var primary: Any? = null
	@JvmField
	public var secondary: Any? = null

	/**
	 * Leaves both slots null, so they must be assigned before any method that casts them.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	/**
	 * Needs the tag-21 constructor: primary is the LRU cache of finished strings and secondary the
	 * pool of DigestHolder objects. On a miss it borrows a holder, lets the key write its bytes
	 * into the digest, and hex-encodes the result; the lookup and the store each take the cache's
	 * monitor, but the hashing runs outside it, so two threads missing the same key may both
	 * compute and put it.
	 */
	fun computeHexDigest(md5: Key): String? {
		var registryKey: String?
		synchronized(primary as LruCache<Key, String>) {
			registryKey = (primary as LruCache<Key, String>).get(md5)
		}
		if (registryKey == null) {
			// The pool is what limits allocation; the holder goes back in the finally block even
			// if hashing throws.
			val holder = (secondary as Pools.Pool<DigestHolder>).acquire() as DigestHolder
			try {
				md5.updateDiskCacheKey(holder.messageDigest)
				val digest: ByteArray = holder.messageDigest.digest()
				val hexDigest: CharArray = HexChars.buffer
				// The shared buffer is guarded while it is filled and copied
				synchronized(hexDigest) {
					for (i in digest.indices) {
						val d: Byte = digest[i]
						// Each digest byte fills two chars, at positions 2i and 2i+1.
						val i2 = i * 2
						val hexDigits: CharArray = HexChars.digits
						// Example: byte 0x3A gives high nibble 3 and low nibble 10, so digits[3]
						// and digits[10] are written.
						hexDigest[i2] = hexDigits[(d.toInt() and 0xff) ushr 4]
						hexDigest[i2 + 1] = hexDigits[d.toInt() and 0xf]
					}
					// String copies every char of the shared buffer, and it does so inside the
					// lock, before another caller can overwrite it.
					registryKey = String(hexDigest)
				}
			} finally {
				(secondary as Pools.Pool<DigestHolder>).release(holder)
			}
		}
		// The put runs on hits as well as misses, refreshing the entry before it is returned.
		synchronized(primary as LruCache<Key, String>) {
			(primary as LruCache<Key, String>).put(md5, registryKey)
			return registryKey
		}
	}

	/**
	 * Primary must be the task key; time is not read. With a positive ttl and a job registered
	 * under that key, the progress entry (keyed by the key's md5) is set to -1.
	 */
	fun expireEntry(time: Long, ttl: Long) {
		if (primary as String? == null) {
			return
		}
		if (ttl > 0L) {
			val manager = ListenerRegistry.getInstance()
			val element = primary as String
			if ((manager.tasks as ConcurrentHashMap<String, Any>)[element] as DownloadJob? != null) {
				val tickKey: String = AppUtils.md5(element)
				// progressLock is the same monitor removeEntry uses, so this write cannot
				// interleave with its check-then-remove.
				synchronized(manager.progressLock) {
					(manager.progressMap as ConcurrentHashMap<String, Long>)[tickKey] = -1L
				}
			}
		}
	}

	/**
	 * Cancels and drops the job first, then removes the listener, which is keyed by the raw key,
	 * and the pending, running and progress entries, which are keyed by its md5.
	 */
	fun removeEntry() {
		if (primary as String? == null) return
		val manager = ListenerRegistry.getInstance()
		val theEntry = primary as String
		val tasks = manager.tasks as ConcurrentHashMap<String, Any>
		val job = tasks[theEntry] as DownloadJob?
		if (job != null) {
			job.cancel()
			tasks.remove(theEntry)
		}
		val current = ListenerRegistry.getInstance()
		val entry = primary as String
		(current.listeners as ConcurrentHashMap<String, Any>).remove(entry)
		val tickKey: String = AppUtils.md5(entry)
		(current.pendingKeys as ConcurrentSkipListSet<String>).remove(tickKey)
		(current.runningKeys as ConcurrentSkipListSet<String>).remove(tickKey)
		// The containsKey check and the remove are done under one lock so expireEntry cannot
		// reinsert the key between them.
		synchronized(current.progressLock) {
			if ((current.progressMap as ConcurrentHashMap<String, Any>).containsKey(tickKey)) {
				(current.progressMap as ConcurrentHashMap<String, Any>).remove(tickKey)
			}
		}
	}

	/**
	 * A null key returns before primary changes. Secondary must be a TaskListener (the tag-27
	 * constructor creates one); it is registered only for a non-empty key, but the current key and
	 * its hash are set even for "".
	 */
	fun register(key: String?, arguments: HashMap<*, *>?) {
		if (key == null) {
			return
		}
		primary = key
		val element = key
		val manager = ListenerRegistry.getInstance()
		if (!TextUtils.isEmpty(element)) {
			val concurrentHashMap = manager.listeners as ConcurrentHashMap<String, Any>
			val listener = secondary as TaskListener
			concurrentHashMap[element] = listener
		}
		ListenerRegistry.getInstance().currentKeyHash = AppUtils.md5(element)
		val current = ListenerRegistry.getInstance()
		current.currentKey = element
		val request = RequestArgs()
		request.key = element
		request.arguments = arguments
		request.config = current.config as CacheConfig?
		val wrapped = _i9rmpz(request)
		try {
			// Any exception while building or submitting the background task is swallowed, so
			// registration still counts as done.
			val task = com.applovin.impl.i_rmz9p_2(current, wrapped, element, arguments, 17)
			BackgroundExecutor.execute(task)
		} catch (_: Exception) {
		}
	}

	/**
	 * Kind 5 handles a download task's first response; every other kind treats primary as the
	 * RequestState and secondary as the RequestClient.
	 */
	override fun onSuccess2(response: Response) {
		when (kind) {
			5 -> {
				val code = response.code
				val call = secondary as Android10DownloadTask
				// Only exactly 200 counts as success here, so a 206 also goes down the retry path.
				if (code != 200) {
					// Retry until the configured limit is reached
					if (call.retryCount < app.data.DownloadManager.getInstance().config.retryCount) {
						// Example: with a configured limit of 3 and retryCount starting at 0,
						// three more requests are made and the fourth failure reports the error.
						call.retryCount++
						try {
							call.requestDownload(primary as String?)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					} else {
						// the task's own error report tells its holder's listener
						call.onError(Exception("unknow"))
					}
				} else {
					call.onStart(response)
				}
			}
			else -> {
				val request = primary as RequestState?
				val statusCode = response.code
				val callback = secondary as RequestClient
				// 2xx or 304 go to executeRequest; e.g. 404 reaches notifyFailure with the
				// response message and code 404.
				if (statusCode >= 200 && statusCode < 300 || statusCode == 304) {
					callback.executeRequest(callback, response, request!!)
				} else {
					callback.notifyFailure(request!!, Exception(response.message), statusCode)
				}
			}
		}
	}

	/**
	 * Ad callbacks that check primary for null then return early.
	 */
	fun clear() {
		primary = null
		secondary = null
	}

	override fun onAdClicked(ad: MaxAd?) {}

	/**
	 * Failures here and in onAdLoadFailed share one attempt counter: at 2 it becomes 3 and a
	 * ContextTask in mode 1 is posted 8 s later; at 3 nothing is posted until onAdLoaded resets
	 * it.
	 */
	override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
		val ctx = primary as Context? ?: return
		val network = secondary as com.google.android.gms.internal.ads.i_rz9pm_2
		network.i_rmzp9 = false
		var attempts = network.i_rmpz9
		if (attempts < 3) {
			attempts++
			network.i_rmpz9 = attempts
			(network.i_rm9zp as Handler).postDelayed(ContextTask(this, ctx, 1), 8000L)
		}
	}

	override fun onAdDisplayed(ad: MaxAd?) {
		val network = secondary as com.google.android.gms.internal.ads.i_rz9pm_2
		network.i_rmzp9 = true
	}

	/**
	 * Unlike the failure paths this has no attempt limit: every hide posts a mode-0 task after 8
	 * s.
	 */
	override fun onAdHidden(ad: MaxAd?) {
		val ctx = primary as Context? ?: return
		val network = secondary as com.google.android.gms.internal.ads.i_rz9pm_2
		network.i_rmzp9 = false
		(network.i_rm9zp as Handler).postDelayed(ContextTask(this, ctx, 0), 8000L)
	}

	/**
	 * Same counter and limit as onAdDisplayFailed, but the task posted is mode 2.
	 */
	override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
		error?.message
		val ctx = primary as Context? ?: return
		val network = secondary as com.google.android.gms.internal.ads.i_rz9pm_2
		network.i_rmzp9 = false
		var attempts = network.i_rmpz9
		if (attempts < 3) {
			attempts++
			network.i_rmpz9 = attempts
			(network.i_rm9zp as Handler).postDelayed(ContextTask(this, ctx, 2), 8000L)
		}
	}

	/**
	 * Resetting the counter to 0 gives the next failure streak three fresh retries.
	 */
	override fun onAdLoaded(ad: MaxAd?) {
		if (primary as Context? == null) return
		val network = secondary as com.google.android.gms.internal.ads.i_rz9pm_2
		network.i_rmzp9 = false
		network.i_rmpz9 = 0
	}

	/**
	 * Secondary must be the detail activity and primary the dialog; it sends the token and video
	 * id to the delete endpoint, then dismisses the dialog without waiting for the reply.
	 */
	override fun onCancel() {
		val activity = secondary as VideoDetailActivity
		val VId = activity.videoId
		val follows = HashMap<String, String>()
		follows["token"] = UserAgentHolder.token
		follows["id"] = "" + VId
		TaggedDelegate.getInstance()
		val headers = AppHelper.getNetworkInfo()
		val handle: EventSender = TaggedDelegate.newTagged(1)
		val request = handle.state
		request.headers = headers
		request.url = StringConstants.defaultString
		request.text = "/video/delete_video"
		request.attributes = follows
		request.textCallback = app.m3u8.DownloadManager(21)
		request.errorCallback = ResponseMapper(19)
		handle.send()
		(primary as ConfirmDialog).dismiss()
	}

	/**
	 * -1 stands in for an HTTP status, since no response exists.
	 */
	fun onError(e: IOException) {
		val request = primary as RequestState?
		(secondary as RequestClient).notifyFailure(request!!, e, -1)
	}

	/**
	 * Only dismisses; no request is sent.
	 */
	override fun onConfirm() {
		(primary as ConfirmDialog).dismiss()
	}

	/**
	 * Same retry rule as the non-200 branch of onSuccess2, but the caught exception itself is
	 * reported once retries run out.
	 */
	override fun onFailure(e: Exception) {
		val call = secondary as Android10DownloadTask
		if (call.retryCount < app.data.DownloadManager.getInstance().config.retryCount) {
			call.retryCount++
			try {
				call.requestDownload(primary as String?)
			} catch (e2: Exception) {
				e2.printStackTrace()
			}
		} else {
			call.onError(e)
		}
	}

	/**
	 * In the subtitle role secondary is the ascending list of event times.
	 */
	override fun getEventTimeCount(): Int {
		return (secondary as ArrayList<*>).size
	}

	/**
	 * Returns the first index whose time is strictly greater than the argument, or -1. Example:
	 * times [0,10,10,20] and 10 give 3; 25 gives insertion point 4, which is past the end, so -1.
	 */
	override fun getNextEventTimeIndex(uniqueId: Long): Int {
		val theUniqueId: Long = uniqueId
		val uniqueIds = secondary as ArrayList<Long>
		var index: Int = Collections.binarySearch(uniqueIds, theUniqueId)
		if (index < 0) {
			// A miss returns -(insertion point)-1; inv() recovers the insertion point.
			index = index.inv()
		} else {
			// Skip past every entry equal to the searched value.
			val count: Int = uniqueIds.size
			while (++index < count && uniqueIds[index].compareTo(theUniqueId) == 0) {
			}
		}
		return if (index >= uniqueIds.size) -1 else index
	}

	@Throws(IOException::class)
	override fun parse(uri: Uri, options: InputStream): Any {
		// Primary is the inner parser, and its result must be a FilterableManifest.
		val loaded = (primary as ParsingLoadable.Parser<*>).parse(uri, options) as FilterableManifest<*>
		val videoSubtitles = secondary as List<StreamKey>
		// An empty key list keeps the whole manifest instead of filtering it down to nothing.
		return if (!videoSubtitles.isEmpty()) {
			loaded.copy(videoSubtitles) as FilterableManifest<*>
		} else loaded
	}

	override fun getCues(editingGroupId: Long): List<Cue> {
		val theEditingGroupId: Long = editingGroupId
		// Finds the last time not above the argument; primary holds the cue lists in the same
		// order. Example: times [0,5000] and 3000 give index 0, while -1 means the time is before
		// the first event.
		val index = Util.binarySearchFloor(secondary as ArrayList<Long>, theEditingGroupId, true, false)
		return if (index == -1) {
			Collections.emptyList<Cue>()
		} else (primary as ArrayList<*>)[index] as List<Cue>
	}

	override fun getEventTime(index: Int): Long {
		// An out-of-range index throws IllegalArgumentException.
		Assertions.checkArgument(index >= 0)
		val routes = secondary as ArrayList<Long>
		Assertions.checkArgument(index < routes.size)
		return routes[index]
	}

	constructor(secondary: Any?, kind: Int) {
		this.kind = kind
		this.secondary = secondary
	}

	constructor(secondary: Any?, kind: Int, primary: Any?) {
		this.kind = kind
		this.secondary = secondary
		this.primary = primary
	}

	/**
	 * Same slots as the three-argument constructor, with the parameters in a different order.
	 */
	constructor(primary: Any?, flag: Boolean, secondary: Any?, kind: Int) {
		this.kind = kind
		this.primary = primary
		this.secondary = secondary
	}

	/**
	 * Does nothing when no player is held.
	 */
	override fun setPosition(position: Long) {
		val player = primary as MultiHandle?
		player?.setPosition(position)
	}

	override fun seekTo(position: Long, which: Int, mode: SeekParameters?) {
		(secondary as PlaybackController).pendingCallback = null
		val player = primary as MultiHandle?
		player?.seekTo(position, which, mode)
	}

	/**
	 * Primary is the database that getDependentWorkIds queries.
	 */
	constructor(database: WorkDatabase_Impl) {
		this.kind = 0
		primary = database
		secondary = DaoHolder(database, 0)
	}

	constructor(formats: List<*>) {
		kind = 23
		primary = formats
		// One TrackOutput slot per format, all initially null.
		secondary = arrayOfNulls<TrackOutput>(formats.size)
	}

	/**
	 * Tag 21 prepares computeHexDigest (a cache sized 1000 and a thread-safe pool of 10 holders);
	 * tag 27 prepares register; any other tag gets an empty Bundle in primary.
	 */
	constructor(tagId: Int) {
		kind = tagId
		when (tagId) {
			21 -> {
				primary = LruCache<Key, String>(1000L)
				secondary = FactoryPools.threadSafe(10, MultiStrategy(14))
			}
			27 -> {
				secondary = TaskListener()
			}
			else -> primary = Bundle()
		}
	}

	constructor(tables: Array<String>, observer: InvalidationTracker.Observer) {
		kind = 6
		secondary = observer
		kind = 6
		primary = tables
	}

	constructor(info: MediaCodec.CryptoInfo) {
		kind = 22
		primary = info
		// A pattern of 0 encrypted and 0 skipped blocks.
		secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
	}

	/**
	 * Returns the ids of work specs that list id as a prerequisite, or an empty list when none do.
	 */
	fun getDependentWorkIds(id: String): ArrayList<String?> {
		val sql: String =
			"SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
		val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
		statement.bindString(1, id)
		val database: RoomDatabase = primary as WorkDatabase_Impl
		// Room rejects this blocking query while a suspending transaction holds the connection.
		database.assertNotSuspendingTransaction()
		val cursor: Cursor = database.query(statement)
		try {
			val idsList: ArrayList<String?> = ArrayList<String?>(cursor.getCount())
			while (cursor.moveToNext()) {
				idsList.add(cursor.getString(0))
			}
			return idsList
		} finally {
			// Closing the cursor and releasing the statement in finally returns the statement to
			// Room's pool even if reading fails.
			cursor.close()
			statement.release()
		}
	}

}
