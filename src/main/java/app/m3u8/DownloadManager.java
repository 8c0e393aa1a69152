/*
 * Gathers many unrelated callback, factory and policy implementations in one class, and the
 * integer mode set at construction is read only by onText. A lazily created shared instance uses
 * mode 0, while the two-argument constructor always sets mode 3. Static helpers format and trim
 * stack traces, compute ExoPlayer retry delays and run the playlist download. downloadM3u8 fetches
 * an M3U8, writes local and proxy playlist files into a save directory, records cache metadata for
 * the URL and hands the task payload to app.config.DownloadManager, which also receives failures
 * through handleError.
 */
package app.m3u8;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.i_zrp9m_2;

import com.lanlato.cache.downloader.m3u8.M3U8;
import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.bumptech.glide.manager.i_rz9pm_2;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.r_ipzm9;

import loader.Resettable;

import versions.AdLoader;

import priretor.DigestHolder;

import app.callback3.StringCallback;
import app.callback3.TaggedDelegate;
import app.callback3.ValueCallback;

import app.task.TaskRunnable;

import helper.AppInstance;
import helper.HelperHandle;

import episode.EpisodeAdapter;

import clock.ClockSource;

import trace.TraceTrimmer;

import lifecycle.LifecycleCallback;

import app.download3.ImageRequest;

import setup.LoaderConfig;

import ui.LoadingDialog;

import app.util2.AppUtils;


import app.download.executor.TaskConfig;

import app.util4.CacheUtils;

import app.bridge.EventSender;

import files.FileUtils;

import metadata.CacheRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;

import z.ju.ma.model.AppConfig;
import z.ju.ma.utils.Korp;

public final class DownloadManager implements FactoryPools.Factory, AppInstance, EpisodeAdapter, ClockSource, AdLoader, ParsingLoadable.Parser, Resettable, DynamiteModule.VersionPolicy, TraceTrimmer, LifecycleCallback, ValueCallback, StringCallback {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile DownloadManager INSTANCE;
    public final int mode;

    public DownloadManager(int mode) {
        this.mode = mode;
    }

    /**
     * Produces text such as "Foo.bar(Foo.java:12)"; a negative position is left out, giving
     * "Foo.bar(Foo.java)", and an element with no file name gives "Foo.bar(Unknown Source)".
     */
    public static String formatStackTraceElement(StackTraceElement stackTraceElement) {
        StringBuilder builder = new StringBuilder();
        builder.append(stackTraceElement.getClassName());
        builder.append(".");
        builder.append(stackTraceElement.getMethodName());
        if (stackTraceElement.isNativeMethod()) {
            builder.append("(Native Method)");
        } else if (stackTraceElement.getFileName() != null && stackTraceElement.getFileName().length() > 0) {
            builder.append("(");
            builder.append(stackTraceElement.getFileName());
            if (stackTraceElement.getLineNumber() >= 0) {
                builder.append(":");
                builder.append(stackTraceElement.getLineNumber());
            }

            builder.append(")");
        } else {
            builder.append("(Unknown Source)");
        }

        return builder.toString();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DownloadManager getInstance() {
        if (INSTANCE == null) {
            Class lock = DownloadManager.class;
            synchronized (lock) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadManager(0);
                }
            }
        }

        return INSTANCE;
    }

    private final void logMessage(String message) {
    }

    @Override
    public Object create() {
        // Each call builds a new DigestHolder around its own SHA-256 MessageDigest, because a
        // digest keeps state and pooled objects must not share it.
        try {
            DigestHolder holder = new DigestHolder(MessageDigest.getInstance("SHA-256"));
            return holder;
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped because create cannot declare it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onInstanceState(Bundle bundle) {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, ImageRequest request) {
    }

    /**
     * Only 7 maps to 6; every other code, including 6 itself, maps to 3.
     */
    public int mapStatusCode(int code) {
        return code == 7 ? 6 : 3;
    }

    @Override
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onRecycle(Object value) {
    }

    @Override
    public void onValue(Object value) {
        // Any value that is not an AppConfig throws ClassCastException here, before the shared
        // config is replaced.
        AppConfig appConfig = (AppConfig) value;
        Korp korp = Korp.instance;
        Korp cacheUtils = CacheUtils.getInstance();
        cacheUtils.appConfig = appConfig;
    }

    @Override
    public Object parse(Uri uri, InputStream stream) throws IOException {
        // Only the first line of the stream is read; Util.parseXsDateTime turns it into
        // milliseconds since the epoch.
        return Util.parseXsDateTime((new BufferedReader(new InputStreamReader(stream))).readLine());
    }

    @Override
    public DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        int localVersion = result.localVersion = versions.zza(context, moduleName);
        int choice = 1;
        int baseline = 0;
        int remoteVersion;
        // The flag passed to zzb is true only when no local version exists.
        if (localVersion != 0) {
            remoteVersion = versions.zzb(context, moduleName, false);
            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = versions.zzb(context, moduleName, true);
            result.remoteVersion = remoteVersion;
        }

        int storedLocal = result.localVersion;
        if (storedLocal == 0) {
            // nothing available on either side
            if (remoteVersion == 0) {
                choice = 0;
                result.selection = choice;
                return result;
            }
        } else {
            baseline = storedLocal;
        }

        // With local 5 and remote 3 the result is -1; with local 0 and remote 4 the baseline stays
        // 0, so the result is 1; equal versions also give -1.
        if (baseline >= remoteVersion) {
            choice = -1;
        }

        result.selection = choice;
        return result;
    }

    // keeps the first and the last 512 frames of an oversized trace
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        } else {
            StackTraceElement[] trimmed = new StackTraceElement[1024];
            System.arraycopy(elements, 0, trimmed, 0, 512);
            // For 2000 elements this copies indices 0 to 511, then 1488 to 1999 into slots 512 to
            // 1023.
            System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
            return trimmed;
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onText(String text) {
        // Modes other than 20, 21 and 22 drop the text without showing anything.
        switch (this.mode) {
            case 20:
                AppUtils.showToast("" + text);
                break;
            case 21:
                AppUtils.showToast("" + text);
                break;
            case 22:
                AppUtils.showToast("" + text);
        }

    }

    @Override
    public HelperHandle createLoader(LoaderConfig loaderConfig) {
        // Each config field is cast to the type LoadingDialog expects, so a config holding other
        // types fails here.
        return new LoadingDialog((Context) loaderConfig.context, (String) loaderConfig.url, (r_ipzm9) loaderConfig.ad, loaderConfig.type, loaderConfig.options);
    }

    public static long getRetryDelayOnHttpError(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        IOException exception = errorInfo.exception;
        // This is ExoPlayer's C.TIME_UNSET, returned for every error outside the listed HTTP
        // codes.
        long delay = -9223372036854775807L;
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int statusCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            // For example, a 404 response gives 60000 ms, while a 401 response or a non-HTTP error
            // gives the unset value.
            if (statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) {
                delay = 60000L;
            }
        }

        return delay;
    }

    public static void downloadM3u8(CacheTaskItem item, HashMap headers, TaggedDelegate callback) {
        // The delegate supplies the context and payload used for every outcome report below.
        TaskRunnable task = (TaskRunnable) callback.delegate;
        String url = item.url;

        try {
            String method = "get";
            if ("post".equalsIgnoreCase((String) null)) {
                method = "post";
            }

            M3U8 m3u8 = androidx.leanback.transition.i_rmp9z_2.i_r9zmp(0, url, method, headers);
            // A null playlist is reported as an M3u8Exception through handleError, and no files
            // are written.
            if (m3u8 == null) {
                M3u8Exception error = new M3u8Exception("m3u8 is null");
                Objects.toString(error);
                app.config.DownloadManager.handleError((app.config.DownloadManager) task.context, (CacheTaskItem) task.payload, error);
                return;
            }

            // An unfinished playlist marks the item type 2, updates the payload and posts message
            // 7 on the context's handler, then returns before any file is created.
            if (!m3u8.finished) {
                item.type = 2;
                CacheTaskItem payload = (CacheTaskItem) task.payload;
                payload.priority = 5104;
                payload.state = 6;
                ((androidx.localbroadcastmanager.content.i_rmzp9_2) ((app.config.DownloadManager) task.context).handler).obtainMessage(7, payload).sendToTarget();
                return;
            }

            // The suffix is set before resolving the name, so resolveFileName sees it.
            item.sourceName = ".m3u8";
            String fileName = CacheUtils.resolveFileName(item, (String) null, false);
            File saveDir = new File(((TaskConfig) app.config.DownloadManager.getInstance().config).errorMessage, fileName);
            // When the directory already exists and the item is not enabled, a name with the
            // current time in milliseconds is resolved instead, so an earlier download is not
            // reused.
            if (saveDir.exists() && !item.enabled) {
                fileName = CacheUtils.resolveFileName(item, "" + System.currentTimeMillis(), false);
                saveDir = new File(((TaskConfig) app.config.DownloadManager.getInstance().config).errorMessage, fileName);
            }

            if (!saveDir.exists()) {
                // mkdir creates only the last level, so the configured parent directory must
                // already exist.
                saveDir.mkdir();
            }

            EventSender.getInstance().send("开始创建" + item.taskName + "m3u8文件");
            // The local and proxy playlists share the resolved name as prefix, and the proxy
            // writer also receives that name.
            androidx.leanback.transition.i_rmp9z_2.i_rzmp9(new File(saveDir, fileName + "_local.m3u8"), m3u8);
            EventSender.getInstance().send("m3u8创建完毕");
            androidx.leanback.transition.i_rmp9z_2.i_rzm9p(new File(saveDir, fileName + "_proxy.m3u8"), m3u8, fileName);
            EventSender.getInstance().send("代理文件创建完毕");
            String dirName = FileUtils.toDirName(url);
            // The cache directory is keyed by the URL, so every download of the same URL shares
            // it.
            File cacheDir = new File(FileUtils.storage.rootDir, dirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Metadata is written only when none can be read, so a repeated download keeps the
            // first record.
            if (FileUtils.readMetadata(cacheDir) == null) {
                CacheRecord cacheRecord = new CacheRecord(url);
                cacheRecord.key = dirName;
                cacheRecord.path = cacheDir.getAbsolutePath();
                cacheRecord.type = 1;
                FileUtils.saveMetadata(cacheRecord, cacheDir);
            }

            // The save directory path and file name are stored on the item in these fields for the
            // later download step.
            item.userAgent = saveDir.getAbsolutePath();
            item.referer = fileName;
            item.type = 1;
            CacheTaskItem payload = (CacheTaskItem) task.payload;
            payload.name = item.name;
            // The payload gets the item's name before the parsed playlist is handed on.
            app.config.DownloadManager.startM3u8Download((app.config.DownloadManager) task.context, payload, m3u8);
        } catch (Exception e) {
            e.printStackTrace();
            Objects.toString(e);
            app.config.DownloadManager.handleError((app.config.DownloadManager) task.context, (CacheTaskItem) task.payload, e);
        }

    }

    public static long getRetryDelayOnLoadError(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        IOException exception = errorInfo.exception;
        boolean fatal;
        // These four exception types count as fatal, so they get the unset delay instead of a
        // growing one.
        if (!(exception instanceof ParserException) && !(exception instanceof FileNotFoundException) && !(exception instanceof HttpDataSource.CleartextNotPermittedException) && !(exception instanceof Loader.UnexpectedLoaderException)) {
            fatal = false;
        } else {
            fatal = true;
        }

        long delay = -9223372036854775807L;
        if (!fatal) {
            // Delay grows by 1000 ms for each step of errorCount above 1 and is capped at 5000 ms.
            // For example, 1 gives 0, 3 gives 2000, and 10 gives 5000.
            delay = (long) Math.min((errorInfo.errorCount - 1) * 1000, 5000);
        }

        return delay;
    }

    /**
     * Both arguments are ignored; only the mode is set.
     */
    public DownloadManager(i_rz9pm_2 glideComponent, i_zrp9m_2 fragmentComponent) {
        this.mode = 3;
    }
}
