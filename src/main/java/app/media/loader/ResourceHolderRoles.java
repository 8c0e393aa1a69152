/*
 * Gathers unrelated roles behind three untyped slots whose types depend on the role in use. The
 * String constructor, init and onValue treat them as a Format, a FetchResult and a SampleOutput;
 * accept reads a CastClientImpl, a String and LaunchOptions; the size getters read a TypedHolder,
 * a TaggedDelegate and an ExtendedFloatingActionButton. Each method casts the slots without
 * checks, so a slot filled for another role throws ClassCastException. For the section reader the
 * order is fixed: the constructor seeds the Format, then init binds the fetch result and the track
 * output, and only then may onValue run.
 */
package app.media.loader;

import android.net.Uri;
import android.os.Parcel;
import android.view.ViewGroup;


import com.google.android.exoplayer3.Format;
import com.google.android.exoplayer3.i_mzp9r_2;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.internal.i_rp9zm_2;
import com.google.android.gms.internal.ads.ir9p_zm_2;
import com.google.android.gms.internal.cast.i_mrzp9_2;
import com.google.android.gms.internal.cast.i_rz9mp_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.holder.TypedHolder;


import app.extractor.DataBuffer;
import app.extractor.FetchResult;

import cast.client.CastClientImpl;


import app.reader.CopyPathDialog;

import app.size.SizeSpec;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The roles of the merged ResourceHolder that build on library internals, moved here verbatim from
 * ResourceHolder.java; this file is out of the build: firebase-sessions' settings url
 * (buildSettingsUrl), Play Services cast's launch request (accept, rethrow),
 * ExtendedFloatingActionButton's private size fields (getWidth, getHeight, getPaddingStart,
 * getPaddingEnd, getLayoutParams) and ExoPlayer's splice-info section reader and its Format builder
 * (init, onValue, the String constructor). The frame-callback constructor, get and postCallback
 * (lifecycle's service dispatch runnable) are back in ResourceHolder.
 */
final class ResourceHolderRoles implements i_rp9zm_2, CopyPathDialog, SizeSpec {
    /**
     * Role-dependent slots, written by the constructor and init and read by every instance method
     * below.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Seeds primary with a Format built from a fresh i_mzp9r_2 whose i_rz9mp field holds str; init
     * later hands this same Format to the track output.
     */
    public ResourceHolderRoles(String str) {
        i_mzp9r_2 format = new i_mzp9r_2();
        format.i_rz9mp = str;
        this.primary = new Format(format);
    }

    /**
     * The path is built from the segments spi, v2, platforms, android, gmp, then the AppInstance's
     * appId from holder.primary, then settings, under the authority in holder.tertiary, with the
     * BuildInfo's build_version and display_version as query parameters.
     */
    public static final URL buildSettingsUrl(ResourceHolder holder) throws MalformedURLException {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) holder.tertiary).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
        app.settings.AppInstance appInstance = (app.settings.AppInstance) holder.primary;
        Uri.Builder buildUpon = builder.appendPath(appInstance.appId).appendPath("settings");
        app.settings.BuildInfo buildInfo = appInstance.buildInfo;
        return new URL(buildUpon.appendQueryParameter("build_version", buildInfo.buildVersion).appendQueryParameter("display_version", buildInfo.displayVersion).build().toString());
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Any throwable from the casts, the connection check or the binder call leaves through
        // rethrow unchanged, so checked exceptions surface through a method that does not declare
        // them.
        try {
            com.google.android.gms.common.internal.i_rm9pz_2 client = (app.castservice.CastServiceClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            CastClientImpl castClientImpl = (CastClientImpl) this.primary;
            // The connection is checked before the service is fetched, so a disconnected client
            // fails before any parcel is written.
            castClientImpl.checkConnected();
            i_rz9mp_2 service = (app.castservice.CastService) client.getService();
            // The parcel holds, in write order, the interface token, the String from secondary and
            // the LaunchOptions from tertiary.
            Parcel obtainAndWriteInterfaceToken = service.i_mzpr9();
            obtainAndWriteInterfaceToken.writeString((String) this.secondary);
            i_mrzp9_2.i_rmpz9(obtainAndWriteInterfaceToken, (LaunchOptions) this.tertiary);
            service.i_zpmr9(13, obtainAndWriteInterfaceToken);
            // The pending source is swapped only after the call was sent, so a send failure keeps
            // the older one. Under the client's lock, an older pending source is failed with 2002
            // before being replaced, so only the newest launch keeps waiting.
            synchronized (castClientImpl.lock) {
                TaskCompletionSource taskCompletionSource2 = castClientImpl.pendingSource;
                if (taskCompletionSource2 != null) {
                    castClientImpl.failPendingRequest(2002);
                }
                castClientImpl.pendingSource = taskCompletionSource;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getHeight() {
        // i_zprm9 decides the height: -1 defers to the TypedHolder, 0 or -2 to the delegate
        // button's measured height, and any other value is returned as is, e.g. 48 gives 48.
        int i = ((ExtendedFloatingActionButton) this.tertiary).i_zprm9;
        return i == -1 ? ((TypedHolder) this.primary).getHeight() : (i == 0 || i == -2) ? ((ExtendedFloatingActionButton) ((app.callback3.TaggedDelegate) this.secondary).delegate).getMeasuredHeight() : i;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // A zero width or height becomes -2 (WRAP_CONTENT), while -1 (MATCH_PARENT) and sizes pass
        // through; width 0 and height 56 give (-2, 56).
        ExtendedFloatingActionButton delegate = (ExtendedFloatingActionButton) this.tertiary;
        int width = delegate.i_zm9pr;
        if (width == 0) {
            width = -2;
        }
        int height = delegate.i_zprm9;
        return new ViewGroup.LayoutParams(width, height != 0 ? height : -2);
    }

    @Override
    public int getPaddingEnd() {
        // Read straight from the button's private end-padding field.
        return ((ExtendedFloatingActionButton) this.tertiary).i_zr9pm;
    }

    @Override
    public int getPaddingStart() {
        // Read straight from the button's private start-padding field.
        return ((ExtendedFloatingActionButton) this.tertiary).i_zr9mp;
    }

    @Override
    public int getWidth() {
        // Same mapping as getHeight, except that 0 or -2 asks the TaggedDelegate's own width
        // instead of a measured size.
        int i = ((ExtendedFloatingActionButton) this.tertiary).i_zm9pr;
        return i == -1 ? ((TypedHolder) this.primary).getWidth() : (i == 0 || i == -2) ? ((app.callback3.TaggedDelegate) this.secondary).getWidth() : i;
    }

    @Override
    public void onValue(DataBuffer buffer) {
        // secondary must have been bound by init; otherwise checkNotNull fails before anything is
        // read.
        app.extractor.Checks.checkNotNull((FetchResult) this.secondary);
        int i = app.extractor.SystemInfo.sdkVersion;
        long offset = ((FetchResult) this.secondary).getTimestampOffset();
        // -9223372036854775807 is treated as unset throughout; with no timestamp offset yet, the
        // buffer is dropped unread.
        long timestamp = -9223372036854775807L;
        if (offset == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.primary;
        // When the offset differs from the Format's i_mp9zr, a copy with i_rpzm9 set to the offset
        // replaces primary and is sent to the output before the data, so this sample is written
        // under the new Format; an equal offset skips the rebuild.
        if (offset != format.i_mp9zr) {
            i_mzp9r_2 formatBuilder = format.i_rmzp9();
            formatBuilder.i_rpzm9 = offset;
            Format updated = new Format(formatBuilder);
            this.primary = updated;
            ((app.output.SampleOutput) this.tertiary).setFormat(updated);
        }
        // The byte count is taken before writeData consumes the buffer, because writeMetadata
        // needs the same size.
        int size = buffer.bytesLeft();
        app.output.SampleOutput output = (app.output.SampleOutput) this.tertiary;
        FetchResult result = (FetchResult) this.secondary;
        // Locking the result keeps lastTimestamp and timestampOffset from one state. A known last
        // timestamp is shifted by the offset, e.g. 1000 + 500 gives 1500; otherwise firstTimestamp
        // is used unless it is still Long.MAX_VALUE.
        synchronized (result) {
            long lastTimestamp = result.lastTimestamp;
            if (lastTimestamp != -9223372036854775807L) {
                timestamp = result.timestampOffset + lastTimestamp;
            } else {
                long firstTimestamp = result.firstTimestamp;
                if (firstTimestamp != Long.MAX_VALUE) {
                    timestamp = firstTimestamp;
                }
            }
        }
        // With no time for the sample, the buffer is dropped and nothing is written.
        if (timestamp == -9223372036854775807L) {
            return;
        }
        // The whole remaining buffer is written as one sample, data first and then its metadata
        // with the same size.
        output.writeData(size, buffer);
        output.writeMetadata(timestamp, 1, size, 0, null);
    }

    @Override
    public void init(FetchResult fetchResult, app.output.CoroutineContext coroutineContext, ir9p_zm_2 generator) {
        // The fetch result is bound first, since onValue reads it on every call.
        this.secondary = fetchResult;
        generator.i_rmzp9();
        generator.i_rmz9p();
        // The track comes from the context for the generator's i_rmp9z and 5; it is stored as
        // tertiary and given the constructor's Format at once, so the constructor's seeding must
        // already have happened.
        app.output.SampleOutput output = coroutineContext.track(generator.i_rmp9z, 5);
        this.tertiary = output;
        output.setFormat((Format) this.primary);
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
