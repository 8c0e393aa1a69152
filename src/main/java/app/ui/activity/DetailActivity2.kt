/*
 * Shows one video's detail screen: it reads the video id from the launching Intent, requests the
 * detail through a TaggedDelegate sender whose result lands in RateViewModel.rateResult, and then
 * fills an episode pager, an episode list and a source list from that result. The fields
 * videoDetail, sourceIndex, episodeIndex and startPosition form the shared playback state.
 * switchSource and the pager callback write them, getCurrentUrl and getCurrentSource read and
 * clamp them, and saveHistory stores them as a HistoryBean row. EventBus events move to the next
 * source or the next episode, each ignoring repeats that arrive within 500 ms. Ad loaders are
 * created only when AppHelper.isSupported() is false, and onDestroy cancels the timers and drops
 * the bus registration and the EventSender listener.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.action.TaskEntry
import app.action.ActionClickListener
import app.action.DetailClickListener
import app.action.ResultDispatcher
import app.callback2.Callback
import app.action.DetailCallback
import app.action.HeaderBuilder
import app.ui.list.ArticlePagerAdapter
import app.ui.list.UpdateAdapter
import ads.interstitial.InterstitialAdManager
import app.constants.StringConstants
import app.config.DownloadManager
import app.util4.CacheUtils
import app.databinding.PlayerDetailBinding
import app.speed.dialog.SpeedListAdapter
import z.ju.ma.db.HistoryBean
import app.net.AppHelper
import app.callback3.TaggedDelegate
import app.callback3.RequestState
import app.ads.interstitial.InterstitialLoader
import app.media2.IdGenerator
import app.bridge.EventSender
import helper.TimerTaskRunner
import app.util2.AppUtils
import app.video.RateViewModel
import app.video.RateCallback
import com.lanlato.cache.downloader.model.CacheTaskItem
import com.lanlato.downloader.model.VideoTaskItem
import com.lanlato.downloader.service.DownloadService
import com.google.android.exoplayer3.ui.i_rp9mz_2
import com.ironsource.mediationsdk.IronSource
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import np.EnvironmentCheck
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.event.ChangeSourceEvent
import z.ju.ma.event.DetailFinishEvent
import z.ju.ma.event.Dev
import z.ju.ma.event.PlayEvent
import z.ju.ma.model.ArticleModel
import z.ju.ma.model.VideoInfo
import z.ju.ma.model.VideoInfo2
import app.widget.MessageDialog
import app.widget.RatingFeedbackDialog

/**
 * binding is lateinit and only initBinding assigns it, so getRootView and every view access fail
 * until initBinding has run.
 */
class DetailActivity2 : BaseActivity() {
    override fun getRootView(): View = binding.rootLayout

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.uoo00gn)
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0

        @JvmStatic
        fun launch(mContext: Context, videoId: String) {
            // Only the "id" extra is set here, so tab, tag, groupTitle, groupPosition and
            // tabPosition read in onCreate stay null or 0 for screens opened this way.
            val intent = Intent(mContext, DetailActivity2::class.java)
            intent.putExtra("id", videoId)
            mContext.startActivity(intent)
        }
    }

    /**
     * Required: onCreate shows an error toast and finishes when this is null or empty.
     */
    @JvmField var videoId: String? = null
    @JvmField var tag: String? = null
    @JvmField var videoName: String? = null
    /**
     * Playback position stored as the history row's currentPosition; reset to 0 whenever a new
     * episode page is selected.
     */
    @JvmField var startPosition = 0L
    lateinit var binding: PlayerDetailBinding
    @JvmField var autoChangeTask: TimerTaskRunner? = null
    /**
     * Index into the current source's episode list; getCurrentUrl and getCurrentSource reset it to
     * 0 when it is past the end.
     */
    @JvmField var episodeIndex = 0
    /**
     * Index into videoDetail.url; switchSource wraps it to 0 once it reaches the source adapter's
     * item count.
     */
    var sourceIndex = 0
    var isPaused = false
    /**
     * Null until the first rateResult arrives; most readers return early on null, but switchSource
     * and startDownload dereference it with !!.
     */
    @JvmField var videoDetail: VideoInfo2? = null
    lateinit var viewModel: RateViewModel
    @JvmField var detailAd: InterstitialAdManager? = null
    @JvmField var detailInterstitialAd: InterstitialAdManager? = null
    var indexAdapter: UpdateAdapter? = null
    var loadingDialog: MessageDialog? = null
    @JvmField var sourceAdapter: ArticlePagerAdapter? = null
    @JvmField var episodeAdapter: i_rp9mz_2? = null
    @JvmField var downloadAdapter: SpeedListAdapter? = null
    @JvmField var groupPosition = 0
    @JvmField var tabPosition = 0
    @JvmField var tab: String? = null
    @JvmField var groupTitle: String? = null
    var changeSourceAd: InterstitialAdManager? = null
    var changeBannerAd: InterstitialAdManager? = null
    var playRecord: HistoryBean? = null
    /**
     * Gates onPageSelected, so pager moves made before a detail or source is ready do not
     * overwrite episodeIndex or save history.
     */
    @JvmField var isPageReady = false
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Set only after a detail with at least one source has been shown.
     */
    var hasDetail = false
    @JvmField var ironSourceBanner: InterstitialLoader? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var autoChangeTimer: Timer? = null
    @JvmField var lastTickTime = 0L
    /**
     * Separate debounce clocks for source changes and episode advances, so one kind of event does
     * not suppress the other.
     */
    var lastChangeClickTime = 0L
    var lastNextClickTime = 0L
    var autoChangeCount = 0
    /**
     * Turned true by loadRunnable, which is posted at the end of onCreate and so runs only after
     * the current main-looper message, onCreate included, has finished.
     */
    @JvmField var isLoadingFinished = false
    @JvmField var adShown = false
    @JvmField var isCollected = false

    inner class MainRunnable : Runnable {
        override fun run() {
            isLoadingFinished = true
        }
    }

    val loadRunnable = MainRunnable()

    /**
     * Every finish path, including the early exits in onCreate, posts DetailFinishEvent after the
     * activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().post(DetailFinishEvent())
    }

    /**
     * Installed as EventSender's listener in onCreate; onDestroy clears it only if it is still
     * this exact instance, so a listener set later by another screen stays.
     */
    val playListener = TaggedDelegate(this, 0)

    /**
     * Saves history under the old indexes first, then wraps an out-of-range index to 0. For
     * example, with 3 sources, index 3 selects source 0. With no playable URL, it stops after
     * hiding the change-source layout and leaves the old pager adapter in place.
     */
    fun switchSource(index: Int) {
        saveHistory()
        var pos = index
        if (pos >= indexAdapter!!.itemCount) {
            pos = 0
        }
        sourceIndex = pos
        videoName = videoDetail!!.name
        indexAdapter!!.selectedPosition = pos
        indexAdapter!!.notifyDataSetChanged()
        binding.changeSourceDetailLayout.visibility = View.GONE

        // getCurrentUrl may also reset episodeIndex to 0 when the new source has fewer episodes
        // than the old one.
        val currentUrl = getCurrentUrl()
        if (currentUrl.isNullOrEmpty()) {
            return
        }
        // A fresh adapter is built so the pager drops every page created for the previous source.
        sourceAdapter = ArticlePagerAdapter(this)
        sourceAdapter!!.title = videoDetail!!.name
        sourceAdapter!!.source = videoDetail!!.url[sourceIndex].name
        val list = videoDetail!!.url[sourceIndex].list
        if (!list.isNullOrEmpty()) {
            val items = sourceAdapter!!.articles
            items.clear()
            items.addAll(list)
            sourceAdapter!!.notifyDataSetChanged()
        }
        binding.pager.adapter = sourceAdapter
        episodeAdapter!!.i_rmpz9 = videoDetail!!.url[sourceIndex].list
        episodeAdapter!!.notifyDataSetChanged()
        episodeAdapter!!.i_rmz9p = episodeIndex
        scrollToCurrentPosition(binding.rv)
        val name = videoDetail!!.url[sourceIndex].name
        binding.tvPlaySource.text = name
        // Set before setCurrentItem so the resulting onPageSelected stores the episode and saves
        // history; smooth scrolling is off, so the jump is immediate.
        isPageReady = true
        binding.pager.setCurrentItem(episodeIndex, false)
    }

    /**
     * Rebuilds the pager on the current source, so the current episode loads again.
     */
    fun reload() {
        // Does nothing until a detail has loaded, because switchSource needs videoDetail.
        if (videoDetail == null) return
        switchSource(sourceIndex)
    }

    fun showDetailDialog() {
        // Returns without a dialog when no detail has loaded yet.
        val detail = videoDetail ?: return
        val dialog = RatingFeedbackDialog(this, HeaderBuilder(this))
        dialog.show()
        dialog.setDescription("【${detail.name}】")
    }

    /**
     * Scrolls to the episode before the current one, so the previous entry stays in view. For
     * example, episodeIndex 5 puts item 4 at the top edge, and episodeIndex 0 uses 0.
     */
    fun scrollToCurrentPosition(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        val idx = if (episodeIndex - 1 < 0) 0 else episodeIndex - 1
        recyclerView.scrollToPosition(idx)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(idx, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The environment check runs before super.onCreate; when it reports false, the process
        // exits.
        if (!EnvironmentCheck.isSupported(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Keeps the screen awake while the detail screen is open; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[RateViewModel::class.java]

        intent?.apply {
            videoId = getStringExtra("id")
            tab = getStringExtra("tab")
            tag = getStringExtra("tag")
            groupTitle = getStringExtra("groupTitle")
            groupPosition = getIntExtra("groupPosition", 0)
            tabPosition = getIntExtra("tabPosition", 0)
        }

        if (videoId.isNullOrEmpty()) {
            AppUtils.showToast("error")
            finish()
            return
        }

        // Registers for ChangeSourceEvent, Dev and PlayEvent before any request goes out, so
        // events posted while loading are delivered.
        EventBus.getDefault().register(this)
        EventSender.getInstance().listener = playListener

        sourceAdapter = ArticlePagerAdapter(this)
        binding.pager.adapter = sourceAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A newly selected episode starts from the beginning, so startPosition is cleared
            // before history is saved.
            override fun onPageSelected(position: Int) {
                if (!isPageReady) {
                    return
                }
                startPosition = 0
                episodeIndex = position
                episodeAdapter!!.i_rmz9p = position
                saveHistory()
            }
        })

        // The episode list starts with no data; switchSource supplies the current source's
        // episodes later.
        episodeAdapter = i_rp9mz_2()
        episodeAdapter!!.i_rmp9z = this
        episodeAdapter!!.i_rmpz9 = null
        binding.rv.adapter = episodeAdapter

        indexAdapter = UpdateAdapter()
        val manager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.sourceRv.layoutManager = manager
        binding.sourceRv.adapter = indexAdapter

        // AdMob units load only when appConfig has a non-empty unit id; the AppLovin and
        // IronSource loaders are created whenever this branch runs.
        if (!AppHelper.isSupported()) {
            if (CacheUtils.instance.appConfig != null && !TextUtils.isEmpty(CacheUtils.instance.appConfig!!.detail_id)) {
                detailAd = InterstitialAdManager(0)
                detailAd!!.loadAdmob(this, CacheUtils.instance.appConfig!!.detail_id, false, "detail")
            }
            detailInterstitialAd = InterstitialAdManager(1)
            detailInterstitialAd!!.loadApplovin(
                this,
                "YOUR_DETAIL_AD_UNIT_ID",
                true,
                "detail",
            )

            ironSourceBanner = InterstitialLoader()
            ironSourceBanner!!.loadInterstitial(this, true, "detail")
            // A closed (or failed) interstitial leaves no ad on screen.
            ironSourceBanner!!.listener = Callback { adShown = false }

            if (CacheUtils.instance.appConfig != null && !TextUtils.isEmpty(CacheUtils.instance.appConfig!!.change_id)) {
                changeSourceAd = InterstitialAdManager(0)
                changeSourceAd!!.loadAdmob(this, CacheUtils.instance.appConfig!!.change_id, true, " change")
            }
            changeBannerAd = InterstitialAdManager(1)
            changeBannerAd!!.loadApplovin(this, "YOUR_CHANGE_AD_UNIT_ID", true, " change")
            changeBannerAd!!.closeListener = Callback { adShown = false }
        }

        // The database is created lazily and shared through AppDatabase.instance. saveHistory
        // asks for it too, so whichever runs first builds it.
        // This is a synchronous read on the main thread, which the builder's
        // allowMainThreadQueries permits. The result is null for a video with no saved record.
        playRecord = AppDatabase.getInstance().historyDao().getRecord(videoId)

        // 请求视频详情
        val id = videoId
        val model = viewModel
        VideoInfo2().nativeItemType = 1
        // The request path is built from the detail endpoint prefix and the video id.
        val path = com.ironsource.i_rmz9p_2.i_rzmp9("/short/detail?id=", id)
        TaggedDelegate.getInstance()
        val sender = TaggedDelegate.newTagged(0)
        val headers = AppHelper.getNetworkInfo()
        val params = sender.state as RequestState
        params.headers = headers
        params.url = StringConstants.defaultString
        params.text = path
        // The same RateCallback type handles both the parsed VideoInfo and the error, so both
        // outcomes reach the view model's rateResult.
        sender.toClassObserver(VideoInfo::class.java, RateCallback(model))
        params.errorCallback = RateCallback(model)
        sender.send()

        if (AppHelper.isDebugBuild()) {
            binding.moreSource.visibility = View.VISIBLE
            binding.printLog.visibility = View.VISIBLE
            binding.autoScrollLog.visibility = View.VISIBLE
        }
        mainHandler.post(loadRunnable)
        // The loading dialog is skipped when an earlier step already finished the activity;
        // dismissLoading applies the same check.
        if (!isFinishing) {
            loadingDialog = MessageDialog(this)
            loadingDialog!!.show()
            loadingDialog!!.setMessage("加载中...")
        }

        // ResultDispatcher fills the screen from each detail result (sources, episodes, score,
        // favourite, pre-caching); this observer, registered after it, then marks the page ready,
        // saves the history and clears the loading dialog.
        viewModel.rateResult.observe(this, ResultDispatcher(this, 0))
        // A null result casts to a null videoDetail and takes the empty branch below.
        viewModel.rateResult.observe(this) { success ->
            isPageReady = true
            videoDetail = success as VideoInfo2?
            if (AppHelper.isDebugBuild()) {
                binding.moreSource.setOnClickListener { showDetailDialog() }
            }

            // The task console appears only when the remote config enables actor_vod.
            if (CacheUtils.instance.appConfig != null)
                if (CacheUtils.instance.appConfig!!.actor_vod) {
                    binding.taskConsole.visibility = View.VISIBLE
                }

            // With no detail or no sources, the page still saves a history row (when there is a
            // detail) and clears the loading dialog before stopping.
            if (videoDetail?.url.isNullOrEmpty()) {
                // Empties the source list so no stale sources from an earlier result stay
                // selectable.
                indexAdapter!!.dtos = ArrayList<Any?>()
                indexAdapter!!.notifyDataSetChanged()
                saveHistory()
                AppUtils.showToast("未找到视频资源")
                dismissLoading()
                return@observe
            }

            // hasDetail becomes true only on this path, after history is saved and the dialog is
            // closed.
            videoName = videoDetail!!.name
            saveHistory()
            dismissLoading()
            hasDetail = true
        }

        binding.pic.setOnClickListener { showDetailDialog() }
        binding.title1.setOnClickListener { showDetailDialog() }
        if (AppHelper.isDebugBuild()) {
            binding.taskConsole.setOnClickListener(ActionClickListener(this, 0))
            binding.moreSource.setOnClickListener { showDetailDialog() }
        }
        binding.score.setOnClickListener { }

        // Episode taps are routed through DetailCallback with this activity.
        episodeAdapter!!.i_rm9zp = DetailCallback(this, 0)
        // Tapping the score layout closes the screen.
        binding.scoreLayout.setOnClickListener { v -> finish() }
        binding.llDownload.setOnClickListener(DetailClickListener(this, 2))
        binding.llFeedback.setOnClickListener(DetailClickListener(this, 0))
        binding.moreNum.setOnClickListener(ActionClickListener(this, 1))
        binding.close.setOnClickListener(DetailClickListener(this, 7))
        binding.copyId.setOnClickListener(DetailClickListener(this, 10))

        binding.llShare.setOnClickListener { v ->
            val detail = videoDetail ?: return@setOnClickListener
            val shareTitle = "【观看】${detail.name} ${detail.note}"
            // trimIndent removes the common indentation, so the title, a blank line, the current
            // episode link and the signature line are shared flush-left.
            val shareText = """
$shareTitle

链接：${getCurrentUrl()}

— 来自 ${getString(R.string.app_name)} 观影软件
            """.trimIndent()

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
                putExtra(Intent.EXTRA_TITLE, shareTitle) // 用于部分分享目标
            }
            startActivity(Intent.createChooser(intent, "分享到"))
        }
        binding.playerLogScrollView.setOnClickListener { }

        binding.llCollect.setOnClickListener(DetailClickListener(this, 1))

        binding.autoScrollLog.setOnClickListener { }

        binding.llRate.setOnClickListener { v -> showDetailDialog() }
        binding.console.setOnClickListener { }

        binding.guideLayout.setOnClickListener(DetailClickListener(this, 11))

        indexAdapter!!.presenter = DetailCallback(this, 2)
        binding.downloadTitle.setOnClickListener(DetailClickListener(this, 4))

        binding.ivCollect.setOnClickListener(DetailClickListener(this, 1))
    }

    /**
     * Skips dismissing once the activity is finishing, because the dialog may never have been
     * created.
     */
    fun dismissLoading() {
        if (isFinishing) {
            return
        }
        loadingDialog!!.dismiss()
    }

    /**
     * isSelect marks an episode that is already queued, so a second tap only shows a toast. While
     * isLoading is true, a tap does nothing.
     */
    fun startDownload(videoModel: ArticleModel, position: Int) {
        if (videoModel.isSelect) {
            AppUtils.showToast(this.getString(R.string.allready_exit))
            return
        }
        if (!videoModel.isLoading) {
            val name =
                "${videoDetail!!.name} ${videoModel.sort_desc} ${videoModel.source_alias}"
            val videoTask = VideoTaskItem(videoModel.url)
            videoTask.mName = name
            videoTask.sort = videoModel.sort
            videoTask.mCoverUrl = videoDetail!!.pic
            videoTask.groupId = videoDetail!!.id
            // The file name is capped at 50 characters; a 62-character name keeps only its first
            // 50.
            if (!name.isEmpty()) {
                var fileName: String = name
                if (name.length > 50) {
                    fileName = name.substring(0, 50)
                }
                videoTask.setFileName(fileName)
            }
            videoTask.overwrite = true
            // Each download takes the next value of the shared IdGenerator counter as its
            // notification id, so concurrent downloads get separate notifications.
            val counter = IdGenerator.nextId
            counter.incrementAndGet()
            videoTask.notificationId = counter.get()

            val i = Intent(this, DownloadService::class.java)
            videoTask.putExtra(i)
            startService(i)
            AppUtils.showToast(this.getString(R.string.start_download) + name)
            videoModel.isSelect = true
            videoModel.isLoading = false
            // Only the tapped row is redrawn, showing its new selected state.
            downloadAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Pre-caches just the episode after currentIndex. For example, with 5 episodes, index 2 queues
     * episode 3, and index 4 queues nothing. An index at or past the list size returns
     * immediately.
     */
    fun cacheNextEpisodes(currentIndex: Int) {
        val episodes = episodeAdapter!!.i_rmpz9 as List<*>?
        if (episodes == null || currentIndex >= episodes.size) {
            return
        }

        val manager = DownloadManager.getInstance()
        val url = (episodes[currentIndex] as ArticleModel).url
        // Unfinished downloads are resumed before any new cache task is queued.
        DownloadManager.getInstance().resumeUnfinished()

        var queue: MutableList<CacheTaskItem>? = ArrayList()
        val episodes2 = episodeAdapter!!.i_rmpz9 as List<*>?
        if (episodes2 == null || currentIndex >= episodes2.size) {
            queue = null
        } else {
            var i = currentIndex + 1
            while (i < episodes2.size) {
                val episode = episodes2[i] as ArticleModel
                // The queue stops at one task, so at most one following episode is cached per
                // call.
                if (queue!!.size >= 1) {
                    break
                }
                val task = CacheTaskItem(episode.url)
                // The cache task is named from videoName, the episode label and the current
                // source, so it matches the episode being watched.
                task.i_zrp9m = videoName + " " + episode.sort_desc + " " + getCurrentSource()
                task.i_zm9rp = true
                queue.add(task)
                i++
            }
        }
        if (queue != null) {
            for (i in 0 until queue.size) {
                val task = queue[i]
                val taskName = task.i_zrp9m
                // Each queued task gets a TaskEntry in pendingTasks, keyed by the task's
                // i_mrpz9.
                DownloadManager.getInstance().enqueueTask(task)
                (DownloadManager.getInstance().pendingTasks as ConcurrentHashMap<Any?, Any?>).put(
                    task.i_mrpz9,
                    TaskEntry()
                )
            }
        }
    }

    fun saveHistory() {
        // Without a detail there is nothing to identify the row, so nothing is written.
        val detail = videoDetail ?: return

        // Reuses the row read in onCreate, or creates one on first save, so repeated saves write
        // the same HistoryBean object.
        if (playRecord == null) {
            playRecord = HistoryBean()
        }

        playRecord?.apply {
            id = detail.id
            title = videoName
            pic = detail.pic
            year = detail.year
            area = detail.area
            class_a = detail.class_a
            currentPosition = this@DetailActivity2.startPosition
            episodeIndex = this@DetailActivity2.episodeIndex
            sourceIndex = this@DetailActivity2.sourceIndex
            // The timestamp is refreshed on every save, so the row reflects the latest visit.
            timestamp = System.currentTimeMillis()
        }

        val db = AppDatabase.getInstance()

        // Written synchronously on the calling thread; onPause, switchSource, page changes and the
        // result observer all call this on the main thread.
        db.historyDao().insert(playRecord)
    }

    /**
     * Returns the URL of the selected episode, or null when there is no detail, no sources or an
     * empty source. As a side effect it clamps both indexes: sourceIndex 4 with 2 sources becomes
     * 0 before the lookup.
     */
    fun getCurrentUrl(): String? {
        val detail = videoDetail ?: return null
        if (detail.url.isNullOrEmpty()) return null

        val sources = detail.url
        if (sourceIndex >= sources.size) {
            sourceIndex = 0
        }
        val source = sources[sourceIndex]

        // 处理 source 为空的情况
        if (source == null || source.list.isNullOrEmpty()) {
            return null
        } else {
            val list = source.list
            // 边界检查
            if (episodeIndex >= list.size) {
                episodeIndex = 0
            }

            return list[episodeIndex].url
        }
    }

    /**
     * Uses the same clamping as getCurrentUrl but returns the episode's source field, which
     * cacheNextEpisodes uses in task names.
     */
    fun getCurrentSource(): String? {
        val detail = videoDetail ?: return null
        if (detail.url.isNullOrEmpty()) return null

        val sources = detail.url
        if (sourceIndex >= sources.size) {
            sourceIndex = 0
        }
        val source = sources[sourceIndex]

        // 处理 source 为空的情况
        if (source == null || source.list.isNullOrEmpty()) {
            return null
        } else {
            val list = source.list

            // 边界检查
            if (episodeIndex >= list.size) {
                episodeIndex = 0
            }

            return list[episodeIndex].source
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the keep-screen-on flag set in onCreate.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
        // Both the timer and its task are cancelled and nulled, so no auto-change tick runs after
        // destruction.
        if (autoChangeTimer != null) {
            autoChangeTimer!!.cancel()
            autoChangeTimer = null
        }
        if (autoChangeTask != null) {
            autoChangeTask!!.cancel()
            autoChangeTask = null
        }
        lastTickTime = 0L
        // Reference comparison, so only this screen's own listener is removed.
        if (EventSender.getInstance().listener === playListener) {
            EventSender.getInstance().listener = null
        }
        // Resumes unfinished downloads so work started from this screen continues after it closes.
        DownloadManager.getInstance().resumeUnfinished()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeSourceEvent) {
        // Moves to the next source, and switchSource wraps past the last one. For example, the
        // last source goes back to source 0. Two events within 500 ms count as one.
        val currentTime = System.currentTimeMillis()
        // 相邻点击时间间隔阈值（毫秒），500ms 内视为快速点击
        if (currentTime - lastChangeClickTime < 500) {
            // 如果间隔小于阈值，则忽略本次点击
            return
        }
        // 更新最后点击时间
        lastChangeClickTime = currentTime
        AppUtils.showToast(
            getString(R.string.aoto_change_source),
        )
        switchSource(sourceIndex + 1)
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the history current even if the process is killed while in the
        // background.
        saveHistory()
        // IronSource lifecycle calls are made only when its loader was created, which happens only
        // on the ad branch of onCreate.
        if (ironSourceBanner != null) {
            IronSource.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (ironSourceBanner != null) {
            IronSource.onResume(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Dev) {
        // Shows or hides the player log panel as the event requests.
        if (event.isVisible) {
            binding.playerLogLayout.visibility = View.VISIBLE
        } else {
            binding.playerLogLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayEvent) {
        // Advances the pager by one episode with a 500 ms debounce and stops at the last page.
        // isPageReady is forced true so the page change records the new episode and saves history.
        val currentTime = System.currentTimeMillis()
        // 相邻点击时间间隔阈值（毫秒），500ms 内视为快速点击
        if (currentTime - lastNextClickTime < 500) {
            // 如果间隔小于阈值，则忽略本次点击
            return
        }
        // 更新最后点击时间
        lastNextClickTime = currentTime

        val nextIndex = binding.pager.currentItem + 1
        if (nextIndex >= sourceAdapter!!.itemCount) {
            return
        }
        isPageReady = true
        binding.pager.setCurrentItem(nextIndex, true)
    }
}
