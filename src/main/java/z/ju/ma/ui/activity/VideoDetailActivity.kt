/*
 * Runs the video detail screen. It reads a video id from the launching Intent, asks the view model
 * to load that video's detail, and plays one episode of one source at a time in the embedded
 * player. The playback position is the pair sourceIndex and episodeIndex into detail.url and each
 * entry's list. getCurrentUrl resolves that pair, and changeSource and selectEpisode both refresh
 * the adapters before passing the URL to playUrl. saveProgress writes a history record on every
 * pause and at the start of every changeSource, and onDestroy tears down the timer, player, native
 * ad and event listener that onCreate, playUrl and loadNativeAd set up.
 */
package z.ju.ma.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionClickListener2
import app.action.AdTimerRunnable
import app.action.InterstitialTask
import app.action.NativeAdListener
import app.action.PermissionCallback
import app.action.PlayerEventListener
import app.action.ResultDispatcher
import app.ui.list.UpdateAdapter
import app.ui.activity.BaseActivity
import app.bridge.HostCallback
import app.bridge.EventSender
import app.callback3.TaggedDelegate
import app.data.DownloadManager
import z.ju.ma.utils.Korp
import app.holder.MultiHolder
import app.net.AppHelper
import app.net.BackgroundExecutor
import params.ParamMapFactory
import proxy.FileUtils
import app.speed.dialog.SpeedListAdapter
import app.download.tasks.TaskRunnable
import app.util2.AppUtils
import app.video.VideoDetailViewModel
import app.databinding.VideoDetailBindingBase
import z.ju.ma.db.HistoryBean
import app.ads.interstitial.InterstitialLoader
import ads.interstitial.InterstitialAdManager
import helper.TimerTaskRunner
import cn.dorrivio.av.controller.AvNormalPlayController
import cn.dorrivio.av.controller.view.AvNormalPlayBottomView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.lanlato.base.BaseApplication
import com.lanlato.downloader.model.VideoTaskItem
import com.google.android.exoplayer3.ui.i_rp9mz_2
import com.ironsource.mediationsdk.IronSource
import com.yc.video.controller.BaseVideoController
import com.yc.video.player.VideoPlayer
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import np._u30e
import org.greenrobot.eventbus.EventBus
import yingshidaquan.non_market.R
import z.ju.ma.db.AppDatabase
import z.ju.ma.event.ActivityFinishEvent
import z.ju.ma.model.ArticleModel
import z.ju.ma.model.VideoInfo2
import app.widget.ConfirmTipDialog
import app.widget.MessageDialog

/**
 * initBinding and getRootView override BaseActivity. binding is only assigned in initBinding, so
 * every view access in this class depends on that having run first.
 */
class VideoDetailActivity : BaseActivity() {
    lateinit var binding: VideoDetailBindingBase
    lateinit var viewModel: VideoDetailViewModel
    /**
     * Required. onCreate finishes the screen when this is empty, and the value keys both the
     * history lookup and the bookmark lookup.
     */
    @JvmField var videoId: String? = null
    /**
     * tab, tag, groupTitle, groupPosition and tabPosition come from Intent extras that start()
     * never sets, so they stay null or 0 when the screen is launched through start().
     */
    var tab: String? = null
    var tag: String? = null
    var groupPosition = 0
    var tabPosition = 0
    var groupTitle: String? = null

    // State variables
    @JvmField var detail: VideoInfo2? = null

    /**
     * Index into detail.url, one entry per source. getCurrentUrl and getCurrentSource reset it to
     * 0 when it is past the end, and changeSource wraps it to 0 the same way.
     */
    var sourceIndex = 0
    /**
     * Index into detail.url[sourceIndex].list. getCurrentUrl resets it to 0 when the current
     * source is shorter; for example, index 12 on a 10-episode source becomes 0.
     */
    @JvmField var episodeIndex = 0
    var vodName: String? = null
    /**
     * progressTimer and progressTask are replaced together in playUrl, after the old pair is
     * cancelled, and cancelled together in onDestroy. At most one tick task is scheduled at a
     * time.
     */
    @JvmField var progressTimer: Timer? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var progressTask: TimerTaskRunner? = null
    /**
     * Stamped at the start of every playUrl call, including calls that return early on an empty or
     * non-http URL.
     */
    @JvmField var lastLoadTime: Long = 0

    /**
     * Holds the encoded URL as it was before any m3u8 proxy rewrite.
     */
    var currentPlayUrl: String? = null
    /**
     * Reset to 0 whenever a new tick timer starts and in onDestroy.
     */
    @JvmField var elapsedSeconds: Long = 0
    @JvmField var currentPosition: Long = 0
    /**
     * Denominator in saveProgress. While it is 0, no progress is saved.
     */
    @JvmField var duration: Long = 0
    /**
     * Loaded from history in onCreate and reused by saveProgress, so repeated saves fill in the
     * same object rather than building a new one.
     */
    var playRecord: HistoryBean? = null
    @JvmField var adShowing = false
    var isFavorite = false

    @JvmField var retryCount = 0
    /**
     * Read from the player_model1 preference. Only the value 0 lets playUrl route m3u8 URLs
     * through the local proxy.
     */
    var playerModel = 0

    var gridLayoutManager: GridLayoutManager? = null

    // Adapters
    lateinit var episodeGroupAdapter: UpdateAdapter
    lateinit var downloadAdapter: SpeedListAdapter
    /**
     * sourceAdapter (shown in rvSelections) and episodeAdapter (shown in the horizontal rvLastest)
     * are the same class and both receive episodeIndex through i_rmz9p.
     */
    lateinit var sourceAdapter: i_rp9mz_2
    lateinit var episodeAdapter: i_rp9mz_2
    /**
     * Created and shown in onCreate, and created again in selectEpisode when an interstitial is
     * about to run. dismissLoading closes whichever instance is current.
     */
    lateinit var loadingDialog: MessageDialog
    lateinit var playController: AvNormalPlayController

    /**
     * removeEntry is called on this before each new stream and again in onDestroy.
     */
    var adController: MultiHolder? = null
    /**
     * Registered as EventSender's listener in onCreate. onDestroy clears the listener only if it
     * is still this exact instance.
     */
    val adRunnable =
        HostCallback(this, 28)
    /**
     * hideRunnable is removed from autoHideHandler in onDestroy so it cannot fire on a destroyed
     * activity.
     */
    @JvmField val autoHideHandler = Handler(Looper.getMainLooper())
    @JvmField val hideRunnable = AdTimerRunnable(this, 0)

    @JvmField var hideCount = 0
    /**
     * Posted once on mainHandler near the end of onCreate.
     */
    @JvmField val refreshRunnable = AdTimerRunnable(this, 1)
    @JvmField var nativeAd: MaxAd? = null
    /**
     * Assigned only when loadNativeAd gets past its early returns, which is why onDestroy checks
     * isInitialized before destroying it.
     */
    lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * These ad managers stay null when AppHelper.isSupported() is true, because onCreate only
     * builds them in the other branch. selectEpisode and the IronSource lifecycle calls test them
     * for null.
     */
    @JvmField var interstitialAd: InterstitialLoader? = null
    @JvmField var detailAdLoader: InterstitialAdManager? = null
    @JvmField var changeAdLoader: InterstitialAdManager? = null
    @JvmField var changeAd: InterstitialAdManager? = null
    @JvmField var detailBannerAd: InterstitialAdManager? = null
    /**
     * Nesting depth of the automatic source switch in playUrl. Bounding it by the source count
     * minus one stops playUrl and changeSource from recursing forever when every source has a
     * non-http URL.
     */
    private var autoChangeCount = 0
    /**
     * Posts ActivityFinishEvent on every call, including the early finish() calls in onCreate.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().post(ActivityFinishEvent())
    }

    /**
     * Starts playback of url. The URL is encoded, request headers are built, and m3u8 links may be
     * rewritten to a local proxy address. Non-http URLs trigger an automatic switch to the next
     * source instead of playback.
     */
    fun playUrl(url: String) {
        lastLoadTime = System.currentTimeMillis()
        // An empty URL only shows a toast, and the current player is left untouched.
        if (TextUtils.isEmpty(url)) {
            AppUtils.showToast(getString(R.string.play_url_dont_exits))
            return
        }
        if (!url.startsWith("http")) {
            AppUtils.showToast(getString(R.string.aoto_change_source))
            // With 3 sources, itemCount - 1 is 2, so at most two nested switches happen: playUrl,
            // changeSource(1), playUrl, changeSource(2), playUrl, and the third non-http URL just
            // returns. The counter is decremented on the way back out, so later calls start again
            // at 0.
            if (autoChangeCount < episodeGroupAdapter.itemCount - 1) {
                autoChangeCount++
                changeSource(sourceIndex + 1)
                autoChangeCount--
            }
            return
        }
        if (AppHelper.isDebugBuild()) {
            binding.tvTitle.text = detail!!.url[sourceIndex].name
            binding.console.text = detail!!.url[sourceIndex].name

        }

        // The tick timer only runs when there is more than one source. The old timer and task are
        // cancelled first so ticks never double up.
        if (episodeGroupAdapter.itemCount > 1) {
            if (progressTimer != null) {
                progressTimer!!.cancel()
            }
            if (progressTask != null) {
                progressTask!!.cancel()
            }
            elapsedSeconds = 0
            progressTimer = Timer()
            val task =
                TimerTaskRunner(
                    this,
                    6
                )
            progressTask = task
            // The first tick fires immediately and then every 1000 ms, on the Timer's own
            // background thread rather than the main thread.
            progressTimer!!.schedule(task, 0, 1000)
        }
        var finalUrl = url
        // If encoding throws URISyntaxException, the raw URL is played as given.
        try {
            finalUrl = AppHelper.encodeUrl(finalUrl)
        } catch (e: URISyntaxException) {
        }
        currentPlayUrl = finalUrl
        // Releases the previous stream before loading the new one. Any exception is ignored so a
        // player that was never started does not block playback.
        try {
            binding.videoPlayer.release()
        } catch (e: Exception) {
        }
        if (adController != null) {
            adController!!.removeEntry()
        }
        // Headers for this stream are a fixed User-Agent plus the encoded title under vodName.
        val headerMap = ParamMapFactory.create(
            "User-Agent",
            "Mozilla/5.0 (Linux; U; Android 10; zh-cn; M2006C3LC Build/QP1A.190711.020) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/79.0.3945.147 Mobile Safari/537.36 XiaoMi/MiuiBrowser/14.7.10"
        )
        headerMap.put("vodName", FileUtils.encodeName(vodName))
        // Route m3u8 streams through the local proxy when it is running
        if (finalUrl.contains("m3u8") && playerModel == 0) {
            val proxy = FileUtils.m3u8Holder
            // The rewrite only happens when the proxy holder and its downloader both exist;
            // otherwise the m3u8 URL is played directly.
            if (proxy != null && proxy.downloader != null) {
                finalUrl = FileUtils.proxyUrl(
                    Uri.parse(finalUrl).toString(),
                    headerMap
                )
                // type=m3u8 is added after proxyUrl has received the map and before the background
                // task gets that same map.
                headerMap.put("type", "m3u8")
                BackgroundExecutor.execute(
                    TaskRunnable(
                        this,
                        20,
                        headerMap
                    )
                )
            }
        }
        binding.videoPlayer.setUrl(finalUrl)
        binding.videoPlayer.start()
    }

    /**
     * Shows scoreLayout and loads one AppLovin native ad into a view built from
     * ad_native_applovin_home. Each early return hides scoreLayout instead.
     */
    fun loadNativeAd() {
        val nativeId = "YOUR_NATIVE_AD_UNIT_ID"
        if (isFinishing() || isDestroyed() || TextUtils.isEmpty(nativeId)) {
            binding.scoreLayout.visibility = View.GONE
            return
        }
        // The same AppHelper.isSupported() flag that skips interstitial setup in onCreate also
        // skips the native ad here.
        if (AppHelper.isSupported()) {
            binding.scoreLayout.visibility = View.GONE
            return
        }
        binding.scoreLayout.visibility = View.VISIBLE
        // Initialize native ad view with layout
        val binder = MaxNativeAdViewBinder.Builder(R.layout.ad_native_applovin_home)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        val nativeAdView = MaxNativeAdView(binder, this)
        nativeAdLoader = MaxNativeAdLoader(nativeId, this)
        nativeAdLoader.setNativeAdListener(
            NativeAdListener(
                this,
                1
            )
        )
        nativeAdLoader.loadAd(nativeAdView)
    }

    /**
     * Resolves the URL of episode episodeIndex in source sourceIndex. Returns null when detail,
     * the source list, or that source's episode list is null or empty. Out-of-range indices are
     * reset to 0 as a side effect, so callers should read sourceIndex and episodeIndex only after
     * calling this.
     */
    fun getCurrentUrl(): String? {
        if (detail == null || detail!!.url == null || detail!!.url.isEmpty()) return null
        if (sourceIndex >= detail!!.url.size) sourceIndex = 0
        if (detail!!.url[sourceIndex] == null || detail!!.url[sourceIndex].list == null || detail!!.url[sourceIndex].list.isEmpty()) {
            return null
        }
        if (episodeIndex >= detail!!.url[sourceIndex].list.size) {
            episodeIndex = 0
        }
        return detail!!.url[sourceIndex].list[episodeIndex].url
    }

    /**
     * Makes the same checks and index resets as getCurrentUrl but returns the episode's source
     * field.
     */
    fun getCurrentSource(): String? {
        if (detail == null || detail!!.url == null || detail!!.url.isEmpty()) return null
        if (sourceIndex >= detail!!.url.size) sourceIndex = 0
        if (detail!!.url[sourceIndex] == null || detail!!.url[sourceIndex].list == null || detail!!.url[sourceIndex].list.isEmpty()) {
            return null
        }
        if (episodeIndex >= detail!!.url[sourceIndex].list.size) {
            episodeIndex = 0
        }
        return detail!!.url[sourceIndex].list[episodeIndex].source
    }

    /**
     * Skipped while finishing. loadingDialog is lateinit, so this must not run before onCreate
     * assigns it.
     */
    fun dismissLoading() {
        if (isFinishing) return
        loadingDialog.dismiss()
    }

    /**
     * Plays episode index of the current source. It highlights the episode in both lists, scrolls
     * the horizontal list to it, sets the title, restarts playback from 0, and may then schedule
     * an interstitial.
     */
    fun selectEpisode(index: Int) {
        episodeIndex = index
        episodeAdapter.i_rmz9p = episodeIndex
        episodeAdapter.notifyDataSetChanged()
        sourceAdapter.i_rmz9p = episodeIndex
        sourceAdapter.notifyDataSetChanged()
        // Scroll to the current position
        scrollToSelected(binding.rvLastest)

        val currentUrl = getCurrentUrl()
        // If the source has no playable URL, the highlight still moves but nothing plays.
        if (currentUrl.isNullOrEmpty()) return

        // The title is the show name plus the episode's sort_desc. It also becomes vodName, which
        // feeds the request headers and the history record.
        val title =
            detail!!.name + " " + detail!!.url[sourceIndex].list[episodeIndex].sort_desc
        vodName = title
        playController.setTitle(title)
        // Resets the resume position for the new episode before playUrl runs.
        currentPosition = 0
        playUrl(currentUrl)
        if (AppHelper.isSupported()) return

        val changeAdAvailable = changeAd?.isAvailable() == true
        val changeAdLoaderAvailable = changeAdLoader?.isAvailable() == true
        val interstitialReady = interstitialAd?.isReady() == true
        // One ready ad is enough. After 1500 ms, InterstitialTask receives which of the two
        // managers were available, and a fresh loading dialog covers the wait.
        if (changeAdAvailable || changeAdLoaderAvailable || interstitialReady) {
            mainHandler.postDelayed(
                InterstitialTask(
                    this,
                    changeAdAvailable,
                    changeAdLoaderAvailable
                ), 1500
            )
            if (!isFinishing) {
                loadingDialog = MessageDialog(this)
                loadingDialog.show()
            }
        }
    }

    fun updateFavoriteIcon() {
        if (isFavorite) {
            binding.ivCollect.setImageResource(R.drawable.jg)
        } else {
            binding.ivCollect.setImageResource(R.drawable.eruh)
        }
    }

    /**
     * Queues one episode with DownloadManager under the name "show episode source_alias". It then
     * marks the row as selected, so a second tap only shows the already-exists toast.
     */
    fun downloadEpisode(episode: ArticleModel, position: Int, onlyWifi: Boolean) {
        if (episode.isSelect) {
            AppUtils.showToast(getString(R.string.allready_exit))
            return
        }
        // An episode that is still loading is ignored without a toast.
        if (episode.isLoading) return
        val fileName = detail!!.name + " " + episode.sort_desc + " " + episode.source_alias
        val task = VideoTaskItem(episode.url)
        task.mName = fileName
        task.sort = episode.sort
        task.mCoverUrl = detail!!.pic
        task.groupId = detail!!.id
        // File names longer than 50 characters are cut to their first 50; for example, a
        // 62-character name keeps characters 0 to 49.
        if (!TextUtils.isEmpty(fileName)) {
            task.setFileName(if (fileName.length > 50) fileName.substring(0, 50) else fileName)
        }
        task.overwrite = true
        // onlyWifi is passed through to the task unchanged.
        task.onlyWifi = onlyWifi
        DownloadManager.getInstance()
            .start(this, task)
        AppUtils.showToast(getString(R.string.start_download) + fileName)
        // isSelect is set and isLoading cleared right after start returns, and only this row is
        // redrawn.
        episode.isSelect = true
        episode.isLoading = false
        downloadAdapter.notifyItemChanged(position)
    }

    /**
     * Puts the item before episodeIndex at the start of the list, so the selected episode appears
     * second; for example, episodeIndex 4 scrolls to 3 and 0 stays at 0. The cast needs a
     * LinearLayoutManager, a subclass such as GridLayoutManager, or no manager; any other type
     * throws.
     */
    fun scrollToSelected(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        var index = episodeIndex - 1
        if (index < 0) index = 0
        recyclerView.scrollToPosition(index)
        val layoutManager =
            recyclerView.getLayoutManager() as LinearLayoutManager?
        layoutManager?.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Stores the current position, episode, source and display data as this video's history
     * record, on the calling thread.
     */
    fun saveProgress() {
        // Returns early without detail and while duration is 0, which also avoids dividing by
        // zero.
        if (detail == null || duration == 0L) return
        currentPosition = binding.videoPlayer.getCurrentPosition()
        // Ratio of position to duration; for example, 1234 ms of 5000 ms gives 0.2468.
        val progress = currentPosition / (duration * 1.0f)

        // Format progress to 2 decimal places
        val decimalFormat: NumberFormat = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        var formattedProgress = 0f
        // Locale.US keeps a dot as the separator so toFloat can parse the text: 0.2468 formats as
        // ".25" and parses to 0.25. A parse failure leaves the progress at 0.
        try {
            formattedProgress = decimalFormat.format(progress.toDouble()).toFloat()
        } catch (e: Exception) {
        }
        if (playRecord == null) {
            playRecord = HistoryBean()
        }
        // Fields are written into the reused playRecord, so insert receives the same object on
        // every save.
        playRecord!!.progress = formattedProgress
        playRecord!!.id = detail!!.id
        playRecord!!.title = vodName
        playRecord!!.pic = detail!!.pic
        playRecord!!.year = detail!!.year
        playRecord!!.area = detail!!.area
        playRecord!!.class_a = detail!!.class_a
        playRecord!!.currentPosition = currentPosition
        playRecord!!.episodeIndex = episodeIndex
        playRecord!!.sourceIndex = sourceIndex
        playRecord!!.timestamp = System.currentTimeMillis()
        // Create the database on first use
        val database = AppDatabase.getInstance()
        database.historyDao().insert(playRecord)
    }

    /**
     * On mobile data, asks for confirmation first. With any other network type, or with no active
     * network, it downloads at once with onlyWifi set to true.
     */
    fun checkNetworkAndDownload(episode: ArticleModel, position: Int) {
        val cm =
            BaseApplication.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            // 使用移动网络
            val dialog =
                ConfirmTipDialog(
                    this,
                    com.google.android.gms.common.api.internal.i_m9prz_2(
                        this,
                        episode,
                        position
                    )
                )
            // Title and button text are set after show(). The dialog's callback is built with the
            // episode and position to download.
            dialog.show()
            dialog.setTitleText(getString(R.string.network_tip))
            dialog.setConfirmText(getString(R.string.download))
        } else {
            downloadEpisode(episode, position, true)
        }
    }

    /**
     * Switches to source sourceIndex, wrapping to 0 past the last one (3 with 3 sources becomes
     * 0). It then refreshes the lists and plays the current episode of the new source.
     */
    fun changeSource(sourceIndex: Int) {
        var sourceIndex = sourceIndex
        // Saves progress first, while sourceIndex still points at the old source, so history
        // records where playback left off.
        saveProgress()
        if (sourceIndex >= episodeGroupAdapter.itemCount) {
            sourceIndex = 0
        }
        this.sourceIndex = sourceIndex
        //change source
        episodeGroupAdapter.selectedPosition = sourceIndex
        episodeGroupAdapter.notifyDataSetChanged()
        // Closes the source picker panel.
        binding.sourceDetailLayout.visibility = View.GONE

        val currentUrl = getCurrentUrl()
        // If the new source has nothing playable, the source highlight has moved but the episode
        // lists keep the old source's items.
        if (currentUrl.isNullOrEmpty()) return
        // Both episode adapters get the new source's list before the index. getCurrentUrl above
        // may already have reset episodeIndex to 0 for a shorter list.
        episodeAdapter.i_rmpz9 = detail!!.url[this.sourceIndex].list
        episodeAdapter.notifyDataSetChanged()
        episodeAdapter.i_rmz9p = episodeIndex
        sourceAdapter.i_rmpz9 = detail!!.url[this.sourceIndex].list
        sourceAdapter.notifyDataSetChanged()
        sourceAdapter.i_rmz9p = episodeIndex
        // Scroll to the current position
        scrollToSelected(binding.rvLastest)
        // The label is the source name, " 更新至", and the sort_desc of the last entry in that
        // source's list.
        val result =
            (detail!!.url[this.sourceIndex].name + " 更新至"
                    + detail!!.url[this.sourceIndex].list[detail!!.url[this.sourceIndex].list.size - 1].sort_desc)
        binding.tvPlaySource.text = result
        playUrl(currentUrl)
    }

    /**
     * Inflates layout qd as the content view. The cast fails if that layout's generated binding is
     * not a VideoDetailBindingBase.
     */
    override fun initBinding() {
        val bindingParent = DataBindingUtil.setContentView<ViewDataBinding?>(
            this,
            R.layout.qd
        )
        binding = bindingParent as VideoDetailBindingBase
    }

    override fun getRootView(): View {
        return binding.topLayout
    }

    /**
     * In fullscreen, the back press goes to the player's controller and the activity stays open;
     * otherwise the normal back handling runs.
     */
    override fun onBackPressed() {
        val player: VideoPlayer = binding.videoPlayer
        if (player.isFullScreen()) {
            val controller: BaseVideoController? = player.getVideoController()
            controller?.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    /**
     * Setup order matters: adapters and the player controller are created before the view model
     * result arrives and before the click listeners can use them, and the loading dialog is shown
     * before loadDetail starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // When this check fails, the process exits before super.onCreate runs.
        if (!_u30e.`_̍`(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Keeps the screen on while playing; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[VideoDetailViewModel::class.java]
        // Only id is set by start(); the other extras fall back to null or 0.
        if (intent != null) {
            videoId = intent.getStringExtra("id")
            tab = intent.getStringExtra("tab")
            tag = intent.getStringExtra("tag")
            groupTitle = intent.getStringExtra("groupTitle")
            groupPosition = intent.getIntExtra("groupPosition", 0)
            tabPosition = intent.getIntExtra("tabPosition", 0)
        }

        // Without an id the screen closes at once, before any adapter, ad loader or dialog is
        // created.
        if (TextUtils.isEmpty(videoId)) {
            AppUtils.showToast("error")
            finish()
            return
        }
        // The source list is episodeGroupAdapter in the vertical sourceRv, and its itemCount is
        // what playUrl and changeSource treat as the number of sources.
        sourceAdapter =
            i_rp9mz_2(this)
        binding.rvSelections.setAdapter(sourceAdapter)
        episodeAdapter =
            i_rp9mz_2(this)
        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.rvLastest.setLayoutManager(linearLayoutManager1)
        binding.rvLastest.setAdapter(episodeAdapter)
        episodeGroupAdapter = UpdateAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.sourceRv.setLayoutManager(linearLayoutManager)
        binding.sourceRv.setAdapter(episodeGroupAdapter)
        // Pairs with the identity check in onDestroy.
        EventSender.getInstance().listener = adRunnable

        // Initialize player controller
        playController = AvNormalPlayController(this)
        playController.setLoadingMessage(getString(R.string.buffering))
        // show_bottom_progressbar defaults to false, so the controller's bottom progress bar is
        // off unless the preference was set.
        val show = Korp.instance!!
            .getSharedPreferences("app", Context.MODE_PRIVATE)
            .getBoolean("show_bottom_progressbar", false)

        val bottomView: AvNormalPlayBottomView? = playController.bottomView
        if (bottomView != null) {
            bottomView.progressEnabled = show
        }

        playController.setIsRewindEnabled(true)
        binding.videoPlayer.setController(playController)
        playController.setRetryButton("重试", ActionClickListener2(this, 13))
        playController.setRetryButton("切换线路", ActionClickListener2(this, 14))
        playController.setControllerClickListener(TaggedDelegate(this, 29))

        // Setup video player
        binding.videoPlayer.addOnStateChangeListener(PlayerEventListener(this, 1))

        // Interstitial managers are only created when isSupported() is false. The AdMob ones also
        // need a non-empty detail_id or change_id in appConfig, while the AppLovin ones are always
        // loaded in this branch.
        if (!AppHelper.isSupported()) {
            val cachedDetail = Korp.instance!!.appConfig
            if (cachedDetail != null && !TextUtils.isEmpty(
                    Korp.instance!!.appConfig!!.detail_id
                )
            ) {
                detailBannerAd = InterstitialAdManager(0)
                detailBannerAd!!.loadAdmob(
                    this,
                    Korp.instance!!.appConfig!!
                        .detail_id, false, "detail"
                )
            }
            detailAdLoader = InterstitialAdManager(
                1
            )
            detailAdLoader!!.loadApplovin(
                this,
                "YOUR_DETAIL_AD_UNIT_ID",
                false,
                "detail"
            )


            val cachedDetail1 = Korp.instance!!.appConfig
            if (cachedDetail1 != null && !TextUtils.isEmpty(
                    Korp.instance!!.appConfig!!.change_id
                )
            ) {
                changeAd = InterstitialAdManager(
                    0
                )
                changeAd!!.loadAdmob(
                    this,
                    Korp.instance!!.appConfig!!
                        .change_id, true, " change"
                )
            }
            changeAdLoader = InterstitialAdManager(
                1
            )
            changeAdLoader!!.loadApplovin(
                this,
                "YOUR_CHANGE_AD_UNIT_ID",
                true,
                " change"
            )
            // A non-null interstitialAd is also what turns on the IronSource onPause and onResume
            // calls.
            interstitialAd = InterstitialLoader()
            interstitialAd!!.loadInterstitial(this, true, "detail")
        }

        // Load playback record
        playRecord = AppDatabase.getInstance().historyDao().getRecord(videoId!!)
        mainHandler.post(refreshRunnable)

        if (!isFinishing) {
            loadingDialog = MessageDialog(this)
            loadingDialog.show()
        }
        // Read once per screen; a later change to the preference takes effect on the next launch.
        playerModel = Korp.instance!!
            .getSharedPreferences("app", Context.MODE_PRIVATE).getInt("player_model1", 0)
        // The icon reflects whether a bookmark exists for this id at launch.
        isFavorite = AppDatabase.getInstance().bookmarkDao().findBookmarkById(videoId!!) != null
        updateFavoriteIcon()
        // Debug builds expose the link, info, source-change and log tools; release builds hide the
        // episode count text.
        if (AppHelper.isDebugBuild()) {
            binding.tvlink.setVisibility(View.VISIBLE)
            binding.tvLastest.setVisibility(View.VISIBLE)
            binding.tvInfo.setVisibility(View.VISIBLE)
            binding.modifyLink.setVisibility(View.VISIBLE)
            binding.changeSouceLayout.setVisibility(View.VISIBLE)
            binding.tvMoreNum.setVisibility(View.VISIBLE)
            binding.showLog.setVisibility(View.VISIBLE)
        } else {
            binding.tvMoreNum.setVisibility(View.GONE)
        }
        // Starts loading before the observer is attached; ResultDispatcher handles what liveData
        // delivers.
        viewModel.loadDetail(videoId)
        viewModel.liveData
            .observe(this, ResultDispatcher(this, 1))


        val callback: PermissionCallback =
            PermissionCallback(this, 0)
        // Both episode adapters share one callback instance, while the source list gets a separate
        // one built with code 2.
        episodeAdapter.i_rm9zp = callback
        sourceAdapter.i_rm9zp = callback
        binding.moreInfoLayout.setOnClickListener(ActionClickListener2(this, 4))
        binding.summaryDetailLayout.setOnClickListener(ActionClickListener2(this, 5))
        binding.llFeedback.setOnClickListener(ActionClickListener2(this, 6))
        binding.llCollect.setOnClickListener(ActionClickListener2(this, 7))
        binding.llDownload.setOnClickListener(ActionClickListener2(this, 8))
        binding.llShare.setOnClickListener(ActionClickListener2(this, 10))
        binding.downloadTitle.setOnClickListener(ActionClickListener2(this, 11))
        binding.moreNum.setOnClickListener(ActionClickListener2(this, 12))

        binding.downloadDetailLayout.setOnClickListener(ActionClickListener2(this, 9))
        binding.tvPlaySource.setOnClickListener(ActionClickListener2(this, 15))
        binding.tvSouceClose.setOnClickListener(ActionClickListener2(this, 16))

        episodeGroupAdapter.presenter =
            PermissionCallback(
                this, 2
            )
        binding.ivSouceDesc.setOnClickListener(ActionClickListener2(this, 17))
        binding.tvlink.setOnClickListener(ActionClickListener2(this, 18))
        binding.tvLastest.setOnClickListener(ActionClickListener2(this, 19))
        binding.modifyLink.setOnClickListener(ActionClickListener2(this, 20))
        binding.tvInfo.setOnClickListener(ActionClickListener2(this, 21))

        binding.selectNumDetailLayout.setOnClickListener(ActionClickListener2(this, 0))
        if (AppHelper.isDebugBuild()) {
            // In debug builds this replaces the earlier code-20 listener on modifyLink, since a
            // View keeps only one click listener.
            binding.modifyLink.setOnClickListener(ActionClickListener2(this, 1))
            binding.showLog.setOnClickListener(ActionClickListener2(this, 2))
            binding.closeLog.setOnClickListener(ActionClickListener2(this, 3))
        }
        // The native ad load runs last, after all views are wired.
        loadNativeAd()
    }

    /**
     * Undoes the setup from onCreate and playUrl: stops the tick timer and the hide callback,
     * releases the player, removes the ad entry, clears the keep-screen-on flag and frees the
     * native ad resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
        if (progressTask != null) {
            progressTask!!.cancel()
            progressTask = null
        }
        elapsedSeconds = 0
        //cancel the runnable
        autoHideHandler.removeCallbacks(hideRunnable)
        binding.videoPlayer.release()
        if (adController != null) {
            adController!!.removeEntry()
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // isInitialized covers the case where loadNativeAd returned early. The loaded ad is
        // destroyed before its loader.
        if (::nativeAdLoader.isInitialized) {
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd)
                nativeAd = null
            }
            nativeAdLoader.destroy()
        }
        // The identity check means a newer instance that has already registered its own listener
        // keeps it.
        if (EventSender.getInstance().listener === adRunnable) {
            EventSender.getInstance().listener = null
        }
    }

    /**
     * Every pause persists progress, so leaving the screen or switching apps updates history.
     */
    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
        saveProgress()
        // IronSource lifecycle calls only run when the interstitial loader was created.
        if (interstitialAd != null) IronSource.onPause(this)
    }


    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
        if (interstitialAd != null) IronSource.onResume(this)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Launches the screen with only the id extra. A null or empty id makes onCreate close the
         * screen immediately.
         */
        @JvmStatic
        fun start(
            context: Context,
            videoId: String?
        ) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("id", videoId)
            context.startActivity(intent)
        }
    }
}
