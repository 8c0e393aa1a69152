/*
 * Shows a splash screen and sends two startup requests: one for the content-type list and one for
 * app config. When AppHelper.isSupported() is false, it also sets up the ad SDKs and picks a
 * background image. The config result is parsed into AppConfig, passed through StreamCallback into
 * the view model, and observed via ResultObserver. Leaving goes through navigateToNext, which
 * picks the next screen by package type. One main-thread handler holds the delayed tasks and is
 * cleared both on navigation and in onDestroy.
 */
package app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.interstitial.InterstitialLoader
import app.action.PermissionCallback2
import app.action.ResultObserver
import app.callback3.RequestState
import app.callback3.TaggedDelegate
import app.constants.StringConstants
import app.databinding.PlayerStartBindingBase
import imageloader.ImageDownloadConfig
import app.download3.DownloadHolder
import app.download3.ImageRequest
import app.model.AppConfig
import app.net.AppHelper
import app.net.AppPrefs
import app.request.AppInstance
import app.useragent.UserAgentHolder
import app.util4.CacheUtils
import app.utils.AppUtils
import app.video.ResultViewModel
import app.video.StreamCallback
import ads.interstitial.InterstitialAdManager
import com.ironsource.mediationsdk.IronSource
import elevation.shape.CacheFactory
import np._u30e
import player.download.SegmentTask
import app.ui.tasks.TaskRunnable
import yingshidaquan.non_market.R
import java.io.File
import java.util.Random

class SplashActivity : BaseActivity() {
    /**
     * When non-null, onPause and onResume forward lifecycle calls to IronSource.
     */
    @JvmField var bannerAd: InterstitialLoader? = null

    var splashAd: InterstitialAdManager? = null
    /**
     * When true, the next onResume calls navigateToNext, so navigation set while paused happens on
     * return.
     */
    var pendingNavigation = false
    lateinit var binding: PlayerStartBindingBase

    var viewModel: ResultViewModel? = null
    /**
     * Runs on the main looper, so posted tasks may touch views; navigateToNext and onDestroy drop
     * every queued callback.
     */
    val handler = Handler(Looper.getMainLooper())

    var counter = 4

    val fallbackTask: SegmentTask = SegmentTask(this, 8)

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.qeaa)
    }

    fun navigateToNext() {
        // Clears queued tasks first so a pending TaskRunnable cannot fire after this screen has
        // moved on.
        handler.removeCallbacksAndMessages(null)
        if (AppHelper.isShortPackage()) startActivity(
            Intent(
                this,
                UpdateCheckActivity::class.java
            )
        )
        else startActivity(Intent(this, UpdateActivity::class.java))
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    override fun getRootView(): View = binding.getRoot()
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the check in _u30e fails, the process exits before super.onCreate, so no request or
        // ad setup runs.
        if (!_u30e.`_̍`(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Touch the utilities singleton so it is initialized
        AppUtils.INSTANCE
        // These cached values and the user agent are reset to null each time this screen is
        // created.
        CacheUtils.instance.cachedInstance = null
        CacheUtils.instance.cachedContext = null
        UserAgentHolder.userAgent = null
        // Written only while the stored value reads 0, so later launches keep the first timestamp.
        if (AppPrefs.getLong2("install_time") == 0L) AppPrefs.putLong(
            System.currentTimeMillis(),
            "install_time"
        )
        viewModel = ViewModelProvider(this@SplashActivity).get(
            (ResultViewModel::class.java)
        )
        // The endpoint path depends on package type; CacheFactory(21) handles the response and
        // AppInstance(21) handles errors.
        val contentGetter =
            if (AppHelper.isShortPackage()) "/short/types" else "/video/types"
        val typesRequest = TaggedDelegate.getInstance().newTagged(0)
        val typesState = typesRequest.state as RequestState
        typesState.headers = AppHelper.getNetworkInfo()
        typesState.url = StringConstants.defaultString
        typesState.text = contentGetter
        typesState.textCallback = CacheFactory(21)
        typesState.errorCallback = AppInstance(21)
        typesRequest.send()
        val model = viewModel
        // The config request is sent only when a view model exists, because both its success and
        // error callbacks are bound to it.
        if (model != null) {
            val configRequest = TaggedDelegate.getInstance().newTagged(0)
            val configState = configRequest.state as RequestState
            configState.headers = AppHelper.getNetworkInfo()
            configState.url = StringConstants.defaultString
            configState.text = "/appconfig"
            configRequest.toClassObserver(
                AppConfig::class.java,
                StreamCallback(model)
            )
            configState.errorCallback = PermissionCallback2(
                model, 3
            )
            configRequest.send()
        }
        // Two separate isSupported checks gate ad setup. The TaskRunnable is posted with zero
        // delay, so it runs on a later loop pass, after onCreate returns.
        if (!AppHelper.isSupported()) {
            if (CacheFactory.instance == null) CacheFactory.instance = CacheFactory(13)
            IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY")
            handler.postDelayed(TaskRunnable(this, 11), 0L)
        }
        if (!AppHelper.isSupported()) {
            splashAd = InterstitialAdManager(1)
            splashAd?.loadApplovin(this, "YOUR_AD_UNIT_ID", false, "splash")
        }
        // Tied to this activity's lifecycle, so config results are delivered only while it is
        // started.
        viewModel?.liveData?.observe(this, ResultObserver(this, 2))
        if (AppHelper.isShortPackage()) {
            binding.bg.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.bg.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            val splashImagePath = AppPrefs.getString2("splash_img_path")
            var file: File? = null
            var cached = false
            if (!TextUtils.isEmpty(splashImagePath)) {
                file = File(splashImagePath)
                // The last splash image is reused for up to 12 hours
                cached =
                    file.exists() && (System.currentTimeMillis() - AppPrefs.getLong2(
                        "splash_img_show_time"
                    ) < 43200000L)
            }
            if (cached) {
                DownloadHolder.getInstance()
                val request = ImageRequest()
                request.file = file
                request.target = binding.bg
                request.errorRes = R.drawable.wgdsn
                request.load(this)
            } else {
                // listFiles returns null when the directory is missing, and that case falls back
                // to the bundled drawable just like an empty list.
                val images = File((DownloadHolder.getInstance().second as ImageDownloadConfig).path).listFiles()
                if (images == null || images.size == 0) {
                    DownloadHolder.getInstance()
                    val request = ImageRequest()
                    request.resId = R.drawable.wgdsn
                    request.target = binding.bg
                    request.load(this)
                } else {
                    // nextInt(size) yields an index from 0 to size-1. The chosen path and the
                    // current time are saved so the next 12 hours reuse this image.
                    val position = Random().nextInt(images.size)
                    DownloadHolder.getInstance()
                    val request = ImageRequest()
                    request.file = images.get(position)
                    request.target = binding.bg
                    request.errorRes = R.drawable.wgdsn
                    request.load(this)
                    AppPrefs.putString("splash_img_path", images.get(position).absolutePath)
                    AppPrefs.putLong(System.currentTimeMillis(), "splash_img_show_time")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any tasks still queued, so none run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        if (bannerAd != null) IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (bannerAd != null) IronSource.onResume(this)
        // Performs navigation that was deferred until the activity is in the foreground again.
        if (pendingNavigation) navigateToNext()
    }

    companion object {
        const val ZERO = 0
    }
}
