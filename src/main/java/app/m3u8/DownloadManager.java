package app.m3u8;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.fragment.app.i_zrp9m_2;

import com.lanlato.cache.downloader.m3u8.M3U8;
import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.bumptech.glide.manager.i_rpz9m_2;
import com.bumptech.glide.manager.i_rz9pm_2;
import com.google.android.exoplayer3.i_zrpm9_2;
import com.google.android.gms.common.api.internal.i_mp9zr_2;
import com.google.android.gms.internal.ads.r_ipzm9;
import com.google.firebase.components.ComponentRegistrar;

import suggest.SuggestHandler;

import toggle.ToggleHolder;

import loader.DownloadRequest2;
import loader.Resettable;
import loader.ResponseStream;
import loader.SourceAdapter;
import loader.ToggleState;

import versions.AdLoader;
import versions.ModuleVersions;

import availability.AvailabilityChecker;

import priretor.DigestHolder;

import app.callback3.StringCallback;
import app.callback3.TaggedDelegate;
import app.callback3.ValueCallback;

import app.task.TaskRunnable;

import helper.AppInstance;
import helper.HelperHandle;

import episode.EpisodeAdapter;

import clock.ClockSource;

import trace.TraceHandler;
import trace.TraceTrimmer;

import lifecycle.LifecycleCallback;

import image.ImageRequest;

import logging.LogUtils;

import dialog.TitleDialog;

import components.ComponentProvider;

import setup.LoaderConfig;

import ui.LoadingDialog;

import app.util2.AppUtils;

import manager.TaskManager;

import app.download.executor.TaskConfig;

import app.util4.CacheUtils;

import app.bridge.EventSender;

import files.FileUtils;

import metadata.CacheRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import razerdp.basepopup.i_r9zmp_2;

import z.ju.ma.model.AppConfig;
import z.ju.ma.utils.Korp;

/**
 * One object serves many callback interfaces; onText behaves differently depending on mode, and
 * the shared instance from getInstance uses mode 0.
 */
public final class DownloadManager implements i_rpz9m_2, AppInstance, EpisodeAdapter, ClockSource, AdLoader, Resettable, AvailabilityChecker, TraceHandler, LifecycleCallback, TraceTrimmer, ValueCallback, StringCallback, i_r9zmp_2 {

    public static volatile DownloadManager INSTANCE;
    public final int mode;

    public DownloadManager(int mode) {
        this.mode = mode;
    }

    /**
     * Builds "Class.method(File.java:12)". A native frame gets "(Native Method)", a missing or
     * empty file name gets "(Unknown Source)", and a negative line number leaves out the ":line"
     * part.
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
     * Double-checked locking. This works only because INSTANCE is volatile, so other threads never
     * see a half-built object.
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
        try {
            // Each call returns a holder around its own new SHA-256 digest. Every Java platform
            // must provide SHA-256, so the checked exception is rethrown unchecked.
            DigestHolder holder = new DigestHolder(MessageDigest.getInstance("SHA-256"));
            return holder;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onInstanceState(Bundle bundle) {
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, ImageRequest request) {
    }

    public int mapStatusCode(int code) {
        // Only code 7 maps to 6; every other code, including unknown ones, maps to 3.
        return code == 7 ? 6 : 3;
    }

    @Override
    public void i_rmp9z(ViewGroup.LayoutParams params, razerdp.basepopup.i_rm9zp_2 popupHelper) {
        // Does nothing unless the params are window params and a helper is present.
        if (params instanceof WindowManager.LayoutParams && popupHelper != null) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 28, the popup takes its display-cutout mode from the host activity's
            // window.
            if (sdkInt >= 28) {
                Activity activity = popupHelper.i_mrpz9.i_mr9pz;
                if (activity != null) {
                    android.support.v4.media.session.i_rmz9p_2.i_rp9zm(windowParams,
                            activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
                }
            }

            int fitInsetsTypes = windowParams.getFitInsetsTypes();
            if (popupHelper.i_rm9pz()) {
                LogUtils.log(1, "applyHelper  >>>  覆盖状态栏");
                if (sdkInt >= 28) {
                    int gravity = popupHelper.i_rmpz9();
                    // 48 and 80 are Gravity.TOP and Gravity.BOTTOM; only popups pinned to the top
                    // or bottom edge get the extra layout adjustment.
                    if (gravity == 48 || gravity == 80) {
                        TitleDialog.adjustLayout(windowParams);
                    }
                }
            }

            // Clears the status-bar and navigation-bar types from the fit-insets mask and keeps
            // all other types. This runs whether or not the overlay branch above was taken.
            windowParams.setFitInsetsTypes(~WindowInsets.Type.statusBars() & fitInsetsTypes & ~WindowInsets.Type.navigationBars());
        }
    }

    @Override
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Keeps the registrar's order. Named components are rebuilt with a SuggestHandler carrying the
     * name; unnamed ones are added unchanged.
     */
    public List collectComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        Iterator iterator = registrar.getComponents().iterator();

        while (iterator.hasNext()) {
            ComponentProvider component = (ComponentProvider) iterator.next();
            String name = component.name;
            if (name != null) {
                component = new ComponentProvider(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new SuggestHandler(name, 8, component), component.publishedEvents);
            }

            list.add(component);
        }

        return list;
    }

    @Override
    public Object parseResponse(Uri uri, ResponseStream stream) throws IOException {
        // Only the first line of the response is parsed; anything after it is ignored.
        return ToggleHolder.parse((new BufferedReader(new InputStreamReader(stream))).readLine());
    }

    @Override
    public com.google.android.gms.internal.ads.i_rpz9m_2 getAvailability(Context context, String moduleName, ModuleVersions versions) {
        com.google.android.gms.internal.ads.i_rpz9m_2 result = new com.google.android.gms.internal.ads.i_rpz9m_2();
        // A nonzero status selects the version lookup with false; a zero status selects it with
        // true.
        int localVersion = result.i_rmzp9 = versions.getStatus(context, moduleName);
        int choice = 1;
        int baseline = 0;
        int remoteVersion;
        if (localVersion != 0) {
            remoteVersion = versions.getVersion(context, moduleName, false);
            result.i_rmz9p = remoteVersion;
        } else {
            remoteVersion = versions.getVersion(context, moduleName, true);
            result.i_rmz9p = remoteVersion;
        }

        int storedLocal = result.i_rmzp9;
        if (storedLocal == 0) {
            // nothing available on either side
            if (remoteVersion == 0) {
                choice = 0;
                result.i_rmpz9 = choice;
                return result;
            }
        } else {
            baseline = storedLocal;
        }

        // Result is 0 when status and version are both 0, -1 when the baseline is at least the
        // version, otherwise 1. Examples: status 3 and version 5 give 1; 5 and 5 give -1; 0 and 2
        // give 1.
        if (baseline >= remoteVersion) {
            choice = -1;
        }

        result.i_rmpz9 = choice;
        return result;
    }

    @Override
    public void onRecycle(Object value) {
    }

    @Override
    public void onValue(Object value) {
        // Any value that is not an AppConfig throws ClassCastException here.
        AppConfig appConfig = (AppConfig) value;
        Korp korp = Korp.INSTANCE;
        CacheUtils cacheUtils = CacheUtils.getInstance();
        cacheUtils.appConfig = appConfig;
    }

    // keeps the first and the last 512 frames of an oversized trace
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Traces of 1024 frames or fewer come back as the same array. With 1500 frames, the result
        // holds frames 0 to 511 and 988 to 1499.
        if (elements.length <= 1024) {
            return elements;
        } else {
            StackTraceElement[] trimmed = new StackTraceElement[1024];
            System.arraycopy(elements, 0, trimmed, 0, 512);
            System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
            return trimmed;
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onText(String text) {
        switch (this.mode) {
            case 20:
                // Only modes 20 to 22 show a toast. The "" + text form turns a null text into
                // "null".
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
        return new LoadingDialog((Context) loaderConfig.context, (String) loaderConfig.url, (r_ipzm9) loaderConfig.ad, loaderConfig.type, loaderConfig.options);
    }

    public static long getRetryDelayOnHttpError(i_mp9zr_2 errorInfo) {
        IOException exception = (IOException) errorInfo.i_mrp9z;
        // Long.MIN_VALUE + 1 marks "no delay chosen"; only the listed HTTP codes get a fixed 60 s.
        long delay = -9223372036854775807L;
        if (exception instanceof DownloadRequest2) {
            int statusCode = ((DownloadRequest2) exception).statusCode;
            if (statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) {
                delay = 60000L;
            }
        }

        return delay;
    }

    public static void downloadM3u8(CacheTaskItem item, HashMap headers, TaggedDelegate callback) {
        TaskRunnable task = (TaskRunnable) callback.delegate;
        String url = item.url;

        try {
            String method = "get";
            if ("post".equalsIgnoreCase((String) null)) {
                method = "post";
            }

            M3U8 m3u8 = androidx.leanback.transition.i_rmp9z_2.i_r9zmp(0, url, method, headers);
            // A playlist that could not be loaded is reported as an M3u8Exception and nothing is
            // written.
            if (m3u8 == null) {
                M3u8Exception error = new M3u8Exception("m3u8 is null");
                Objects.toString(error);
                TaskManager.handleError((TaskManager) task.context, (CacheTaskItem) task.payload, error);
                return;
            }

            // For an unfinished playlist, the task is handed back through message 7 with type 2
            // and no files are created.
            if (!m3u8.finished) {
                item.type = 2;
                CacheTaskItem payload = (CacheTaskItem) task.payload;
                payload.priority = 5104;
                payload.state = 6;
                ((androidx.localbroadcastmanager.content.i_rmzp9_2) ((TaskManager) task.context).handler).obtainMessage(7, payload).sendToTarget();
                return;
            }

            item.sourceName = ".m3u8";
            String fileName = CacheUtils.resolveFileName(item, (String) null, false);
            File saveDir = new File(((TaskConfig) TaskManager.getInstance().config).errorMessage, fileName);
            // An existing directory is reused only for enabled items; otherwise a timestamp is
            // added to the name so a new directory is used.
            if (saveDir.exists() && !item.enabled) {
                fileName = CacheUtils.resolveFileName(item, "" + System.currentTimeMillis(), false);
                saveDir = new File(((TaskConfig) TaskManager.getInstance().config).errorMessage, fileName);
            }

            if (!saveDir.exists()) {
                saveDir.mkdir();
            }

            EventSender.getInstance().send("开始创建" + item.taskName + "m3u8文件");
            // The local playlist is written before the proxy playlist, both inside saveDir.
            androidx.leanback.transition.i_rmp9z_2.i_rzmp9(new File(saveDir, fileName + "_local.m3u8"), m3u8);
            EventSender.getInstance().send("m3u8创建完毕");
            androidx.leanback.transition.i_rmp9z_2.i_rzm9p(new File(saveDir, fileName + "_proxy.m3u8"), m3u8, fileName);
            EventSender.getInstance().send("代理文件创建完毕");
            String dirName = FileUtils.toDirName(url);
            File cacheDir = new File(FileUtils.storage.rootDir, dirName);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // Metadata is written only when none can be read, so an existing record is kept.
            if (FileUtils.readMetadata(cacheDir) == null) {
                CacheRecord cacheRecord = new CacheRecord(url);
                cacheRecord.key = dirName;
                cacheRecord.path = cacheDir.getAbsolutePath();
                cacheRecord.type = 1;
                FileUtils.saveMetadata(cacheRecord, cacheDir);
            }

            // userAgent and referer carry the save directory path and the file name on to the
            // download stage.
            item.userAgent = saveDir.getAbsolutePath();
            item.referer = fileName;
            item.type = 1;
            CacheTaskItem payload = (CacheTaskItem) task.payload;
            payload.name = item.name;
            TaskManager.startM3u8Download((TaskManager) task.context, payload, m3u8);
        } catch (Exception e) {
            e.printStackTrace();
            Objects.toString(e);
            TaskManager.handleError((TaskManager) task.context, (CacheTaskItem) task.payload, e);
        }

    }

    public static long getRetryDelayOnLoadError(i_mp9zr_2 errorInfo) {
        IOException exception = (IOException) errorInfo.i_mrp9z;
        boolean fatal;
        if (!(exception instanceof i_zrpm9_2) && !(exception instanceof FileNotFoundException) && !(exception instanceof SourceAdapter) && !(exception instanceof ToggleState)) {
            fatal = false;
        } else {
            fatal = true;
        }

        long delay = -9223372036854775807L;
        if (!fatal) {
            // Delay grows by 1000 ms for each step of i_mrpz9 above 1 and is capped at 5000 ms.
            // For example, 1 gives 0, 3 gives 2000, and 10 gives 5000.
            delay = (long) Math.min((errorInfo.i_mrpz9 - 1) * 1000, 5000);
        }

        return delay;
    }

    /**
     * Both arguments are ignored; this instance always uses mode 3.
     */
    public DownloadManager(i_rz9pm_2 glideComponent, i_zrp9m_2 fragmentComponent) {
        this.mode = 3;
    }

}
