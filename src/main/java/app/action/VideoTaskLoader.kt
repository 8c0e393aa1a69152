/*
 * Runs one of three steps of an offline task screen, chosen by mode. Mode 0 loads the completed
 * download tasks for the screen's group or title prefix, may re-sort them by the number in their
 * names, and hands off to the UI thread. Mode 1 shows whatever mode 0 stored in activity.tasks and
 * hides the loading view. Any other mode deletes the selected items and posts the remaining list
 * back through ListUpdater.
 */
package app.action

import android.text.TextUtils

import androidx.core.view.isVisible
import androidx.viewpager.widget.i_rmp9z_2

import com.applovin.impl.adview.i_rmz9p_2
import com.lanlato.downloader.model.VideoTaskItem

import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

import z.ju.ma.utils.Korp
import app.data.DownloadManager
import app.net.AppHelper
import z.ju.ma.db.AppDatabase
import z.ju.ma.event.VideoDeletedEvent
import app.ui.activity.OfflineTaskActivity

class VideoTaskLoader(val activity: OfflineTaskActivity, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // A blank itemId selects tasks by name prefix, otherwise by exact groupId. Single
                // quotes are doubled so the value stays inside the SQL string literal.
                if (TextUtils.isEmpty(activity.itemId)) {
                    activity.tasks = DownloadManager.getInstance().query(
                        "select * from VideoTaskItem where mName like '"
                                + activity.title?.replace("'", "''") + "%' and mIsCompleted=1 order by sort ASC,mName ASC "
                    )
                } else {
                    activity.tasks = DownloadManager.getInstance().query(
                        "select * from VideoTaskItem where groupId = '"
                                + activity.itemId?.replace("'", "''") + "' and mIsCompleted=1 order by sort ASC,mName ASC "
                    )
                }
                val tasks = activity.tasks
                if (tasks != null && !tasks.isEmpty()) {
                    // Only walks the list; it changes nothing.
                    var index = 0
                    while (index < tasks.size
                        && ((tasks[index] as VideoTaskItem?) == null || TextUtils.isEmpty(activity.itemId))
                    ) {
                        index++
                    }
                }
                val loaded = activity.tasks
                // Renumbering happens only when the list has at least two tasks and the second
                // one's sort is 0.
                if (loaded != null && loaded.size > 1
                    && loaded[1] != null && (loaded[1] as VideoTaskItem).sort == 0
                ) {
                    for (i in loaded.indices) {
                        val task = loaded[i] as VideoTaskItem?
                        if (task != null) {
                            val pattern = Pattern.compile("\\d+")
                            val matcher = pattern.matcher(task.mName)
                            // Every number in the name is tried in turn, so the last one wins:
                            // "Season 2 Ep 10" gives sort2 10. A number too large for Int throws,
                            // is logged, and leaves the earlier value.
                            while (matcher.find()) {
                                try {
                                    task.sort2 = matcher.group().toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    Collections.sort(
                        loaded,
                        i_rmp9z_2(7)
                    )
                }
                val b = AppHelper.isLiteMode()
                activity.runOnUiThread(i_rmz9p_2(if (b) 300 else 1000, 6, activity))
            }
            1 -> {
                // 隐藏loading框
                activity.binding.rlLoading.isVisible = false
                val adapter = activity.adapter
                adapter.items = activity.tasks
                adapter.notifyDataSetChanged()
            }
            else -> {
                // 将所有标记为要删除的选项, 保存起来
                // A copy: the shown list changes only when ListUpdater hands the result to the adapter
                // on the main thread.
                val items = ArrayList(activity.adapter.items)
                val iterator = items.iterator()
                val delVideoList: ArrayList<VideoTaskItem> = ArrayList<VideoTaskItem>()
                while (iterator.hasNext()) {
                    val item = iterator.next() as VideoTaskItem
                    // Each selected item is removed from the copy, updated in offline history by
                    // file path, and deleted from the download manager one at a time. Afterwards,
                    // one event carries all of them.
                    if (item.isSelect) {
                        delVideoList.add(item)
                        iterator.remove() // 从集合中删除该元素
                        // Builds the shared database on first use.
                        val database = AppDatabase.getInstance()
                        database.offlineHistoryDao().updateValue(item.mFilePath)
                        DownloadManager.getInstance().delete(item)
                    }
                }
                // 发送删除消息
                EventBus.getDefault().post(VideoDeletedEvent(delVideoList, false))

                activity.mainHandler.post(ListUpdater(activity, items, 1))
            }
        }
    }
}
