/*
 * Turns a click into one of twenty-one behaviours of a video detail screen, chosen by the action
 * code fixed at construction. Most codes toggle a panel of the activity's binding, copy text, or
 * open a dialog; others edit bookmarks in the shared database, hand the current video to a launch
 * screen, or start an episode selection job. Each click reads the activity's live state (detail,
 * sourceIndex, videoId) at that moment, so one listener instance stays valid as that state
 * changes. Codes outside 0 to 20 fall to the delete-confirmation branch.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.text.TextUtils
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible

import z.ju.ma.utils.Korp
import app.download3.DownloadHolder
import z.ju.ma.db.BookmarkBean
import app.holder.MultiHolder
import app.multi.MultiDispatcher
import app.net.AppHelper
import app.net.BackgroundExecutor
import app.rate.RateDialog
import app.util2.AppUtils
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.model.PlayUrlItem
import app.ui.activity.LaunchActivity
import z.ju.ma.ui.activity.VideoDetailActivity
import app.widget.AuthDialog
import app.widget.ConfirmDialog
import app.widget.ConfirmTipDialog
import app.widget.EditLinkDialog
import app.widget.RatingFeedbackDialog

class ActionClickListener2(val activity: VideoDetailActivity, val action: Int) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Nothing happens while the detail has not loaded. The rating dialog's description
                // is set after show() and wraps the name in 【】, e.g. 【Name】.
                val detail = activity.detail
                if (detail != null) {
                    val rateDialog = RatingFeedbackDialog(activity, RateFeedbackListener(activity))
                    rateDialog.show()
                    rateDialog.setDescription("【${detail.name}】")
                }
            }

            1 -> {
                val detail = activity.detail
                if (detail != null) {
                    // The activity's tab and group position are copied onto the detail first, so
                    // LaunchActivity can read them from Korp's currentVideo. Korp.instance must
                    // already exist or the !! throws.
                    detail.tab = activity.tab
                    detail.tag = activity.tag
                    detail.group_title = activity.groupTitle
                    detail.group_position = activity.groupPosition
                    detail.tab_position = activity.tabPosition
                    Korp.instance!!.currentVideo = activity.detail
                    activity.startActivity(Intent(activity, LaunchActivity::class.java))
                }
            }

            2 -> activity.binding.tvConsole.isVisible = true

            3 -> activity.binding.tvConsole.isVisible = false

            4 -> activity.binding.summaryDetailLayout.isVisible = true

            5 -> activity.binding.summaryDetailLayout.isVisible = false

            6 -> {
                val dialog = RateDialog(activity, false, MultiDispatcher(activity, 28))
                dialog.show()
                // The dialog is shown before its fields are touched. fbTitle and feedbackEditText
                // are nullable, and ?. skips them when absent.
                dialog.hideFbDescription()
                dialog.fbTitle?.isVisible = false
                dialog.showEmailField()
                val title = activity.getString(R.string.feedback_hint)
                dialog.feedbackEditText?.hint = title
            }

            7 -> {
                val detail = activity.detail
                // Without a loaded detail this branch only removes the bookmark stored under
                // videoId; it never adds one.
                if (detail == null) {
                    // Builds the shared database on first use.
                    val database = AppDatabase.getInstance()
                    database.bookmarkDao().deleteByKey(activity.videoId)
                    activity.isFavorite = false
                    activity.updateFavoriteIcon()
                } else {
                    // With a detail, the bookmark is toggled. If there is no row for detail.id, a
                    // new one stamped with the current time is inserted and the favourite is
                    // marked on. If a row exists, it is deleted and the favourite is marked off.
                    // The icon refresh runs in both cases.
                    if (AppDatabase.getInstance().bookmarkDao().findBookmarkById(detail.id) == null) {
                        val video = BookmarkBean()
                        video.id = detail.id
                        video.year = detail.year
                        video.title = detail.name
                        video.thumb = detail.pic
                        video.classa = detail.class_a
                        video.area = detail.area
                        video.time = System.currentTimeMillis()
                        AppDatabase.getInstance().bookmarkDao().insert(video)
                        activity.isFavorite = true
                    } else {
                        AppDatabase.getInstance().bookmarkDao().deleteByKey(detail.id)
                        activity.isFavorite = false
                    }
                    activity.updateFavoriteIcon()
                }
            }

            8 -> {
                activity.binding.downloadDetailLayout.isVisible = true

                var urls: List<PlayUrlItem>? = null
                try {
                    val detail = activity.detail
                    if (detail != null) {
                        if (detail.url != null && detail.url.isNotEmpty()) {
                            // The play list for the selected source is used when sourceIndex is
                            // below the source count and its entry is non-null; otherwise the
                            // first source's list is used. For example, with 2 sources and
                            // sourceIndex 5, url[0] is taken. A negative index passes the check,
                            // throws on access and is swallowed, leaving urls null.
                            if (activity.sourceIndex < detail.url.size &&
                                detail.url[activity.sourceIndex] != null
                            ) {
                                urls = detail.url[activity.sourceIndex].list
                            } else {
                                urls = detail.url[0].list
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                // Work starts only with a non-empty URL list. SelectionTask runs through
                // BackgroundExecutor, not in the click handler.
                if (urls != null && urls.isNotEmpty() && activity.detail != null) {
                    BackgroundExecutor.execute(
                        SelectionTask(activity, urls, 0)
                    )
                }

                // The two checks below run after the panel opens, whether or not a job started. A
                // dialog is shown when the app is not exempt from battery optimisation, and
                // another when notifications are disabled.
                if ((activity.getSystemService(Context.POWER_SERVICE) as PowerManager)
                        .isIgnoringBatteryOptimizations(activity.packageName)
                ) {
                } else {
                    AuthDialog(activity).show()
                }
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                } else {
                    // 显示弹窗获取权限
                    val confirmTipDialog =
                        ConfirmTipDialog(activity, HeaderBuilder(activity))
                    confirmTipDialog.show()
                    confirmTipDialog.setTitleText(
                        activity.getString(R.string.request_notify_permission)
                    )
                    confirmTipDialog.setConfirmText(activity.getString(R.string.ok))
                }
            }

            9 -> activity.binding.selectNumDetailLayout.isVisible = false

            10 -> {
                val detail = activity.detail
                var content: String? = null
                if (detail != null) {
                    // When the detail is missing, shareText receives null instead of a message.
                    content = "我正在看【" + detail.name + "】，一起来看吧！"
                }
                AppHelper.shareText(activity, content)
            }

            11 -> activity.binding.downloadDetailLayout.isVisible = false

            12 -> activity.binding.selectNumDetailLayout.isVisible = true

            13 -> activity.binding.videoPlayer.replay(false)

            14 -> {
                val adapter = activity.episodeGroupAdapter
                // A null adapter, or one with more than one group, moves to the next source, e.g.
                // sourceIndex 2 becomes changeSource(3). The current URL is replayed only when
                // there is at most one group, and an empty URL does nothing.
                if (adapter != null && adapter.itemCount <= 1) {
                    // switch url
                    val url = activity.getCurrentUrl()
                    if (!TextUtils.isEmpty(url)) {
                        activity.playUrl(url!!)
                    }
                } else {
                    // switch source
                    activity.changeSource(activity.sourceIndex + 1)
                }
            }

            15 -> activity.binding.sourceDetailLayout.isVisible = true

            16 -> activity.binding.sourceDetailLayout.isVisible = false

            17 -> {
                val title = "这里可以切换线路，不同的线路 “更新进度”、“播放速度”和“清晰度”都会不同的哦"
                val confirmTipDialog = ConfirmTipDialog(activity, null)
                confirmTipDialog.show()
                confirmTipDialog.setTitleText(title)
                confirmTipDialog.setConfirmText(activity.getString(R.string.i_know))
                // Empty cancel text leaves the confirm button as the only labelled action.
                confirmTipDialog.cancelButton?.text = ""
            }
            18 -> {
                AppUtils.copyToClipboard(activity, activity.currentPlayUrl)
                AppUtils.showToast("链接已复制")
            }
            19 -> {
                AppUtils.copyToClipboard(activity, "" + activity.videoId)
                AppUtils.showToast("已复制")
            }
            20 -> {
                val dialog = EditLinkDialog(activity)
                dialog.show()
                // The listener is attached after show(), and the source field is prefilled only if
                // the dialog created it.
                dialog.listener = DownloadHolder(activity, 25, dialog)
                val src = activity.getCurrentSource()
                if (dialog.sourceInput != null) {
                    dialog.sourceInput!!.setText(src)
                }
            }
            else -> {
                // Outside lite mode an unknown action code does nothing.
                if (AppHelper.isLiteMode()) {
                    val confirmDialog = ConfirmDialog(activity)
                    confirmDialog.show()
                    confirmDialog.listener = MultiHolder(activity, 26, confirmDialog)
                    confirmDialog.setMessage("确定要删除吗")
                    confirmDialog.setCancelText()
                    confirmDialog.setConfirmText()
                }
            }
        }
    }
}
