package app.media.loader;

import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.ViewGroup;

import androidx.lifecycle.i_r9zpm_2;
import androidx.lifecycle.i_rpmz9_2;

import com.google.android.exoplayer3.Format;
import com.google.android.exoplayer3.i_mzp9r_2;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.internal.i_rp9zm_2;
import com.google.android.gms.internal.ads._im9zrp;
import com.google.android.gms.internal.ads.i_mrz9p_2;
import com.google.android.gms.internal.ads.ir9p_zm_2;
import com.google.android.gms.internal.cast.i_mrzp9_2;
import com.google.android.gms.internal.cast.i_rz9mp_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.holder.TypedHolder;

import app.binding.EmptyCoroutineContext;

import app.extractor.DataBuffer;
import app.extractor.FetchResult;

import cast.client.CastClientImpl;

import app.provider.CacheConfig;
import app.provider.ListenerProvider;
import app.provider.Provider;

import app.reader.CopyPathDialog;

import app.mapper.ResponseMapper;

import app.size.SizeSpec;

import app.filter.RankListFragment;

import app.video.ClassifyViewModel;

import app.bridge.ContentInfoCompat;

import app.m3u8.DownloadManager;

import app.net.AppHelper;
import app.net.EmptyCallbacks;

import app.constants.StringConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import z.ju.ma.model.VideoInfo2;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;

/**
 * The three slots hold different types depending on which constructor or method set them up, and
 * each method casts them to the types it needs. A slot of the wrong type throws ClassCastException
 * at that cast.
 */
public final class ResourceHolder implements i_rp9zm_2, ListenerProvider, CopyPathDialog, SizeSpec, DialogListener {

    /**
     * Only instances from getInstance() have a ConcurrentHashMap in tertiary, and openStream needs
     * it.
     */
    public static ResourceHolder instance;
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

    /**
     * The flag is ignored. The arguments are stored rotated: obj to tertiary, obj2 to primary,
     * obj3 to secondary.
     */
    public ResourceHolder(boolean flag, Object obj, Object obj2, Object obj3) {
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    public ResourceHolder(String str) {
        i_mzp9r_2 format = new i_mzp9r_2();
        format.i_rz9mp = str;
        this.primary = new Format(format);
    }

    /**
     * Choreographer.getInstance() is per thread and needs a Looper, so this must run on a Looper
     * thread.
     */
    public ResourceHolder(EmptyCoroutineContext emptyCoroutineContext) {
        this.primary = emptyCoroutineContext;
        this.secondary = Choreographer.getInstance();
        this.tertiary = new androidx.databinding.i_rzm9p(this, 1);
    }

    /**
     * Keeps the target file with its siblings, for example "a.xml", "a.xml.new" and "a.xml.bak".
     * openOutputStream writes to ".new" and restores from ".bak".
     */
    public ResourceHolder(File file) {
        this.primary = file;
        this.secondary = new File(file.getPath() + ".new");
        this.tertiary = new File(file.getPath() + ".bak");
    }

    public static final URL buildSettingsUrl(ResourceHolder holder) throws MalformedURLException {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) holder.tertiary).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        app.settings.AppInstance appInstance = (app.settings.AppInstance) holder.primary;
        Uri.Builder buildUpon = builder.appendPath(appInstance.appId).appendPath("settings");
        app.settings.BuildInfo buildInfo = appInstance.buildInfo;
        return new URL(buildUpon.appendQueryParameter("build_version", buildInfo.buildVersion).appendQueryParameter("display_version", buildInfo.displayVersion).build().toString());
    }

    public static ResourceHolder getInstance() {
        if (instance == null) {
            synchronized (ResourceHolder.class) {
                if (instance == null) {
                    ResourceHolder webServer = new ResourceHolder();
                    // The map is set before the instance is published, so callers never see an
                    // instance without it.
                    webServer.tertiary = new ConcurrentHashMap();
                    instance = webServer;
                }
            }
        }
        return instance;
    }


    /**
     * Sends request 13 with the string and launch options, then makes the given task the pending
     * one.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            com.google.android.gms.common.internal.i_rm9pz_2 client = (app.castservice.CastServiceClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            CastClientImpl castClientImpl = (CastClientImpl) this.primary;
            castClientImpl.checkConnected();
            i_rz9mp_2 service = (app.castservice.CastService) client.getService();
            Parcel obtainAndWriteInterfaceToken = service.i_mzpr9();
            obtainAndWriteInterfaceToken.writeString((String) this.secondary);
            i_mrzp9_2.i_rmpz9(obtainAndWriteInterfaceToken, (LaunchOptions) this.tertiary);
            service.i_zpmr9(13, obtainAndWriteInterfaceToken);
            // Fail-and-replace happens under the client's lock, so no other request can install
            // its source in between. An older pending task is failed with 2002 rather than left
            // unresolved.
            synchronized (castClientImpl.lock) {
                TaskCompletionSource taskCompletionSource2 = castClientImpl.pendingSource;
                if (taskCompletionSource2 != null) {
                    castClientImpl.failPendingRequest(2002);
                }
                castClientImpl.pendingSource = taskCompletionSource;
            }
        } catch (Throwable thrown) {
            // rethrow always throws and keeps the original throwable unwrapped. The throw keyword
            // only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getHeight() {
        int i = ((ExtendedFloatingActionButton) this.tertiary).i_zprm9;
        // -1 (MATCH_PARENT) takes the holder's height. 0 or -2 (WRAP_CONTENT) takes the button's
        // measured height. Any other value is used as pixels.
        return i == -1 ? ((TypedHolder) this.primary).getHeight() : (i == 0 || i == -2) ? ((ExtendedFloatingActionButton) ((app.callback3.TaggedDelegate) this.secondary).delegate).getMeasuredHeight() : i;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton delegate = (ExtendedFloatingActionButton) this.tertiary;
        int width = delegate.i_zm9pr;
        // Only 0 becomes WRAP_CONTENT; -1 passes through. Example: width 0 and height 48 give (-2,
        // 48).
        if (width == 0) {
            width = -2;
        }
        int height = delegate.i_zprm9;
        return new ViewGroup.LayoutParams(width, height != 0 ? height : -2);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.tertiary).i_zr9pm;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.tertiary).i_zr9mp;
    }

    @Override
    public int getWidth() {
        int i = ((ExtendedFloatingActionButton) this.tertiary).i_zm9pr;
        // Same rule as getHeight, but the wrap case asks the delegate holder for its width instead
        // of a measured size.
        return i == -1 ? ((TypedHolder) this.primary).getWidth() : (i == 0 || i == -2) ? ((app.callback3.TaggedDelegate) this.secondary).getWidth() : i;
    }


    /**
     * A null stream returns early and leaves the ".new" file in place. Sync and close errors are
     * ignored, and so is a failed delete.
     */
    public void closeAndDelete(FileOutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            // Syncing before close puts the written bytes on disk before the file is dropped.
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

    /**
     * Any exception from execute() comes out wrapped in app.error.AppInstance. On success the
     * already executed fetcher is returned.
     */
    public ResourceFetcher fetchResponse(String str, HashMap map, boolean z) throws app.error.AppInstance {
        ResourceFetcher fetcher = new ResourceFetcher(str, map, z, (elevation.shape.CacheFactory) this.secondary, (i_mrz9p_2) this.primary);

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
        String str = fragment.tabId;
        String id = ((VideoInfo2) this.secondary).id;
        // getClass() here only forces a NullPointerException when viewModel is null.
        classifyViewModel.getClass();
        HashMap map = new HashMap();
        map.put("token", app.session.UserAgentHolder.token);
        // A null id is sent as the text "null".
        map.put("id", "" + id);
        map.put("tabId", str);
        app.callback3.TaggedDelegate.getInstance().getClass();
        app.content.RequestBuilder builder = app.callback3.TaggedDelegate.newTagged(1);
        HashMap headers = AppHelper.getNetworkInfo();
        app.callback3.RequestState state = (app.callback3.RequestState) builder.state;
        state.headers = headers;
        state.baseUrl = StringConstants.defaultString;
        state.path = "/video/deleterank";
        state.params = map;
        state.callback = new DownloadManager(21);
        state.errorCallback = new ResponseMapper(16);
        builder.send();
        ((ConfirmDialog) this.primary).dismiss();
    }

    /**
     * Needs init() to have run, since secondary and tertiary are read here. -9223372036854775807L
     * (Long.MIN_VALUE + 1) marks an unset time.
     */
    @Override
    public void onValue(DataBuffer buffer) {
        app.extractor.Checks.checkNotNull((FetchResult) this.secondary);
        int i = app.extractor.SystemInfo.sdkVersion;
        long offset = ((FetchResult) this.secondary).getTimestampOffset();
        long timestamp = -9223372036854775807L;
        // With no offset yet, the buffer is dropped and nothing is written.
        if (offset == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.primary;
        // The changed format goes to the output before the data, so these bytes are written under
        // it.
        if (offset != format.i_mp9zr) {
            i_mzp9r_2 formatBuilder = format.i_rmzp9();
            formatBuilder.i_rpzm9 = offset;
            Format updated = new Format(formatBuilder);
            this.primary = updated;
            ((app.output.SampleOutput) this.tertiary).setFormat(updated);
        }
        int size = buffer.bytesLeft();
        ((app.output.SampleOutput) this.tertiary).writeData(size, buffer);
        app.output.SampleOutput output = (app.output.SampleOutput) this.tertiary;
        FetchResult result = (FetchResult) this.secondary;
        synchronized (result) {
            long lastTimestamp = result.lastTimestamp;
            // Example: lastTimestamp 1000 and offset 500 give 1500. With no last time, the first
            // time is used unless it is Long.MAX_VALUE. Otherwise the time stays unset.
            if (lastTimestamp != -9223372036854775807L) {
                timestamp = result.timestampOffset + lastTimestamp;
            } else {
                long firstTimestamp = result.firstTimestamp;
                if (firstTimestamp != Long.MAX_VALUE) {
                    timestamp = firstTimestamp;
                }
            }
        }
        output.writeMetadata(timestamp, 1, size, 0, null);
    }

    /**
     * Must run before onValue, and primary must already hold a Format, for example from the String
     * constructor.
     */
    @Override
    public void init(FetchResult fetchResult, app.output.CoroutineContext coroutineContext, ir9p_zm_2 generator) {
        this.secondary = fetchResult;
        generator.i_rmzp9();
        generator.i_rmz9p();
        app.output.SampleOutput output = coroutineContext.track(generator.i_rmp9z, 5);
        this.tertiary = output;
        output.setFormat((Format) this.primary);
    }


    @Override
    public void onConfirm() {
        ((ConfirmDialog) this.primary).dismiss();
    }

    /**
     * Every call builds a new listener and calls get() on all three providers.
     */
    @Override
    public app.media3.CacheListener get() {
        CacheConfig config = (CacheConfig) ((Provider) this.primary).get();
        _im9zrp value = ((app.media3.MultiHolder) this.secondary).get();
        app.provider.CacheStore store = (app.provider.CacheStore) ((Provider) this.tertiary).get();
        return new app.media3.CacheListener(config, value, store);
    }


    /**
     * Needs the map from getInstance(). The fetcher is stored under the URL before its response is
     * checked, replacing any earlier entry. A null URL fails at the put because ConcurrentHashMap
     * rejects null keys.
     */
    public InputStream openStream(String str, HashMap map, EmptyCallbacks callbacks) throws app.error.AppInstance {
        ResourceFetcher fetcher = fetchResponse(str, map, false);
        ((ConcurrentHashMap) this.tertiary).put(str, fetcher);
        okhttp3.Response response = fetcher.response;
        if (response != null) {
            int i = response.code();
            if (i == 200 || i == 206) {
                String contentRange = response.header("Content-Range");
                if (!TextUtils.isEmpty(contentRange)) {
                    int lastIndexOf = contentRange.lastIndexOf("/");
                    if (lastIndexOf != -1 && lastIndexOf + 1 < contentRange.length()) {
                        try {
                            // Parses the total after "/", for example 1000 from "bytes 0-99/1000".
                            // The result is discarded and parse errors such as "*" are ignored.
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
        // Only 200 and 206 hand the body to the caller, who must close it. Other codes close it
        // here and return null.
        if (i2 == 200 || i2 == 206) {
            return body.byteStream();
        }
        app.io.FileUtils.closeQuietly(body.byteStream());
        return null;
    }

    public FileOutputStream openOutputStream() throws IOException {
        File file = (File) this.secondary;
        File file2 = (File) this.tertiary;
        // A leftover ".bak" means the last write did not finish, so it is moved back over the
        // target first. Rename failures are ignored.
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
            // Parent directories are created only after the first open fails, and the open is
            // retried once.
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

    public void postCallback(i_rpmz9_2 event) {
        // A runnable still stored is run at once, so its event is handled before the new one
        // replaces it.
        androidx.fragment.app.i_rzm9p pending = (androidx.fragment.app.i_rzm9p) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        androidx.fragment.app.i_rzm9p runnable = new androidx.fragment.app.i_rzm9p((i_r9zpm_2) this.primary, event);
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the throwable is thrown as is.
        throw (T) thrown;
    }
}
