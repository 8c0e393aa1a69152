/*
 * Configures media and service helpers; the constructor's mode picks the role an instance plays.
 * accept sends an app-set request to the bound service over a raw binder transaction and hands the
 * task source to the callback written into the request. get wraps a new single-thread executor,
 * createConfig builds default retry settings that expire an hour after the call, and the two media
 * setters feed a ByteBuffer to a retriever or extractor through ByteBufferDataSource.
 */
package app.callback;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.leanback.widget.i_rpmz9_2;

import com.google.android.datatransport.runtime.i_rpm9z_2;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.i_rp9zm_2;
import com.google.android.gms.internal.ads.ir_9mzp_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import markers.MarkerOne;

import ads.AdLoader;

import appset.AppSetApi;
import appset.AppSetClient;
import appset.AppSetService;
import appset.ObservableValue;

import media.ByteBufferDataSource;
import media.ResultHandler;

import app.download3.DownloadHolder;
import storage.DownloadState;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The roles of the merged M3u8Downloader that build on library internals or on classes that exist
 * nowhere, moved here verbatim from M3u8Downloader.java; this file is out of the build: Play
 * Services app-set's binder call (accept, the AppSetApi constructor, sneakyThrow), datatransport's
 * executor provider (get), Crashlytics' default settings (createConfig, createConfigFromJson)
 * and Glide's package-private media initializers (setDataSourceBuffer, setExtractorSource).
 */
final class M3u8DownloaderRoles implements provider.AppInstance, AdLoader, config.ConfigFactory, i_rp9zm_2, ResultHandler, cache.CacheProvider, loader.AdLoader, MarkerOne {
    /**
     * Set only by the constructors; the AppSetApi constructor fixes it at 11.
     */
    public final int mode;

    public M3u8DownloaderRoles(int i) {
        mode = i;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns T into Throwable, so no checked exception has to be declared, and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * The api argument is ignored.
     */
    public M3u8DownloaderRoles(AppSetApi appSetApi) {
        mode = 11;
    }

    public static config.RetryConfig createConfig(decoder.StringDecoder api) {
        i_rpmz9_2 runner = new i_rpmz9_2(8, 10);
        ir_9mzp_2 matcher = new ir_9mzp_2(true, false, false);
        // Expiry is the current time plus 3600000 ms, one hour; a call at 1,000,000 ms gives
        // 3,601,000.
        return new config.RetryConfig(System.currentTimeMillis() + 3600000, runner, matcher, 10.0d, 1.2d, 60);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // obj must be an AppSetClient and obj2 a TaskCompletionSource; a ClassCastException here
        // is rethrown too.
        try {
            AppSetClient appSetClient = (AppSetClient) obj;
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            AppSetService appSetService = (AppSetService) appSetClient.getService();
            Parcelable appSetParams = new zza((String) null, (String) null);
            ObservableValue observableValue = new ObservableValue(source);
            Parcel parcelObtain = Parcel.obtain();
            // The service reads in this order: token, 1 marking non-null params, the params, then
            // the callback binder.
            parcelObtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            parcelObtain.writeInt(1);
            appSetParams.writeToParcel(parcelObtain, 0);
            parcelObtain.writeStrongBinder(observableValue);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Code 1 with flags 0 is a synchronous call, and readException rethrows an error
                // the service wrote back.
                appSetService.binder.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable th) {
            // The declared RuntimeException return lets this throw end the branch for the
            // compiler.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object get() {
        // Every call creates a new executor.
        return new i_rpm9z_2(Executors.newSingleThreadExecutor(), 0);
    }

    @Override
    public void setDataSourceBuffer(MediaMetadataRetriever retriever, Object obj) {
        // obj must be a ByteBuffer.
        retriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public config.RetryConfig createConfigFromJson(decoder.StringDecoder api, JSONObject jSONObject) {
        // The JSON is ignored, so the result equals createConfig's defaults.
        return createConfig(api);
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }
}
