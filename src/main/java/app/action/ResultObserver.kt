/*
 * Binds one observed value to a screen, and the constructor's type code picks both the cast and
 * the target activity. Code 0 fills a DetailActivity from a VideoInfo2, 1 loads a list into a
 * SwipeListActivity, 2 picks a SplashActivity's next step from an AppConfig2, and any other code
 * shows an EpgItem prompt on an UpdateActivity. Each branch casts target directly, so a target
 * that does not match its type throws ClassCastException. Every result is written into the target
 * activity's fields and binding.
 */
package app.action

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.download3.DownloadHolder
import app.net.AppHelper
import app.util2.AppUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import yingshidaquan.non_market.R
import z.ju.ma.model.AppConfig2
import z.ju.ma.model.EpgItem
import z.ju.ma.model.VideoInfo2
import app.ui.activity.BaseActivity
import app.ui.activity.DetailActivity
import app.ui.activity.SplashActivity
import app.ui.activity.SwipeListActivity
import app.ui.activity.UpdateActivity

/**
 * 观察者实现结果的UI绑定和页面跳转
 */
class ResultObserver(val target: BaseActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (type) {
            0 -> {

                val result = value as VideoInfo2?
                val activity = target as DetailActivity
                // Returns before any view is touched when the screen is destroyed or finishing, so
                // a late response does nothing.
                if (activity.isDestroyed) {
                    return
                }
                if (activity.isFinishing) return
                // A null result only shows the error toast, and the loading dialog is left open.
                if (result == null) {
                    AppUtils.showToast(activity.getString(R.string.error_pls_admin))
                } else {
                    if (!target.isFinishing) {
                        activity.loadingDialog.dismiss()
                    }
                    // The item is stored on the activity first, and every later line reads it back
                    // through item!!.
                    activity.item = result
                    activity.binding.titleView.setText(activity.item!!.name)
                    if (TextUtils.isEmpty(
                            activity.item!!.pub_date
                        )
                    ) {
                        activity.binding.pubDateView.visibility = View.GONE
                    } else {
                        try {
                            // Keeps at most the first 10 characters; a shorter pub_date is shown
                            // whole.
                            val date = activity.item!!.pub_date.take(10)
                            activity.binding.pubDateView.text = date
                            activity.binding.pubDateView.visibility = View.VISIBLE
                        } catch (ignored: Exception) {
                        }
                    }
                    activity.binding.latestView.text = activity.item!!.latest
                    activity.binding.descView.text = activity.item!!.content
                    activity.binding.actorView.text = activity.item!!.actor
                    activity.binding.directorView.text = activity.item!!.director
                    // The pattern keeps one decimal and requires no integer digit, so 7.5 prints
                    // "7.5" but 0.5 prints ".5".
                    val decimalFormat: NumberFormat = DecimalFormat("#.0")
                    var score: Float
                    try {
                        // A null score trips the !!, and a failed conversion also throws; in both
                        // cases the catch leaves score at 0.
                        score = activity.item!!.score?.let { it.toFloat() }!!
                    } catch (e: Exception) {
                        score = 0f
                        e.printStackTrace()
                    }
                    activity.binding.scoreView.text = decimalFormat.format(score.toDouble())
                    val count = activity.item!!.rate_count
                    // No ratings or a zero score replaces the formatted score with "0.0" and shows
                    // the no-rating text. From 10000 up the count is shown in units of 10000 with
                    // one decimal, so 12345 becomes 1.2345 and prints "1.2".
                    if (count == 0 || score == 0f) {
                        activity.binding.scoreView.text = "0.0"
                        activity.binding.rateCountView.text = "暂无评分"
                        activity.binding.rateCountView.visibility = View.VISIBLE
                    } else if (count < 10000) {
                        activity.binding.rateCountView.text = count.toString() + "人已评分"
                    } else {
                        val realCount = count / 10000f
                        activity.binding.rateCountView.text =
                            decimalFormat.format(realCount.toDouble()) + "万人已评分"
                    }
                    // The bar gets half the score, so 8.6 fills 4.3.
                    activity.binding.ratingBar.rating = score / 2
                    var area = ""
                    if (!TextUtils.isEmpty(activity.item!!.area)) {
                        area = activity.item!!.area
                        if (area.length > 15) {
                            area = area.substring(0, 15)
                        }
                    }
                    activity.binding.areaView.text = area

                    var className = ""
                    if (!TextUtils.isEmpty(activity.item!!.class_b)) {
                        // The category shows only when it mentions TMDB, with ",TMDB" removed, so
                        // "剧情,TMDB" shows "剧情". Without TMDB, or when nothing is left after the
                        // removal, the view is hidden below.
                        if (activity.item!!.class_b.contains("TMDB")) {
                            className = activity.item!!.class_b.replace(",TMDB", "")
                            activity.binding.classView.text = className
                        }
                    }
                    if (TextUtils.isEmpty(className)) {
                        activity.binding.classView.visibility = View.GONE
                    }
                }
            }

            1 -> {

                // the list arrives untyped from the view model
                @Suppress("UNCHECKED_CAST")
                val result = value as List<Nothing>?
                if (result == null || result.isEmpty()) {
                    // The toast only warns, and the null or empty list is still assigned below,
                    // which clears whatever the adapter showed before.
                    AppUtils.showToast("暂无数据")
                }
                val activity = target as SwipeListActivity
                activity.items = result
                activity.adapter.items = result
                activity.adapter.notifyDataSetChanged()
            }

            2 -> {

                val config = value as AppConfig2?
                val activity = target as SplashActivity
                // The config's fields are never read. A missing config or verify state 1 moves
                // straight on, and any other state hides the loader and posts fallbackTask to the
                // activity's handler.
                if (config == null) {
                    activity.navigateToNext()
                } else {
                    if (AppHelper.getVerifyState() == 1) {
                        activity.navigateToNext()
                    } else {
                        activity.binding.loading.visibility = View.GONE
                        activity.handler.post(activity.fallbackTask)
                    }
                }
            }

            else -> {

                val emojiItem = value as EpgItem?
                val activity = target as UpdateActivity
                // The prompt appears only when AppHelper.isSupported() is false and an item
                // arrived; otherwise the container keeps its layout visibility.
                if (!AppHelper.isSupported() && emojiItem != null) {
                    activity.binding.container.visibility = View.VISIBLE
                    activity.binding.titleText.text = emojiItem.title
                    activity.binding.messageText.text = emojiItem.desc
                    activity.binding.buttonText.text = emojiItem.btn

                    // getInstance runs before forName and its return value is discarded. The
                    // request then gets its target view, an 8 corner radius and a placeholder
                    // before load is called.
                    DownloadHolder.getInstance()
                    val request = DownloadHolder.forName(emojiItem.pic)
                    request.target = activity.binding.iconImage
                    request.cornerRadius = 8f
                    request.placeholderRes = R.drawable.jxz17
                    request.load(activity)
                    activity.binding.buttonText.setOnClickListener(
                        VideoActionClickListener(
                            activity,
                            0,
                            emojiItem
                        )
                    )
                }
            }
        }
    }

}
