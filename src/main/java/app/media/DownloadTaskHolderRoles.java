/*
 * Lets a single object, chosen by the constructor's target and type, act as a bridge to several
 * library objects. Each method casts mTarget to the one type its role needs: a cast client, a
 * dispatcher, an extended FAB, a bottom-sheet dialog, an analytics logger, a nested scroll view,
 * an AppCompat delegate, an XML parser factory, a load tracker or a list of type mappings. Only
 * accept reads mType, which picks which binder transaction it sends. Calling a method on an
 * instance built with another target fails with ClassCastException.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.widget.NestedScrollView;
import com.google.android.exoplayer3.i_zrpm9_2;
import com.google.android.gms.cast.internal.zzd;
import com.google.android.gms.common.api.internal.i_rp9zm_2;
import com.google.android.gms.internal.ads.im_rz9p_2;
import com.google.android.gms.internal.cast.i_rz9mp_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.i_rzmp9;
import app.task.ObservableValue;
import app.task.TaskListener;
import cast.CastRequest;
import cast.CastService;
import cast.CastServiceStub;
import cast.ClientCallbacks;
import cast.ResultCallback;
import cast.client.CastClientImpl;
import clock.TimeProvider;
import coroutine.EmptyCoroutineContext;
import app.multi.MultiDispatcher;
import factory.AppInstance;
import app.event.PlayerHelper;
import loader.CheckHolder;
import loader.FetchResult;
import loader.InputStream;
import loader.LoadCallback;
import loader.RequestData;
import loader.ResponseBody;
import loader.StreamParser;
import log.Logger;
import manifest.StreamManifest;
import manifest.XmlFeedParser;
import mapping.TypeMapping;
import player.download.AnalyticsImpl;
import player.download.AnalyticsLogger;
import app.player.callback.PlaybackListener;
import response.FetchResponse;
import scroll.ScrollBase;
import sheet.InsetsListener;
import tracking.LoadTracker;
import ui.TitleDialog;
import app.net.AppHelper;
import widget.AdapterHolder;
import widget.InsetsCompat;
import widget.ScrollHost;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import app.ui.activity.Dwoo00bot;
import app.ui.activity.Pmto0xoo00;
import app.ui.activity.Szgrwd59;

/**
 * The roles of the merged DownloadTaskHolder that implement library-internal APIs, moved here
 * verbatim from DownloadTaskHolder.java; this file is out of the build: Play Services cast's
 * binder calls (accept and rethrow), datatransport's creation-context provider (get),
 * ExtendedFloatingActionButton's package-private size (getWidth, getHeight, getPaddingStart,
 * getPaddingEnd, getLayoutParams), BottomSheetDialog's private edge-to-edge callback
 * (onApplyWindowInsets), Firebase measurement's client-side logger (logEvent), NestedScrollView's
 * private scroller (flingVertically, getVerticalScrollFactor, abortScroll), AppCompatDelegateImpl's
 * package-private action-menu callback (onCloseMenu, onOpenSubMenu), ExoPlayer's SmoothStreaming
 * manifest parser (parse) and DASH time-offset loader callbacks (onLoadStarted, onLoadCompleted,
 * onLoadError), and Glide's transcoder lookup (findAssignableTypes). The channel constructor and
 * createInstance are back in DownloadTaskHolder.
 */
final class DownloadTaskHolderRoles implements MenuPresenter.Callback, AdapterHolder, AppInstance, i_rzmp9, ScrollBase, i_rp9zm_2, ScrollHost, PlaybackListener, TaskListener, StreamParser, LoadCallback, TitleDialog {
    /**
     * Read only by accept: 11 selects the string-array request, and any other value selects the
     * status-callback registration.
     */
    public final int mType;
    public Object mTarget;

    public DownloadTaskHolderRoles(Object obj, int i) {
        this.mType = i;
        this.mTarget = obj;
    }

    /**
     * For type 11, writes a ResultCallback for the task, then the mTarget string array, and sends
     * transaction 5; the task completes later through that callback. For any other type, registers
     * the client's statusCallback with transaction 18, sends 17 with an empty parcel and completes
     * the task with null at once. Every throwable is rethrown unchanged through rethrow, checked
     * ones included.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            int i = this.mType;
            switch (i) {
                case 11:
                    com.google.android.gms.common.internal.i_rm9pz_2 castRequest = (CastRequest) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    ResultCallback resultCallback = new ResultCallback(0, taskCompletionSource);
                    i_rz9mp_2 castService = (CastService) castRequest.getService();
                    Parcel obtainParcel = castService.i_mzpr9();
                    com.google.android.gms.internal.cast.i_mrzp9_2.i_rmz9p(obtainParcel, resultCallback);
                    obtainParcel.writeStringArray((String[]) this.mTarget);
                    castService.i_zpmr9(5, obtainParcel);
                    return;
                default:
                    com.google.android.gms.common.internal.i_rm9pz_2 clientCallbacks = (ClientCallbacks) obj;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                    i_rz9mp_2 castServiceStub = (CastServiceStub) clientCallbacks.getService();
                    CastClientImpl castClientImpl = (CastClientImpl) this.mTarget;
                    Parcel obtainParcel2 = castServiceStub.i_mzpr9();
                    com.google.android.gms.internal.cast.i_mrzp9_2.i_rmz9p(obtainParcel2, castClientImpl.statusCallback);
                    castServiceStub.i_zpmr9(18, obtainParcel2);
                    i_rz9mp_2 castServiceStub2 = (CastServiceStub) clientCallbacks.getService();
                    castServiceStub2.i_zpmr9(17, castServiceStub2.i_mzpr9());
                    taskCompletionSource2.setResult(null);
                    return;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a new i_rmp9z_2 on every call from the dispatcher's target, cast to Context, and two
     * fresh helpers made with 16, so no instance is shared between calls.
     */
    @Override
    public final Object get() {
        MultiDispatcher multiDispatcher = (MultiDispatcher) this.mTarget;
        PlayerHelper eventStore = new PlayerHelper(16);
        TimeProvider config = new TimeProvider(16);
        return new com.google.android.datatransport.runtime.backends.i_rmp9z_2((Context) multiDispatcher.target, eventStore, config);
    }

    /**
     * Width and height both return the collapsed size, so the reported size is always square; the
     * layout params below use the same value.
     */
    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) this.mTarget;
        return new ViewGroup.LayoutParams(extendedFab.getCollapsedSize(), extendedFab.getCollapsedSize());
    }

    /**
     * Start and end padding are both the collapsed padding, so the collapsed size is symmetric.
     */
    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedPadding();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedPadding();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.mTarget).getCollapsedSize();
    }

    /**
     * Removes the previous edge-to-edge callback from the behavior before creating the new one,
     * and adds the new one only if absent. This keeps exactly one such callback registered across
     * repeated inset passes. The insets are returned unchanged, so they are not consumed.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.mTarget;
        InsetsListener insetsListener = bottomSheetDialog.edgeToEdgeCallback;
        if (insetsListener != null) {
            bottomSheetDialog.behavior.callbacks.remove(insetsListener);
        }
        bottomSheetDialog.edgeToEdgeCallback = new InsetsListener(bottomSheetDialog.bottomSheet, insetsCompat);
        bottomSheetDialog.edgeToEdgeCallback.attach(bottomSheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
        InsetsListener insetsListener2 = bottomSheetDialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.callbacks;
        if (!arrayList.contains(insetsListener2)) {
            arrayList.add(insetsListener2);
        }
        return insetsCompat;
    }

    @Override
    public final void onLoadStarted(FetchResult fetchResult, long j, long j2, boolean z) {
        ((LoadTracker) this.mTarget).track((RequestData) fetchResult);
    }

    /**
     * Any non-empty origin throws IllegalStateException. Only a null or empty origin logs the
     * "_err" event, with origin "auto" and the current wall-clock time. The getClass calls throw
     * NullPointerException if the logger or its events are null.
     */
    @Override
    public final void logEvent(Bundle bundle, String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.mTarget;
        if (!isEmpty) {
            analyticsLogger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsImpl) analyticsLogger.impl).events.getClass();
        analyticsLogger.logInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * A zero velocity returns false and leaves any running scroll alone. Otherwise the running
     * scroll is aborted first, so the fling starts from the current position. The velocity is
     * truncated toward zero, so 1234.9 flings at 1234.
     */
    @Override
    public final boolean flingVertically(float f) {
        if (f == 0.0f) {
            return false;
        }
        abortScroll();
        ((NestedScrollView) this.mTarget).fling((int) f);
        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        ((AppCompatDelegateImpl) this.mTarget).checkCloseActionMenu(menuBuilder);
    }

    /**
     * Uses a new parser from the factory for each stream, with a null encoding so the parser
     * detects it. Parse errors are wrapped in i_zrpm9_2, with the URI string passed on to the feed
     * parser.
     */
    @Override
    public final Object parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.mTarget).newPullParser();
            newPullParser.setInput(inputStream, null);
            return (StreamManifest) new XmlFeedParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            throw new i_zrpm9_2(e);
        }
    }

    /**
     * Reports true whether or not the window has a callback, so the submenu counts as handled
     * either way.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        Window window = ((AppCompatDelegateImpl) this.mTarget).mWindow;
        Window.Callback callback = window.getCallback();
        if (callback == null) {
            return true;
        }
        // 108: support action bar window feature
        callback.onMenuOpened(108, menuBuilder);
        return true;
    }

    /**
     * Records the completed load in the cache and sets timeOffset to the loaded Long minus the
     * first long argument. For example, 1_000_500 loaded with 1_000_000 passed gives 500. It then
     * notifies the tracker with true.
     */
    @Override
    public final void onLoadCompleted(FetchResult fetchResult, long j, long j2) {
        RequestData requestData = (RequestData) fetchResult;
        LoadTracker loadTracker = (LoadTracker) this.mTarget;
        loadTracker.getClass();
        Object defaultValue = FetchResponse.DEFAULT;
        long loadId = requestData.loadId;
        CheckHolder checkHolder = requestData.source;
        Uri uri = checkHolder.uri;
        Map key = checkHolder.headers;
        FetchResponse fetchResponse = new FetchResponse(key);
        loadTracker.loader.getClass();
        loadTracker.cache.writeCompleted(fetchResponse, requestData.type);
        loadTracker.timeOffset = (Long) requestData.result - j;
        loadTracker.notifyState(true);
    }

    /**
     * Records the error in the cache and logs a warning. Like the success path, it notifies the
     * tracker with true, then returns ResponseBody.DEFAULT for the loader.
     */
    @Override
    public final im_rz9p_2 onLoadError(FetchResult fetchResult, long j, long j2, IOException iOException, int i) {
        RequestData requestData = (RequestData) fetchResult;
        LoadTracker loadTracker = (LoadTracker) this.mTarget;
        loadTracker.getClass();
        Object defaultValue = FetchResponse.DEFAULT;
        long loadId = requestData.loadId;
        CheckHolder checkHolder = requestData.source;
        Uri uri = checkHolder.uri;
        Map key = checkHolder.headers;
        FetchResponse fetchResponse = new FetchResponse(key);
        loadTracker.cache.writeError(fetchResponse, requestData.type, iOException, true);
        loadTracker.loader.getClass();
        Logger.warn("Failed to resolve time offset.", iOException);
        loadTracker.notifyState(true);
        return ResponseBody.DEFAULT;
    }

    /**
     * Negates the view's own factor, so callers scroll in the opposite sense to its compat value.
     */
    @Override
    public final float getVerticalScrollFactor() {
        return -((NestedScrollView) this.mTarget).getVerticalScrollFactorCompat();
    }

    @Override
    public final void abortScroll() {
        ((NestedScrollView) this.mTarget).mScroller.abortAnimation();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, while the unchecked cast lets the original throwable through as it is. It never
        // returns; the RuntimeException return type only allows the throw rethrow(t) form.
        throw (T) thrown;
    }


    /**
     * If cls2 is already a supertype of cls, the result is only cls2. Otherwise it collects, in
     * list order and without repeats, each mapping value that is a subtype of cls2 and whose key
     * accepts cls. For example, with cls Bitmap, cls2 Drawable and a mapping from Bitmap to
     * BitmapDrawable, the result is BitmapDrawable. Synchronized on this instance.
     */
    public final synchronized ArrayList findAssignableTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = ((ArrayList) this.mTarget).iterator();
            while (it.hasNext()) {
                TypeMapping typeMapping = (TypeMapping) it.next();
                if (typeMapping.key.isAssignableFrom(cls) && cls2.isAssignableFrom(typeMapping.value) && !arrayList.contains(typeMapping.value)) {
                    arrayList.add(typeMapping.value);
                }
            }
        }
        return arrayList;
    }
}
