/*
 * Routes one loaded result to one of several screens as an androidx Observer. The constructor
 * fixes a target object and an index, and each onChanged call casts the result and the target to
 * the types that index expects, then updates that screen's views and fields. Indexes 0 and 1 fill
 * a detail screen from a VideoInfo, restoring the saved play position and setting adapters and
 * ratings; only index 1 starts playback. Indexes 2 and 4 page results into a list the fragment
 * keeps, and 3, 7 and any other index replace a list outright. Indexes 5 and 6 fill a tab pager,
 * and a result or target of the wrong type throws ClassCastException at the first cast.
 */
package app.action

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.applovin.mediation.nativeAds.i_rmzp9_2
import app.filter.CategoryFragment
import app.filter.FilterFragment
import app.filter.HomeShortFragment
import app.filter.HomeTabsFragment
import app.filter.NavClickListener
import app.filter.RankListFragment
import app.filter.ShortRankFragment
import app.filter.VideoListFragment
import app.download3.DownloadHolder
import java.text.DecimalFormat
import app.util2.AppUtils
import app.util4.CacheUtils
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.model.AppConfig
import z.ju.ma.model.VideoInfo
import app.ui.activity.DetailActivity2
import z.ju.ma.ui.activity.VideoDetailActivity
import app.ui.activity.WebPageActivity
import app.webstate.NameValue

/**
 * Observer that hands a loaded result to the screen selected by [index].
 */
class ResultDispatcher(val target: Any, val index: Int) : Observer<Any?> {
    /**
     * Runs once per emitted value, and each call redoes all the work for its branch. Nothing is
     * cached between calls, so a second emission overwrites the views and fields again. The when
     * on index picks exactly one branch, and else catches every index not listed, negative ones
     * included.
     */
    override fun onChanged(result: Any?) {
        when (index) {
            0 -> {
                val videoDetail = result as VideoInfo?
                DetailActivity2.DEFAULT_POSITION.let { state ->
                    val activity = target as DetailActivity2
                    // Views are not touched once the activity is destroyed or finishing.
                    if (activity.isDestroyed || activity.isFinishing) {
                        return@let
                    }
                    // A null result only shows a toast; activity.videoDetail keeps whatever it
                    // held before.
                    if (videoDetail == null) {
                        AppUtils.showToast(activity.getString(R.string.error_pls_admin))
                        return@let
                    }
                    // A web play type opens the web page by the entry's name and closes this
                    // screen, so no detail fields are set.
                    if ("web" == videoDetail.play_type) {
                        WebPageActivity.start(activity, videoDetail.name)
                        activity.finish()
                        return@let
                    }
                    // With no sources, only the id is shown, so the header, adapters and ratings
                    // stay unfilled.
                    if (videoDetail.url == null || videoDetail.url.isEmpty()) {
                        activity.binding.copyId.text = videoDetail.id
                        AppUtils.showToast(activity.getString(R.string.error_pls_admin))
                        return@let
                    }
                    // Shows the guide once. The flag defaults to true, so the first load shows the
                    // guide and stores false, and every later load hides it. Mode 0 is
                    // Context.MODE_PRIVATE.
                    val preferences = CacheUtils.getAppContext()
                        .getSharedPreferences("app", 0)
                    if (preferences.getBoolean("show_short_detail_guide", true)) {
                        activity.binding.guideLayout.visibility = View.VISIBLE
                        val editor = CacheUtils.getAppContext().getSharedPreferences("app", 0).edit()
                        editor.putBoolean("show_short_detail_guide", false)
                        editor.apply()
                    } else {
                        activity.binding.guideLayout.visibility = View.GONE
                    }
                    if ("web" == videoDetail.play_type) {
                        WebPageActivity.start(activity, videoDetail.name)
                        activity.finish()
                        return@let
                    }
                    // From here on the code reads activity.videoDetail rather than the local
                    // value, so the detail must be stored first.
                    activity.videoDetail = videoDetail
                    activity.binding.copyId.text = videoDetail.id
                    activity.binding.latest1.text = activity.videoDetail!!.latest
                    activity.binding.title1.text = activity.videoDetail!!.name
                    // With no saved record playback starts at source 0, episode 0, position 0;
                    // otherwise all three come from the record.
                    if (null == activity.playRecord) {
                        activity.episodeIndex = 0
                        activity.sourceIndex = 0
                        activity.startPosition = 0L
                    } else {
                        activity.episodeIndex = activity.playRecord!!.episodeIndex
                        activity.sourceIndex = activity.playRecord!!.sourceIndex
                        activity.startPosition = activity.playRecord!!.currentPosition
                    }
                    // A sourceIndex from the record past the end of url falls back to 0, as getCurrentUrl does.
                    if (activity.sourceIndex >= activity.videoDetail!!.url.size) activity.sourceIndex = 0
                    val sourceName = activity.videoDetail!!.url.getOrNull(activity.sourceIndex)?.name
                    activity.binding.tvPlaySource.text = sourceName
                    // Five columns, laid out vertically.
                    activity.gridLayoutManager = GridLayoutManager(activity, 5)
                    activity.gridLayoutManager!!.setOrientation(RecyclerView.VERTICAL)
                    activity.binding.rv.layoutManager = activity.gridLayoutManager
                    // The poster loads asynchronously into binding.pic, with a placeholder and a
                    // 5-pixel corner radius while it is pending.
                    DownloadHolder.forName(activity.videoDetail!!.pic).apply {
                        target = activity.binding.pic
                        placeholderRes = R.drawable.bprdhi
                        cornerRadius = 5.0f
                        load(activity)
                    }
                    // Stopping here leaves the title, source name, poster and guide already set,
                    // but the adapters, score and favorite icon unchanged.
                    if (TextUtils.isEmpty(activity.getCurrentUrl())) {
                        AppUtils.showToast(activity.getString(R.string.no_url))
                        return@let
                    }
                    val currentDetail = activity.videoDetail
                    activity.videoName = currentDetail!!.name
                    // indexAdapter must already exist, or !! throws. It lists the sources, with
                    // the restored source marked as selected.
                    activity.indexAdapter!!.let { adapter ->
                        adapter.selectedPosition = activity.sourceIndex
                        adapter.dtos = currentDetail.url
                        adapter.notifyDataSetChanged()
                    }
                    // Scrolls only after the adapter holds the new list, so the selected source is
                    // present to scroll to.
                    activity.scrollToCurrentPosition(activity.binding.rv)
                    activity.episodeAdapter!!.i_rmz9p = activity.episodeIndex
                    // The episode list, title and source name are applied, and the pager moved,
                    // only when the url list is non-empty and the source index lies inside it.
                    if (currentDetail.url != null && currentDetail.url.size > 0 && activity.sourceIndex < currentDetail.url.size) {
                        activity.episodeAdapter!!.let { adapter ->
                            adapter.i_rmpz9 = currentDetail.url[activity.sourceIndex].list
                            adapter.notifyDataSetChanged()
                        }
                        activity.sourceAdapter!!.let { adapter ->
                            adapter.title = currentDetail.name
                            adapter.source = currentDetail.url[activity.sourceIndex].name
                        }
                        activity.sourceAdapter!!.let { adapter ->
                            val list = currentDetail.url[activity.sourceIndex].list
                            if (list != null && list.size > 0) {
                                adapter.articles.let {
                                    it.clear()
                                    it.addAll(list)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                        // false jumps straight to the restored episode without a scroll animation.
                        activity.binding.pager.setCurrentItem(activity.episodeIndex, false)
                    }
                    // "#.0" always prints one decimal and drops a zero integer part. 7.86 gives
                    // "7.9", 0.5 gives ".5", and 0 gives ".0", which is why a zero score is
                    // rewritten below.
                    val format = DecimalFormat("#.0")
                    // A null or non-numeric score throws, and the catch turns it into 0.
                    val scoreValue = try {
                        java.lang.Float.parseFloat(videoDetail.score)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0.0f
                    }
                    val score = format.format(scoreValue)
                    activity.binding.score.text = score
                    activity.binding.score2.text = score
                    // A zero score, whether real or from a failed parse, shows "0.0" and the fixed
                    // no-score text in score2.
                    if (scoreValue == 0f) {
                        activity.binding.score.text = "0.0"
                        activity.binding.score2.text = "暂无评分"
                    }
                    val rateCount = videoDetail.rate_count
                    // Zero ratings force the score text back to "0.0", even when the parsed score
                    // is not zero. Only this branch sets rateCount visible. Counts under 10000
                    // print as a whole number; larger counts are divided by 10000 and formatted.
                    // 25000 gives "2.5", and 123456 gives 12.3456, shown as "12.3".
                    if (rateCount == 0) {
                        activity.binding.score.text = "0.0"
                        activity.binding.rateCount.text = "暂无评分"
                        activity.binding.rateCount.visibility = View.VISIBLE
                    } else if (rateCount < 10000) {
                        val rate = videoDetail.rate_count.toString() + "人已评分"
                        activity.binding.rateCount.text = rate
                    } else {
                        val countText = format.format(rateCount / 10000.0f)
                        activity.binding.rateCount.text = StringBuilder()
                            .append(countText)
                            .append("万人已评分")
                            .toString()
                    }
                    // The rating bar shows half the score, so 8.4 becomes 4.2.
                    activity.binding.ratingbar.rating = scoreValue / 2
                    // The shared database is built on first use here. The favorite lookup below is
                    // called synchronously from this callback, which is why main-thread queries
                    // are allowed.
                    // An entry counts as a favorite only when a row with this id exists.
                    if (AppDatabase.getInstance().bookmarkDao()
                            .findBookmarkById(activity.videoDetail!!.id) == null
                    ) {
                        // hasDetail is true only when a bookmark row with this id exists, and it
                        // picks the collect icon below.
                        activity.hasDetail = false
                    } else {
                        activity.hasDetail = true
                    }
                    if (activity.hasDetail) {
                        activity.binding.ivCollect.setImageResource(R.drawable.jg)
                    } else {
                        activity.binding.ivCollect.setImageResource(R.drawable.o0roo00)
                    }
                    // Runs last, once the episode and source indexes are final.
                    activity.cacheNextEpisodes(activity.episodeIndex)
                }
            }
            1 -> {
                // Same entry checks as branch 0, but an empty source list writes the id into
                // tvMoreNum.
                val videoDetail = result as VideoInfo?
                VideoDetailActivity.DEFAULT_INDEX.let { index ->
                    val activity2 = target as VideoDetailActivity
                    if (activity2.isDestroyed || activity2.isFinishing) {
                        return@let
                    }
                    if (videoDetail == null) {
                        AppUtils.showToast(activity2.getString(R.string.error_pls_admin))
                        return@let
                    }
                    if ("web" == videoDetail.play_type) {
                        WebPageActivity.start(activity2, videoDetail.name)
                        activity2.finish()
                        return@let
                    }
                    if (videoDetail.url == null || videoDetail.url.isEmpty()) {
                        activity2.binding.tvMoreNum.text = videoDetail.id
                        AppUtils.showToast(activity2.getString(R.string.error_pls_admin))
                        return@let
                    }
                    activity2.detail = videoDetail
                    activity2.binding.tvMoreNum.text = videoDetail.id
                    // Builds "area·year·" plus the intro string. An area longer than 10 characters
                    // is cut to its first 10, an empty area drops its part with the dot, and a
                    // year of 0 or less drops its part too. For example, area "Hong Kong, China"
                    // and year 2020 give "Hong Kong,·2020·" followed by the intro text.
                    val intro = (if (TextUtils.isEmpty(activity2.detail!!.area)) "" else (if (activity2.detail!!.area.length > 10) activity2.detail!!.area.substring(0, 10) else activity2.detail!!.area).plus("·")).plus(if (activity2.detail!!.year > 0) activity2.detail!!.year.toString() + "·" else "").plus(activity2.getString(R.string.intro))
                    activity2.binding.tvInfo.text = intro
                    activity2.binding.tvLastest.text = activity2.detail!!.latest
                    // Same formatting and zero handling as branch 0, with only tvDeny showing the
                    // score.
                    val df = DecimalFormat("#.0")
                    val scoreValue = try {
                        java.lang.Float.parseFloat(activity2.detail!!.score)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0.0f
                    }
                    val score = df.format(scoreValue)
                    activity2.binding.tvDeny.text = score
                    if (scoreValue == 0.0f) {
                        activity2.binding.tvDeny.text = "0.0"
                    }
                    // Same three count ranges as branch 0. Zero also rewrites tvDeny to "0.0".
                    if (activity2.detail!!.rate_count == 0) {
                        activity2.binding.tvDeny.text = "0.0"
                        activity2.binding.rateCount.text = "暂无评分"
                        activity2.binding.rateCount.visibility = View.VISIBLE
                    } else if (activity2.detail!!.rate_count < 10000) {
                        val rate = activity2.detail!!.rate_count.toString() + "人已评分"
                        activity2.binding.rateCount.text = rate
                    } else {
                        val countText = df.format(activity2.detail!!.rate_count / 10000.0f)
                        activity2.binding.rateCount.text = countText + "万人已评分"
                    }
                    activity2.binding.ratingbar.rating = scoreValue / 2
                    // The poster goes into the player's thumbnail view, with no placeholder or
                    // corner radius.
                    val request = DownloadHolder.forName(activity2.detail!!.pic)
                    request.target = activity2.playController.getThumb()
                    request.load(activity2)
                    // Unlike branch 0, the record's indexes are used as they are. The lines below
                    // index url and each episode list directly, so both indexes must be in range.
                    if (null == activity2.playRecord) {
                        activity2.episodeIndex = 0
                        activity2.sourceIndex = 0
                        activity2.currentPosition = 0L
                    } else {
                        activity2.episodeIndex = activity2.playRecord!!.episodeIndex
                        activity2.sourceIndex = activity2.playRecord!!.sourceIndex
                        activity2.currentPosition = activity2.playRecord!!.currentPosition
                    }
                    // Entries whose class_a equals "综艺" get 3 columns; all others get 5.
                    activity2.gridLayoutManager = GridLayoutManager(
                        activity2, if ("综艺" == activity2.detail!!.class_a) 3 else 5
                    )
                    activity2.gridLayoutManager!!.setOrientation(RecyclerView.VERTICAL)
                    activity2.binding.rvSelections.layoutManager = activity2.gridLayoutManager
                    // An empty url stops here, before the title, adapters and playback are set.
                    val url = activity2.getCurrentUrl()
                    if (TextUtils.isEmpty(url)) {
                        AppUtils.showToast(activity2.getString(R.string.no_url))
                        return@let
                    }
                    // Title passed to the player: the name, a space, then the current episode's
                    // sort_desc.
                    activity2.vodName =
                        activity2.detail!!.name + " " + activity2.detail!!.url[activity2.sourceIndex].list[activity2.episodeIndex].sort_desc
                    activity2.playController.setTitle(activity2.vodName)
                    // Source name followed by the last episode's sort_desc. size - 1 means the
                    // current source's list must hold at least one episode.
                    val updateText = activity2.detail!!.url[activity2.sourceIndex].name + " 更新至" + activity2.detail!!.url[activity2.sourceIndex].list[activity2.detail!!.url[activity2.sourceIndex].list.size - 1].sort_desc
                    activity2.binding.tvPlaySource.text = updateText
                    // Both episode adapters get the same index and list, and the group adapter
                    // gets every source with the current one selected.
                    activity2.episodeAdapter.let { adapter ->
                        adapter.i_rmz9p = activity2.episodeIndex
                        adapter.i_rmpz9 = activity2.detail!!.url[activity2.sourceIndex].list
                        adapter.notifyDataSetChanged()
                    }
                    // Scrolls after episodeAdapter has been notified, so the selected episode is
                    // present.
                    activity2.scrollToSelected(activity2.binding.rvLastest)
                    activity2.sourceAdapter.let { adapter ->
                        adapter.i_rmz9p = activity2.episodeIndex
                        adapter.i_rmpz9 = activity2.detail!!.url[activity2.sourceIndex].list
                        adapter.notifyDataSetChanged()
                    }
                    activity2.episodeGroupAdapter.let { adapter ->
                        adapter.selectedPosition = activity2.sourceIndex
                        adapter.dtos = activity2.detail!!.url
                        adapter.notifyDataSetChanged()
                    }
                    // The emptiness check above guarantees url is non-empty here, so the !! cannot
                    // fail at this point.
                    activity2.playUrl(url!!)
                    // The text fields are filled after playback has been started.
                    activity2.binding.tvTitle.text = videoDetail.name
                    activity2.binding.tvSummary.text = videoDetail.content
                    val actorText = activity2.getString(R.string.desc_actor) + videoDetail.actor
                    activity2.binding.tvActors.text = actorText
                    val directorText = activity2.getString(R.string.desc_director) + videoDetail.director
                    activity2.binding.tvDirector.text = directorText
                    // Collects the other sources with the same episode count; the result is not used.
                    val otherSources = ArrayList<VideoInfo.UrlDTO>()
                    // Reference count: the number of episodes in the current source. Null, empty
                    // and current sources are skipped, and a source is kept only if its count
                    // matches.
                    val size = activity2.detail!!.url[activity2.sourceIndex].list.size
                    for (i in activity2.detail!!.url.indices) {
                        if (i == activity2.sourceIndex) {
                            continue
                        }
                        val list = activity2.detail!!.url[i]
                        if (null != list && null != list.list && !list.list.isEmpty()) {
                            if (list.list.size == size) {
                                otherSources.add(list)
                            }
                        }
                    }
                }
            }
            2 -> {
                // Page 0 replaces pendingItems, or shows the empty state when there is nothing.
                // Later pages append, and a null result on a later page adds nothing.
                val items = result as List<Any>?
                val fragment = target as FilterFragment
                if (fragment.page == 0) {
                    if (items != null && !items.isEmpty()) {
                        fragment.binding.emptyView.showContent()
                        fragment.pendingItems.clear()
                        fragment.pendingItems.addAll(items)
                    } else {
                        fragment.binding.emptyView.showEmpty(
                            0,
                            fragment.getString(R.string.no_data)
                        )
                    }
                    // On page 0 the error view returns to content whatever the result was.
                    fragment.binding.errorView.showContent()
                } else if (items != null) {
                    fragment.pendingItems.addAll(items)
                }
                // The adapter is pointed at pendingItems on every call, so a later page appends
                // onto what it already shows.
                fragment.adapter.items = fragment.pendingItems
                fragment.adapter.notifyDataSetChanged()
                // Both finish calls run, so whichever of refresh or load-more started the request
                // stops its indicator.
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
            }
            3 -> {
                val items = result as List<*>?
                target as VideoListFragment
                // A non-empty list replaces the adapter's items. A null or empty one shows the
                // retry text with i_rmzp9_2(target, 17) as its click handler and leaves the old
                // items in the adapter.
                if (items != null && !items.isEmpty()) {
                    target.adapter.items = items
                    target.adapter.notifyDataSetChanged()
                    target.binding.emptyView.showContent()
                    // Both outcomes clear the refresh spinner.
                    target.binding.refreshLayout.isRefreshing = false
                } else {
                    target.binding.emptyView.showEmpty(
                        target.getString(R.string.click_scree_to_retry),
                        i_rmzp9_2(target, 17)
                    )
                    target.binding.refreshLayout.isRefreshing = false
                }
            }
            4 -> {
                // Same paging as branch 2, but it fills results and uses loadingView. results must
                // be non-null or !! throws.
                val items = result as List<NameValue>?
                val fragment2 = target as HomeShortFragment
                if (fragment2.page == 0) {
                    if (items != null && !items.isEmpty()) {
                        fragment2.binding.emptyView.showContent()
                        fragment2.results!!.clear()
                        fragment2.results!!.addAll(items)
                    } else {
                        fragment2.binding.emptyView.showEmpty(
                            0,
                            fragment2.getString(R.string.no_data)
                        )
                    }
                    fragment2.binding.loadingView.showContent()
                } else if (items != null) {
                    fragment2.results!!.addAll(items)
                }
                // Each call reassigns and redraws the adapter and ends both refresh and load-more.
                fragment2.adapter.items = fragment2.results
                fragment2.adapter.notifyDataSetChanged()
                fragment2.binding.refreshLayout.finishRefresh()
                fragment2.binding.refreshLayout.finishLoadMore()
            }
            5 -> {
                val items = result as List<*>?
                val fragment3 = target as HomeTabsFragment
                // Only a null result counts as a failure here. An empty list shows the content
                // view but keeps the old tabs, because replacing needs at least one item.
                if (items == null) {
                    AppUtils.showToast(fragment3.getString(R.string.request_fail))
                    fragment3.binding.emptyView.showEmpty(
                        fragment3.getString(R.string.click_scree_to_retry),
                        i_rmzp9_2(fragment3, 18)
                    )
                } else {
                    fragment3.binding.emptyView.showContent()
                    // If there is no pagerAdapter yet, the content view is shown but no tabs
                    // change.
                    fragment3.pagerAdapter?.let { adapter ->
                        if (items.size > 0) {
                            adapter.tabs.let {
                                it.clear()
                                it.addAll(items)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            6 -> {
                val config = result as AppConfig?
                val fragment4 = target as CategoryFragment
                // A null config, a null list and an empty list all count as failure. They hide the
                // top tools and offer a retry through NavClickListener(fragment4, 4).
                if (config == null || config.list == null || config.list.isEmpty()) {
                    AppUtils.showToast(fragment4.getString(R.string.request_fail))
                    fragment4.binding.emptyView.showEmpty(
                        fragment4.getString(R.string.click_scree_to_retry),
                        NavClickListener(fragment4, 4)
                    )
                    fragment4.binding.topToolsLayout.visibility = View.GONE
                } else {
                    fragment4.binding.emptyView.showContent()
                    // Tabs are replaced only when a pagerAdapter exists.
                    fragment4.pagerAdapter?.let { adapter ->
                        if (config.list != null && config.list.size > 0) {
                            adapter.tabs.let {
                                it.clear()
                                it.addAll(config.list)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // The top tools stay hidden while config.review is true and show otherwise.
                    if (config.review) {
                        fragment4.binding.topToolsLayout.visibility = View.GONE
                    } else {
                        fragment4.binding.topToolsLayout.visibility = View.VISIBLE
                    }
                }
            }
            7 -> {
                val items = result as List<*>?
                target as RankListFragment
                // Same pattern as branch 3, with i_rmzp9_2(target, 19) as the retry click handler.
                if (items != null && !items.isEmpty()) {
                    target.adapter.items = items
                    target.adapter.notifyDataSetChanged()
                    target.binding.emptyView.showContent()
                    target.binding.refreshLayout.isRefreshing = false
                } else {
                    target.binding.emptyView.showEmpty(
                        target.getString(R.string.click_scree_to_retry),
                        i_rmzp9_2(target, 19)
                    )
                    target.binding.refreshLayout.isRefreshing = false
                }
            }
            else -> {
                val items = result as List<*>?
                target as ShortRankFragment
                // Any index not listed above lands here and needs a ShortRankFragment target. The
                // retry click handler is i_rmzp9_2(target, 20).
                if (items != null && !items.isEmpty()) {
                    target.adapter.items = items
                    target.adapter.notifyDataSetChanged()
                    target.binding.emptyView.showContent()
                    target.binding.refreshLayout.isRefreshing = false
                } else {
                    target.binding.emptyView.showEmpty(
                        target.getString(R.string.click_scree_to_retry),
                        i_rmzp9_2(target, 20)
                    )
                    target.binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
