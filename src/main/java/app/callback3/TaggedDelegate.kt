/*
 * Implements many unrelated callbacks in one class. The int type chosen at construction decides
 * which methods apply, and the untyped delegate holds the object they act on. Each callback casts
 * delegate to the class it expects: a cover target, a flag set, an item pool, a cue list, or one
 * of several screens. So an instance only works through the callbacks that match how it was built.
 * Constructors set type and delegate together, sometimes creating the delegate or registering this
 * object as a listener. A lazily created shared instance of type 0, whose delegate stays null,
 * serves request creation.
 */
package app.callback3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import bridge.MessageListener

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.persistence.FileStore

import app.task.ConsentState
import cover.CoverCallback
import cover.CoverTarget
import app.net.AppHelper

import java.util.ArrayDeque
import java.util.Collections

import pool.PooledItem
import progress.ProgressListener
import refresh.RefreshListener
import retry.RetryListener
import app.ui.tasks.TaskRunnable
import app.action.LogAppendTask
import com.lanlato.base.BaseApplication
import app.entity.VideoDetail
import app.widget.OnConfirmListener
import app.callback4.ResultCallback
import callbacks.TypedHolder
import control.ControlSource
import control.ControlTarget
import listener.TaggedListener
import z.ju.ma.db.AppDatabase

import app.bridge.EventSender
import app.ui.activity.DetailActivity2
import app.ui.activity.FavoriteActivity
import app.ui.activity.HistoryActivity
import app.player.callback.PlaybackListener
import z.ju.ma.ui.activity.VideoDetailActivity

class TaggedDelegate : CoverCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, Subtitle,
    ProgressListener, RetryListener, MessageListener,
    RefreshListener, PlaybackListener, OnConfirmListener {

    companion object {
        @JvmField
        var sInstance: TaggedDelegate? = null

        @JvmStatic
        fun holderWithValue(value: Int): TypedHolder {
            // The holder is built with type 21 and its delegate is cast to ValueState before the
            // value is stored on it.
            val holder = TypedHolder(21)
            (holder.delegate as ValueState).value = value
            return holder
        }

        @JvmStatic
        fun getInstance(): TaggedDelegate {
            // The first call creates the instance with type 0, which leaves delegate null, so only
            // methods that ignore delegate, such as newTagged, are usable on it.
            if (sInstance == null) {
                synchronized(TaggedDelegate::class.java) {
                    // The second null check inside the lock keeps two threads that both passed the
                    // outer check from creating two instances.
                    if (sInstance == null) {
                        val created = TaggedDelegate(0)
                        sInstance = created
                        return created
                    }
                }
            }
            return sInstance!!
        }

        @JvmStatic
        fun newTagged(method: Int): EventSender {
            return getInstance().newTagged(method)
        }
    }

    // A new request: method 0 sends its attributes as the query of a GET, 1 as a form POST.
    @JvmName("newTaggedRequest")
    fun newTagged(method: Int): EventSender {
        return EventSender(method)
    }

    // Selects which of the merged behaviours this instance performs
    @JvmField
    val type: Int

    @JvmField
    var delegate: Any? = null

    constructor(obj: Any?, type: Int) {
        this.type = type
        this.delegate = obj
    }

    constructor(type: Int) {
        this.type = type
        // Types other than 21 and 24 leave delegate null.
        when (type) {
            21 -> delegate = Handler(Looper.getMainLooper())
            24 -> delegate = ArrayDeque<PooledItem>(0)
        }
    }

    constructor(holder: ResultCallback) {
        this.type = 6
        this.delegate = holder as kotlin.jvm.internal.i_rzp9m_2
    }

    constructor(store: FileStore) {
        this.type = 9
        // For type 9 the delegate is the file that the store returns for that settings name.
        this.delegate = store.getCommonFile("com.crashlytics.settings.json")
    }

    constructor(observable: ControlSource, key: ControlTarget) {
        this.type = 12
        this.delegate = key
        // The listener keeps a reference to this object, so it lives as long as the source holds
        // the listener.
        observable.setListener(TaggedListener(this, 1))
    }

    override fun setCover(bitmap: Bitmap?) {
        var newBitmap: Bitmap? = null
        if (bitmap != null) {
            val w = bitmap.width
            val h = bitmap.height
            val newW = w.toFloat()
            // Height for a 16:9 frame of the same width
            val newH = (newW * 9 / 16 + 0.5f).toInt()
            // Integer division centres the image vertically. For 1600x1200, y = (900 - 1200) / 2 =
            // -150, so 150 rows are cropped from the top and from the bottom. For 1920x800, y =
            // (1080 - 800) / 2 = 140, leaving empty bands of 140 rows.
            val y = ((newH - h) / 2).toFloat()
            val targetRect = RectF(0f, y, newW, h + y)
            // The source config can be null, in which case ARGB_8888 is used.
            newBitmap = Bitmap.createBitmap(w, newH, bitmap.config ?: Bitmap.Config.ARGB_8888)
            Canvas(newBitmap).drawBitmap(bitmap, null, targetRect, null)
        }
        val floatingAction = delegate as CoverTarget
        // A null input reaches the target as a null bitmap.
        floatingAction.setBitmap(newBitmap, 0)
    }

    fun isFlagSet(key: Int): Boolean {
        val hfm = delegate as FlagSet
        return hfm.contains(key)
    }

    @Synchronized
    fun recycle(item: PooledItem) {
        // Clearing the references before pooling keeps a pooled item from holding its old value
        // and target.
        item.value = null
        item.target = null
        @Suppress("UNCHECKED_CAST")
        (delegate as ArrayDeque<PooledItem>).offer(item)
    }

    override fun onRefresh() {
        val runnable = TaskRunnable(this, 14)
        (delegate as DetailActivity2).runOnUiThread(runnable)
    }

    fun getTrackInfo(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun hasAnyFlag(vararg triggers: Int): Boolean {
        // Stops at the first match. With no triggers passed, it returns false.
        val hfm = delegate as FlagSet
        var hasTrigger = false
        for (trigger in triggers) {
            if (hfm.contains(trigger)) {
                hasTrigger = true
                break
            }
        }
        return hasTrigger
    }

    fun handleCommand(id: Int, count: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * getEventTimeCount, getNextEventTimeIndex, getEventTime and getCues together describe a single event at time 0.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getNextEventTimeIndex(time: Long): Int {
        // A negative time points at the single event, index 0. Any time from 0 on has no later
        // event, so -1 is returned.
        return if (time < 0L) 0 else -1
    }

    override fun getEventTime(index: Int): Long {
        // Any index other than 0 throws IllegalArgumentException.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun getCues(time: Long): List<Cue> {
        @Suppress("UNCHECKED_CAST")
        return if (time >= 0L) delegate as List<Cue> else Collections.emptyList<Cue>()
    }

    override fun postLog(s: String?) {
        // Outside debug builds the text is dropped. Otherwise LogAppendTask mode 0 appends it on
        // the activity's UI thread.
        if (!AppHelper.isDebugBuild()) return
        val runnable = LogAppendTask(this, s, 0)
        (delegate as DetailActivity2).runOnUiThread(runnable)
    }

    override fun postMessage(s: String?) {
        if (!AppHelper.isDebugBuild()) return
        // Same path as postLog, with LogAppendTask mode 1.
        val runnable = LogAppendTask(this, s, 1)
        (delegate as DetailActivity2).runOnUiThread(runnable)
    }

    // Type 29, the video detail screen's player controls: the share button
    override fun pause() {
        val detail = delegate as VideoDetailActivity
        // Without loaded detail, str stays null and is passed to shareText unchanged. Otherwise
        // the share text embeds the video's name.
        var str: String? = null
        val video = detail.detail
        if (video != null) {
            str = "我正在看【${video.name}】，一起来看吧！"
        }
        AppHelper.shareText(detail, str)
    }

    override fun seekTo(pos: Long) {
        val activity = delegate as VideoDetailActivity
        activity.binding.videoPlayer.seekTo(pos)
    }

    override fun next() {
        val detail = delegate as VideoDetailActivity
        // The next index is passed without a bounds check here.
        detail.selectEpisode(detail.episodeIndex + 1)
    }

    // Type 25, the history screen's delete confirmation: deletes the checked records
    override fun onConfirm() {
        val activity = delegate as HistoryActivity
        val adapter = activity.adapter
        val list = adapter.items
        if (list != null) {
            val ite = list.iterator()
            // −1 means no checked record has been seen yet, 0 that one was seen.
            var state = -1
            while (ite.hasNext()) {
                // Null entries are removed from the list without touching the database.
                val item = ite.next() as VideoDetail?
                if (item == null) {
                    ite.remove()
                    continue
                }
                if (item.isSelect) {
                    if (state == -1) {
                        state = 0
                    }
                    val db = AppDatabase.getInstance()
                    // Each checked record is deleted from the history table by id, then removed
                    // from the adapter's list in place through the iterator.
                    db.historyDao().deleteById(item.id)
                    ite.remove()
                }
            }
            adapter.notifyDataSetChanged()
            // The scroll is posted 100 ms after notifyDataSetChanged. It targets the first entry
            // still checked, if one is.
            if (state == 0) {
                val items = adapter.items
                if (items != null && items.size > 0) {
                    var index = 0
                    while (index < items.size) {
                        if ((items[index] as VideoDetail).isSelect) {
                            (adapter.extra as Handler).postDelayed(
                                androidx.emoji2.text.i_rz9pm_2(index, 15, adapter),
                                100L
                            )
                            break
                        }
                        index++
                    }
                }
            }
        }

        val currentAdapter = activity.adapter
        // Whatever the list held, the screen leaves edit mode: the adapter stops being editable,
        // the delete bar is hidden, and TaskRunnable mode 6 runs 200 ms later.
        currentAdapter.editable = false
        currentAdapter.notifyDataSetChanged()
        activity.binding.deleteLayout.visibility = View.GONE
        activity.binding.deleteLayout.postDelayed(TaskRunnable(this, 6), 200L)
        activity.setEditMode(false)
    }

    override fun onRetry() {
        val activity = delegate as FavoriteActivity
        // leaves selection mode, as the list's done button does
        app.action.ManageListClickListener(activity, 2).onClick(null)
    }

    fun getFragment(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // The form error is not inspected. Any failure only clears the loading flag.
        val dependency = delegate as ConsentState
        // loading is cleared under the same lock as its other writes, so another update can
        // begin after a failure.
        synchronized(dependency.lock) {
            dependency.loading = false
            return
        }
    }
}
