/*
 * Builds the app's process-wide setup once, when the Application starts. The init block publishes
 * the instance first. onCreate then configures shared singletons in order: ad SDKs (main process
 * only), a network callback, a debug crash handler, two video download managers that each get
 * their own handler thread, event settings, a proxy cache, the HTTP client with default params and
 * TLS, refresh-layout defaults, and image download storage. Each download and cache block catches
 * its own exceptions, so a storage failure there does not stop the steps after it.
 */
package z.ju.ma.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Environment
import android.os.HandlerThread
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.lanlato.base.BaseApplication
import com.lanlato.downloader.database.VideoDownloadDatabaseHelper
import com.lanlato.downloader.utils.VideoDownloadConfig
import com.bumptech.glide.i_rmp9z_2
import com.bumptech.glide.manager.i_r9zmp_2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.i_rz9pm_2
import com.jeffmony.videocache.VideoProxyCacheManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.action.PermissionCallback2
import ads.interstitial.AdHelper
import androidx.localbroadcastmanager.content.i_rmzp9_2
import app.ads.AdHolder
import app.ads.SdkInitListener
import app.bridge.ListenerRegistry
import cache.CacheConfig
import app.config.DownloadManager as CacheDownloadManager
import app.download.executor.TaskConfig
import app.callback3.TaggedDelegate
import app.net.AppPrefs
import app.util2.AppUtils
import app.net.AppHelper
import app.net.CrashHandler
import app.net.EmptyCallbacks
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import app.data.DownloadManager
import event.EventConfig
import netconfig.RequestConfig
import app.event.PlayerHelper
import executor.ExecutorFactory
import elevation.shape.CacheFactory
import holder.AdapterHolder
import app.holder.AppContextHolder
import imageloader.ImageDownloadConfig
import app.download3.DownloadHolder
import app.media2.DownloadTaskState
import media.RetryInterceptor
import app.network.RequestClient
import params.ParamMapFactory
import settings.AppSettingsBuilder
import ssl.AppTrustManager
import app.util4.CacheUtils
import z.ju.ma.model.AppConfig
import z.ju.ma.model.Sc
import z.ju.ma.model.Sk
import z.ju.ma.model.VideoInfo2
import java.io.File
import java.net.Proxy
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class Korp : BaseApplication() {
    @JvmField
    var appConfig: AppConfig? = null
    @JvmField
    var items: List<Any?>? = null
    @JvmField
    var settings: Sk? = null
    @JvmField
    var session: Sc? = null
    // The title that the edit screens show, handed over by the detail screens.
    @JvmField
    var currentVideo: VideoInfo2? = null
    // Cleared by the splash at each start.
    @JvmField
    var cachedInstance: Any? = null
    @JvmField
    var cachedContext: Context? = null
    override fun onCreate() {
        super.onCreate()
        // Ad SDKs start in the main process, or when the process list is unavailable
        val am: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Starts true, so a null process list is treated as the main process.
        var detectThisProcess = true
        val inspectProcessList = am.runningAppProcesses
        if (inspectProcessList != null) {
            // Needs both the pid and a process name equal to the package name, so a secondary
            // process whose name differs from the package name gets false.
            detectThisProcess = inspectProcessList.any { it != null && it.pid == android.os.Process.myPid() && packageName == it.processName }
        }
        if (detectThisProcess) {
            // Creates the helper only if none exists, keeping any earlier instance.
            if (AdHelper.instance == null) {
                AdHelper.instance = AdHelper()
            }
            // A null listener means no completion callback is received.
            MobileAds.initialize(this, null)
            if (AdHolder.instance == null) {
                AdHolder.instance = AdHolder()
            }
            // This listener is wrapped by SdkInitListener and receives the AppLovin initialization
            // result.
            val listener = PermissionCallback2(this, 5)
            // ALSDK
            val initSdkConfig2: AppLovinSdkInitializationConfiguration = AppLovinSdkInitializationConfiguration.builder(
                "YOUR_APPLOVIN_SDK_KEY",
                this
            )
                .setMediationProvider("max")
                .build()
            val instance = AppLovinSdk.getInstance(this)
            val initListener: SdkInitListener = SdkInitListener(listener)
            // Initialization is asynchronous; its outcome arrives through initListener, not as a
            // return value.
            instance.initialize(initSdkConfig2, initListener)
        }
        // The request is built with no added criteria and is never unregistered, so the callback
        // lives as long as the process.
        val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerNetworkCallback(networkRequest, i_r9zmp_2.i_rmzp9())
        if (AppHelper.isDebugBuild()) {
            val crashHandler: CrashHandler = CrashHandler.instance

            crashHandler.context = applicationContext
            // The previous default handler is saved before the replacement, so the crash handler
            // keeps a reference to it; this happens only in debug builds.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }

        // Must be set before the path below is built from folderName.
        DownloadManager.getInstance().folderName = "zhuiju_tv_Album"
        try {
            // Any exception from here on skips the rest of this block, leaving the download
            // manager's config and handler unset.
            val sdcard: File = Environment.getExternalStorageDirectory()
            var fs: File = File(sdcard, Environment.DIRECTORY_DOWNLOADS)
            if (!fs.exists()) {
                // mkdir creates one level only, so the Downloads folder is made before the album
                // folder inside it; its result is ignored.
                fs.mkdir()
            }
            // For example, the result is <external storage>/Download/zhuiju_tv_Album.
            val path: String =
                fs.absolutePath + "/" + DownloadManager.getInstance().folderName
            fs = File(path)
            if (!fs.exists()) fs.mkdir()

            // Debug builds allow 3 retries and release builds allow 2.
            val maxRetryCount: Int = if (AppHelper.isDebugBuild()) 3 else 2
            val config: DownloadTaskState =
                VideoDownloadConfig.Builder(this)
                    .config
            config.saveDir = fs.absolutePath
            val directory: File? = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val privateDir = File(directory, "bp")
            if (!privateDir.exists()) privateDir.mkdir()
            config.privateDir = privateDir.absolutePath
            config.status = 20
            config.priority = 20
            config.totalCount = 20
            config.maxProgress = 2
            config.retryCount = maxRetryCount
            config.context = this
            config.cancelled = true
            config.finished = true
            // The user agent is read from stored prefs under "user_agent_v2".
            config.userAgent = AppPrefs.getString2("user_agent_v2")
            config.paused = true
            val downloadManager: DownloadManager = DownloadManager.getInstance()
            downloadManager.config = config
            downloadManager.databaseHelper = VideoDownloadDatabaseHelper(AppContextHolder.context)
            // The download state handler runs on this dedicated thread's looper, so its messages
            // are handled off the main thread; the thread is never quit.
            val handlerThread: HandlerThread = HandlerThread("Video_download_state_thread")
            handlerThread.start()
            downloadManager.handler = i_rmzp9_2(
                downloadManager,
                handlerThread.looper,
                9
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val settings: AppSettingsBuilder = AppSettingsBuilder.getInstance()
        settings.context = this
        settings.cacheFactory = CacheFactory(4)
        // Debug is set to true in every build type.
        settings.debug = true
        settings.executorFactory = ExecutorFactory(1)
        settings.enabled = true
        // Registers a new AppSettingsBuilder constructed from the configured singleton.
        EventConfig.register(AppSettingsBuilder(settings))
        // externalCacheDir can be null when shared storage is unavailable; in that case both the
        // proxy cache and the second download manager are skipped.
        val externalCacheDirectory: File? = externalCacheDir
        if (externalCacheDirectory != null) {
            if (!externalCacheDirectory.exists()) externalCacheDirectory.mkdir()
            try {
                val builder: VideoProxyCacheManager.Builder =
                    VideoProxyCacheManager.Builder(this)
                builder.filePath = externalCacheDirectory.absolutePath
                // 1 * 60 * 1000 = 60,000 ms, one minute.
                builder.connTimeOut = 1 * 60 * 1000
                builder.readTimeOut = 1 * 60 * 1000
                // The Long literals keep 5 * 1024³ = 5,368,709,120 bytes (5 GiB) from overflowing
                // Int, whose maximum is 2,147,483,647.
                builder.maxCacheSize = 5L * 1024L * 1024L * 1024L
                // The builder is never built; its values are handed to CacheConfig in the order
                // read timeout, connect timeout, path, size.
                ListenerRegistry.getInstance().register(
                    CacheConfig(
                        builder.readTimeOut,
                        builder.connTimeOut,
                        builder.filePath,
                        builder.maxCacheSize
                    )
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // A separate try block, so a failure in the proxy cache setup does not prevent this
            // manager's setup.
            try {
                val builder: com.lanlato.cache.downloader.utils.VideoDownloadConfig.Builder =
                    com.lanlato.cache.downloader.utils.VideoDownloadConfig.Builder(this)
                val config: TaskConfig = builder.config
                config.errorMessage = externalCacheDirectory.absolutePath
                config.progress = 20
                config.errorCode = 20
                config.status = 20
                config.priority = 2
                config.totalSize = 2
                config.helper = this
                val downloadManager2: CacheDownloadManager = CacheDownloadManager.getInstance()
                downloadManager2.config = config

                // This name matches the earlier thread's name, but the two are distinct threads.
                val handlerThread: HandlerThread = HandlerThread("Video_download_state_thread")
                handlerThread.start()
                downloadManager2.handler = i_rmzp9_2(
                    downloadManager2,
                    handlerThread.looper,
                    10
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // All values are made into strings with "" +, so release becomes "true" in release builds
        // and "false" in debug builds.
        val rawParamMap = ParamMapFactory.create("source", "zhuiju-m")
        rawParamMap.put(
            "version",
            "" + AppUtils.getVersionCode(BaseApplication.application)
        )
        rawParamMap.put("uuid", "" + i_rmp9z_2.i_rp9zm(BaseApplication.application))
        rawParamMap.put("release", "" + !AppHelper.isDebugBuild())
        val release: Boolean = !AppHelper.isDebugBuild()
        val config: RequestConfig = RequestConfig()
        config.defaultHeaders = rawParamMap
        config.release = release
        val delegate: TaggedDelegate = TaggedDelegate.getInstance()
        delegate.delegate = TaggedDelegate(21)
        val core: RequestClient = RequestClient
        core.config = config
        // All three timeouts are 15 s, up to 10 idle connections are kept for 5 minutes, and pings
        // go out every 60 s on HTTP/2 and WebSocket connections.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
        builder.pingInterval(60, TimeUnit.SECONDS)
        // It is added as an application interceptor, so it wraps each call once rather than each
        // network attempt.
        builder.interceptors().add(RetryInterceptor(2))
        val holder: AdapterHolder = AdapterHolder.getInstance()
        // The TLS context is created only when the holder has none, so an existing one is kept.
        if (holder.sslContext as SSLContext? == null) {
            try {
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                holder.sslContext = sslContext
                // Null key managers mean no client certificate is offered; server trust is decided
                // by the holder's trust manager.
                sslContext.init(
                    null,
                    arrayOf<TrustManager>(
                        holder.trustManager as AppTrustManager
                    ), SecureRandom()
                )
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }
        // The socket factory is derived from the holder's context only when none is set.
        if (holder.socketFactory as SSLSocketFactory? == null) {
            holder.socketFactory = (holder.sslContext as SSLContext).socketFactory
        }
        // Release builds bypass any system proxy; debug builds keep OkHttp's default proxy
        // selection.
        if (config.release) {
            val proxy: Proxy = Proxy.NO_PROXY
            builder.proxy(proxy)
        }
        // Built only after every builder setting above, because later builder changes would not
        // reach this client.
        core.httpClient = builder.build()
        // These creators apply to every SmartRefreshLayout created after this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(EmptyCallbacks())
        SmartRefreshLayout.setDefaultRefreshFooterCreator(EmptyCallbacks())
        // For example, <cache path>/glide_download.
        val glidePath: String = CacheUtils.getCachePath(this) + "/glide_download"
        val imageDownloader: DownloadHolder = DownloadHolder.getInstance()
        val downloadConfig = ImageDownloadConfig()
        downloadConfig.path = glidePath
        imageDownloader.second = downloadConfig
        imageDownloader.first = PlayerHelper(4)
        // Runs only when AppHelper.isSupported() is false.
        if (!AppHelper.isSupported()) {
            i_rz9pm_2().i_rmzp9(this)
        }
    }

    companion object {

        @JvmField
        var instance: Korp? = null
    }

    /**
     * Runs while the Application is constructed, so instance is set before onCreate and before any
     * other code reads it.
     */
    init {
        instance = this
    }
}
