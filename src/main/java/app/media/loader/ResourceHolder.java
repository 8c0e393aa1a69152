/*
 * Holds three untyped slots whose meaning is fixed by the constructor used, and each method casts
 * them to what it needs. get combines three providers into a CacheListener, and postCallback pairs
 * a LifecycleRegistry with a Handler. The File constructor sets up a base file with .new and .bak
 * siblings: openOutputStream restores a leftover backup and opens the .new file, and
 * closeAndDelete later syncs, closes and removes that file. The singleton from getInstance keeps a
 * URL-to-fetcher map that openStream fills, and the dialog callbacks expect a dialog, a video and
 * a fragment holder.
 */
package app.media.loader;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Choreographer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import com.google.android.gms.internal.ads._im9zrp;

import app.binding.EmptyCoroutineContext;

import app.provider.CacheConfig;

import task.ValueProvider;

import okhttp3.OkHttpClient;

import app.mapper.ResponseMapper;

import app.filter.RankListFragment;

import app.video.ClassifyViewModel;

import app.bridge.ContentInfoCompat;

import app.m3u8.DownloadManager;

import app.download3.DownloadHolder;
import app.ffmpeg.FFmpegSession;
import app.net.AppHelper;
import app.net.EmptyCallbacks;

import app.constants.StringConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import z.ju.ma.model.VideoInfo2;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;

public final class ResourceHolder implements ValueProvider, DialogListener {

    /**
     * volatile, so the double-checked read in getInstance does not see a partly built holder.
     */
    public static volatile ResourceHolder instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public ResourceHolder(Object obj, Object obj2, Object obj3) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    public ResourceHolder() {
    }

    public ResourceHolder(EmptyCoroutineContext emptyCoroutineContext) {
        this.primary = emptyCoroutineContext;
        this.secondary = Choreographer.getInstance();
        this.tertiary = new androidx.databinding.i_rzm9p(this, 1);
    }

    @Override
    public app.media3.CacheListener get() {
        // Each slot must be a provider; the three values are fetched in a fixed order and a new
        // CacheListener is built on every call.
        CacheConfig config = (CacheConfig) ((ValueProvider) this.primary).get();
        _im9zrp value = ((app.media3.MultiHolder) this.secondary).get();
        app.provider.CacheStore store = (app.provider.CacheStore) ((ValueProvider) this.tertiary).get();
        return new app.media3.CacheListener(config, value, store);
    }

    public void postCallback(Lifecycle.Event event) {
        ServiceLifecycleDispatcher.DispatchRunnable pending = (ServiceLifecycleDispatcher.DispatchRunnable) this.tertiary;
        // A pending dispatch from the previous event is run synchronously first, so events are
        // delivered in order even if the handler has not reached it yet.
        if (pending != null) {
            pending.run();
        }
        ServiceLifecycleDispatcher.DispatchRunnable runnable = new ServiceLifecycleDispatcher.DispatchRunnable((LifecycleRegistry) this.primary, event);
        // Posted at the front of the queue so the lifecycle change is handled before other queued
        // messages.
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * The flag only selects this overload; the arguments land rotated: obj goes to tertiary, obj2
     * to primary and obj3 to secondary.
     */
    public ResourceHolder(boolean flag, Object obj, Object obj2, Object obj3) {
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    public ResourceHolder(File file) {
        this.primary = file;
        this.secondary = new File(file.getPath() + ".new");
        this.tertiary = new File(file.getPath() + ".bak");
    }

    /**
     * The convert session's complete callback (VideoTaskClickListener: primary the export callback,
     * secondary the downloaded file, tertiary the mp4 path): a session that ended with return code 0
     * reports the export done, any other end reports it failed.
     */
    public void apply(FFmpegSession session) {
        DownloadHolder callback = (DownloadHolder) this.primary;
        // A missing return code counts as failure, as does any non-zero value.
        if (session.returnCode != null && session.returnCode.value == 0) {
            callback.runWhenActive();
        } else {
            callback.runOnActivity();
        }
    }

    public static ResourceHolder getInstance() {
        if (instance == null) {
            synchronized (ResourceHolder.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one holder; its map is set before it is published.
                if (instance == null) {
                    ResourceHolder webServer = new ResourceHolder();
                    webServer.tertiary = new ConcurrentHashMap();
                    instance = webServer;
                }
            }
        }
        return instance;
    }



    public void closeAndDelete(FileOutputStream outputStream) {
        // A null stream returns early, and the .new file is left in place.
        if (outputStream == null) {
            return;
        }
        try {
            // sync forces written bytes to the device before close; errors from both calls are
            // ignored so that deletion is still attempted.
            outputStream.getFD().sync();
        } catch (IOException unused) {
        }
        try {
            outputStream.close();
        } catch (IOException unused2) {
        }
        File file = (File) this.secondary;
        if (file.delete()) {
            return;
        }
        Objects.toString(file);
    }

    public ResourceFetcher fetchResponse(String str, HashMap map, boolean z) throws app.error.AppInstance {
        // primary must hold the OkHttpClient and secondary the CacheFactory; any exception from
        // execute, checked or not, is rethrown wrapped in AppInstance.
        ResourceFetcher fetcher = new ResourceFetcher(str, map, z, (elevation.shape.CacheFactory) this.secondary, (OkHttpClient) this.primary);

        try {
            fetcher.execute();
            return fetcher;
        } catch (Exception e) {
            e.getMessage();
            throw new app.error.AppInstance(e);
        }
    }


    @Override
    public void onCancel() {
        RankListFragment fragment = (RankListFragment) ((ContentInfoCompat) this.tertiary).value;
        ClassifyViewModel classifyViewModel = fragment.viewModel;
        String str = fragment.getRankId();
        String id = ((VideoInfo2) this.secondary).id;
        classifyViewModel.getClass();
        HashMap map = new HashMap();
        map.put("token", app.useragent.UserAgentHolder.token);
        map.put("id", "" + id);
        map.put("tabId", str);
        app.callback3.TaggedDelegate.getInstance().getClass();
        app.bridge.EventSender builder = app.callback3.TaggedDelegate.newTagged(1);
        HashMap headers = AppHelper.getNetworkInfo();
        app.callback3.RequestState state = (app.callback3.RequestState) builder.state;
        state.headers = headers;
        // The request goes to the default base URL with path /video/deleterank, with the success
        // and error callbacks set before send.
        state.url = StringConstants.defaultString;
        state.text = "/video/deleterank";
        state.attributes = map;
        state.textCallback = new DownloadManager(21);
        state.errorCallback = new ResponseMapper(16);
        builder.send();
        ((ConfirmDialog) this.primary).dismiss();
    }


    @Override
    public void onConfirm() {
        ((ConfirmDialog) this.primary).dismiss();
    }


    public InputStream openStream(String str, HashMap map, EmptyCallbacks callbacks) throws app.error.AppInstance {
        // tertiary must be the map set by getInstance; a duplicate URL replaces the earlier
        // fetcher.
        ResourceFetcher fetcher = fetchResponse(str, map, false);
        ((ConcurrentHashMap) this.tertiary).put(str, fetcher);
        okhttp3.Response response = fetcher.response;
        if (response != null) {
            int i = response.code();
            if (i == 200 || i == 206) {
                String contentRange = response.header("Content-Range");
                if (!TextUtils.isEmpty(contentRange)) {
                    // The total after the last slash is parsed: bytes 0-1023/5000 gives 5000, a
                    // missing or trailing slash is skipped, and a value like * fails and is
                    // swallowed.
                    int lastIndexOf = contentRange.lastIndexOf("/");
                    if (lastIndexOf != -1 && lastIndexOf + 1 < contentRange.length()) {
                        try {
                            Long.parseLong(contentRange.substring(lastIndexOf + 1).trim());
                        } catch (Exception unused) {
                        }
                    }
                }
            }
        }

        okhttp3.Response response2 = fetcher.response;
        if (response2 == null) {
            return null;
        }
        okhttp3.ResponseBody body = response2.body();
        int i2 = response2.code();
        // Only 200 and 206 hand the body to the caller, who then must close it; other codes close
        // it here and return null, as does a fetch with no response.
        if (i2 == 200 || i2 == 206) {
            return body.byteStream();
        }
        app.util.AppUtils.closeQuietly(body.byteStream());
        return null;
    }

    public FileOutputStream openOutputStream() throws IOException {
        File file = (File) this.secondary;
        File file2 = (File) this.tertiary;
        // A leftover .bak is moved back onto the base path before writing; a directory at that
        // path is deleted first, and a failed delete or rename does not stop the write.
        if (file2.exists()) {
            File file3 = (File) this.primary;
            if (file3.isDirectory() && !file3.delete()) {
                file3.toString();
            }
            if (!file2.renameTo(file3)) {
                file2.toString();
                file3.toString();
            }
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException unused) {
            // The first open can fail when the parent directory is missing, so it is created and
            // the open retried once; mkdirs returning false, which also happens when the directory
            // already exists, ends in an IOException.
            if (!file.getParentFile().mkdirs()) {
                throw new IOException("Failed to create directory for " + file);
            }
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IOException("Failed to create new file " + file, e);
            }
        }
    }

}
