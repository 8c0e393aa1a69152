/*
 * Bundles many unrelated callback interfaces into one object whose untyped target and numeric type
 * decide what each callback acts on. Secondary constructors build the target from a flag, a
 * gesture listener or a UUID and fix the type, and a lazily created shared instance uses type 0.
 * Each callback casts target to the class it expects, so calling one on an instance built for
 * another use throws ClassCastException. Only onConfirm branches on type; onFeedback tries one
 * activity class and falls back to the other.
 */
package app.multi

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.gms.cast.framework.internal.featurehighlight.i_rmzp9_2
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.model.ModelCache
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.Maps
import java.io.File
import java.util.UUID
import app.ui.list.SelectableAdapter
import app.util4.CacheUtils
import priretor.CacheDirProvider
import app.action.HeaderBuilder
import app.rate.FeedbackListener
import app.net.AppHelper
import app.player.callback.PlaybackListener
import app.provider.ContextProvider
import app.report.FeedbackReporter
import app.ui.tasks.TaskRunnable
import app.holder.AppHolder
import app.task.TaskFactory
import app.task.TaskWrapper
import android.app.Application
import app.ffmpeg.SessionCache
import app.util2.AppUtils
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.ui.activity.VideoDetailActivity
import app.ui.activity.DetailActivity2
import app.ui.activity.FavoriteActivity
import app.widget.OnConfirmListener

/**
 * Shared implementation of several callbacks; [type] selects the behaviour where one callback serves more than one use.
 */
class MultiDispatcher(@JvmField var target: Any?, @JvmField val type: Int) : MenuBuilder.Callback,
    ContextProvider, CacheDirProvider, OnConfirmListener,
    FeedbackListener, TaskFactory,
    PlaybackListener {

    // The player that is playing now; a list page releases it before another one starts.
    @JvmField
    var currentPlayer: Any? = null

    /**
     * Works only when target is a Context; any other target throws on the cast.
     */
    override fun get(): Any = target as Context

    /**
     * Seeking, menu mode changes and next requests have no effect here.
     */
    override fun seekTo(position: Long) {}

    override fun onMenuModeChange(menuItems: MenuBuilder) {}

    override fun next() {}

    companion object {

        /**
         * Volatile so a thread reading it outside the lock sees a fully constructed instance once
         * another thread has assigned it.
         */
        @Volatile
        @JvmField
        var instance: MultiDispatcher? = null

        @JvmStatic
        fun getInstance(): MultiDispatcher {
            // Double-checked: the outer test skips locking once created, and the inner test stops
            // two threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized(MultiDispatcher::class.java) {
                    if (instance == null) {
                        // Flag 0 falls to the else branch of the flag constructor, so the shared
                        // instance has a null target and type 0.
                        instance = MultiDispatcher(0)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * The flag becomes the type and picks the target: flag 3 gives a ModelCache sized 500, 11 an
     * empty LinkedHashMap, 18 a SessionCache, any other flag null.
     */
    constructor(flag: Int) : this(
        when (flag) {
            3 -> ModelCache<Any, Any>(500L)
            11 -> Maps.newLinkedHashMap<Any, Any>()
            18 -> SessionCache(1.0f, 5, false)
            else -> null
        }, flag
    )

    /**
     * Wraps the listener in a GestureDetector with no handler and sets type 7.
     */
    constructor(context: Context, listener: i_rmzp9_2) : this(
        GestureDetector(context, listener, null), 7
    )

    /**
     * Only the uuid is kept as target; the type is always 23 whatever flag is passed.
     */
    constructor(uuid: UUID, flag: Int, bytes: ByteArray) : this(
        uuid,
        23
    )

    override fun onFeedback(code: Int, content: String, contact: String) {
        // as? gives null for any other target, which falls through to the VideoDetailActivity
        // path.
        val feed = target as? DetailActivity2
        if (feed != null) {
            // The feed reports its playing title and episode, url and source as the detail does.
            // getCurrentUrl clamps the indexes; without an episode the report carries no playback.
            val url = feed.getCurrentUrl()
            val str = if (url == null) null else feed.videoName + " " +
                feed.videoDetail!!.url[feed.sourceIndex].list[feed.episodeIndex].sort_desc +
                " url: " + url + " source:" + feed.getCurrentSource()
            FeedbackReporter.report(code, content, contact, str)
            return
        }
        // A target that is neither activity class throws ClassCastException here.
        val content2 = target as VideoDetailActivity
        var str: String? = null
        // Without a loaded detail the report carries null extra info.
        if (content2.detail != null) {
            str =
                content2.vodName + " url: " + content2.currentPlayUrl + " source:" + content2.getCurrentSource()
        }
        FeedbackReporter.report(code, content, contact, str)
    }

    override fun onConfirm() {
        // Type 26 handles a favourites delete confirmation; every other type submits a rating
        // through a header.
        when (type) {
            26 -> {
                val context = target as FavoriteActivity
                val adapter: SelectableAdapter = context.adapter
                val items = adapter.items
                if (items != null) {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Null entries are dropped from the list without touching the database.
                        if (item == null) {
                            iterator.remove()
                            continue
                        }
                        if (item.selected) {
                            val appDatabase = AppDatabase.getInstance()
                            // The favourite's id is the item's name.
                            appDatabase.bookmarkDao().deleteByKey(item.name)
                            // Deleted items leave the list, so only unselected ones remain shown.
                            iterator.remove()
                        }
                    }
                    // Notified only when the list exists; the selection reset below runs either
                    // way.
                    adapter.notifyDataSetChanged()
                }
                val adapter2 = context.adapter
                adapter2.selectable = false
                adapter2.notifyDataSetChanged()
                val newValue = View.GONE
                context.binding.rlDeleteLayout.visibility = newValue
                // A TaskRunnable with code 9 runs after 200 ms, while loadData(false) is called at
                // once.
                context.binding.rlDeleteLayout.postDelayed(TaskRunnable(this, 9), 200L)
                context.loadData(false)
            }
            else -> {
                // Here target must be a HeaderBuilder whose data is the DetailActivity2 being
                // rated.
                val context = target as HeaderBuilder
                val dialogCallback2 = context.data as DetailActivity2
                val map = dialogCallback2.viewModel
                val videoId = dialogCallback2.videoDetail!!.id
                // The video is rated "0".
                map.submitRating(videoId, "0")
                // The toast appears only when AppHelper.isDebugBuild() returns false.
                if (!AppHelper.isDebugBuild()) {
                    AppUtils.showToast((context.data as DetailActivity2).getString(R.string.rated))
                }
            }
        }
    }

    /**
     * Shares a store listing for this app: a leading space, the listing address and the activity's
     * package name.
     */
    override fun pause() {
        val fragment = target as Fragment
        val text =
            " https://play.google.com/store/apps/details?id=" + fragment.activity!!.packageName
        // The !! throws if the fragment is no longer attached to an activity.
        val activity: Context = fragment.activity!!
        val intent = Intent(Intent.ACTION_SEND)

        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // The share text doubles as the chooser title.
        val shareIntent = Intent.createChooser(intent, text)

        activity.startActivity(shareIntent)
    }

    override fun getCacheDirectory(): File {
        // target holds a directory path, so a path dir yields dir/glide_cache.
        return File(target as String, "glide_cache")
    }

    override fun onMenuItemSelected(
        view: MenuBuilder,
        itemId: MenuItem,
    ): Boolean {
        // The cast throws unless target is a NavigationBarView; false reports the item as not
        // handled.
        val navigationBarView = target as NavigationBarView
        return false
    }

    override fun createTask(): Any {
        // Each call builds a new TaskWrapper around the holder's application.
        val app: Application = (target as AppHolder).application as Application
        return TaskWrapper(app)
    }
}
