/*
 * Gathers many unrelated roles into one class: each public method implements one interface or
 * callback and casts the shared arg1 to the type that role needs, so an instance only works for
 * the roles whose object it holds. The three constructors fill arg1 with a referrer owner, a
 * platform ContentInfo.Builder or a ByteBuffer. Other roles read an arg1 set from outside or, in
 * parseM3U8, set by the method itself. The cast-queue methods all share a pattern: they walk every
 * QueueListener of the QueueHolder, change its queue's ids, cache and position index, and wrap the
 * change between notifyWillChange and notifyDidChange. The static fetchCachedInfo needs no
 * instance.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.update.model.UpdateModel;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads._i9rmpz;
import com.google.android.gms.internal.measurement.i_m9rpz_2;
import com.google.android.gms.internal.measurement.i_zmpr9_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;

import castqueue.QueueHolder;
import castqueue.QueueListener;
import castqueue.QueueState;

import providers.ProviderSet;

import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ReferrerRequest;
import measurement.StatusCallback;

import com.google.android.exoplayer2.source.SequenceableLoader;

import reader.ByteReader;
import reader.EndOfStreamException;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import yingshidaquan.non_market.R;

import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.PlayActivity;
import app.ui.activity.DetailActivity2;
import app.ui.activity.UpdateActivity;

// The roles of Bridge that implement library-internal or unserved interfaces, or build on classes that exist
// nowhere and that no code calls, moved here verbatim
public class BridgeRoles implements MenuBuilder.Callback, InsetsListener, viewcompat.TimelineCallback,
        SuccessContinuation, sources.SourceCallback, StatusCallback,
        builders.BuilderCompat, app.bridge.ContentInfoCompat, ByteReader,
        seeking.SeekListener {

    /**
     * Tag set by each constructor (14 referrer, 7 content info, 21 byte reader); no method in this
     * class branches on it.
     */
    public final int field_id;
    /**
     * Public and mutable, so whichever object was last stored decides which casts below succeed; a
     * cast to the wrong role's type throws ClassCastException.
     */
    public Object arg1;

    public BridgeRoles(ReferrerRequest request) {
        field_id = 14;
        arg1 = request.owner;
    }

    /**
     * ContentInfo.Builder is the platform class from API 31, so this role only works on those
     * devices; setContentUri, setFlags, setExtras and build all forward to it.
     */
    public BridgeRoles(ClipData clipData, int preferredFormat) {
        field_id = 7;
        arg1 = new ContentInfo.Builder(clipData, preferredFormat);
    }

    public BridgeRoles(ByteBuffer buffer) {
        field_id = 21;
        this.arg1 = buffer;
        // order() changes the buffer object itself, so anyone else holding this same buffer sees
        // big-endian multi-byte reads too.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    //判断缓存信息是否完整可用
    public static void fetchCachedInfo(_i9rmpz first, downloadinfo.VideoTaskInfo second) {
        // The request carries the download callback in one slot and the request headers in the
        // other; both are cast here without checks.
        app.download.executor.DownloadCallback callback = (app.download.executor.DownloadCallback) first.i_mr9pz; //获取回调接口
        // The state is set before the lookup and stays set even when the error path below runs.
        second.state = 2;
        try {
            cacheinfo.CacheInfoStore instance = cacheinfo.CacheInfoStore.getInstance();//获取缓存信息类
            String inputKey = second.url; //获取URI
            HashMap headers = (HashMap) first.i_mr9zp;
            ConcurrentHashMap cache = (ConcurrentHashMap) instance.entries;
            long cachedSize;
            // A key that is missing, or maps to null, is loaded from the store with its headers
            // and put back into the shared map, so a later call for the same url reuses the entry.
            if (cache.containsKey(inputKey)) {
                cacheinfo.CacheEntry entry = (cacheinfo.CacheEntry) cache.get(inputKey);
                if (entry != null) {
                    cachedSize = entry.getCachedSize();
                } else {
                    cacheinfo.CacheEntry created = instance.loadEntry(inputKey, headers, true);
                    cache.put(inputKey, created);
                    cachedSize = created.getCachedSize();
                }
            } else {
                cacheinfo.CacheEntry created = instance.loadEntry(inputKey, headers, true);
                cache.put(inputKey, created);
                cachedSize = created.getCachedSize();
            }
            // Only a positive cached size counts as usable: with 1048576 bytes cached, totalSize
            // becomes 1048576 and the session is attached and started; with 0 the error path runs.
            if (cachedSize > 0L) {
                second.totalSize = cachedSize;
                Object resolved = Relay.getInstance().resolve(second.fileName);
                DownloadSession session = (DownloadSession) callback.session;
                DownloadSession.attach(session, resolved);
                session.start(second, headers);
                return;
            }
            // Reached for a zero or negative size, and reported with an empty message.
            callback.onCacheError(new errors.DownloadException(""), second);
        } catch (errors.DownloadException error){
            // A failure while loading the entry goes to the same callback as an empty cache,
            // carrying the original exception.
            callback.onCacheError(error, second);
        }
    }

    /**
     * Works only when arg1 holds the builder from the content-info constructor; the built platform
     * object is wrapped into the AndroidX compat type.
     */
    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return androidx.core.view.ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) arg1).build());
    }

    /**
     * Each call builds a new client; the argument order is the four executors from primary to
     * fourth, then the two caches, then the proxy request.
     */
    @Override
    public Object create() {
        ProviderSet providerSet = (ProviderSet) arg1;

        obnofen.ExecutorWrapper executor1 = (obnofen.ExecutorWrapper)providerSet.primaryExecutor;
        cachehost.CacheHost cacheHost1 = (cachehost.CacheHost)providerSet.primaryCache;
        cachehost.CacheHost cacheHost2 = (cachehost.CacheHost)providerSet.secondaryCache;
        obnofen.ExecutorWrapper executor2 = (obnofen.ExecutorWrapper)providerSet.secondaryExecutor;
        obnofen.ExecutorWrapper executor3 = (obnofen.ExecutorWrapper) providerSet.thirdExecutor;
        obnofen.ExecutorWrapper executor4 = (obnofen.ExecutorWrapper)providerSet.fourthExecutor;
        app.media3.ProxyRequest request = (app.media3.ProxyRequest)providerSet.request;

        cachehost.CacheClient net = new cachehost.CacheClient(executor1, executor2, executor3, executor4, cacheHost1, cacheHost2, request);

        return net;
    }

    /**
     * Needs arg1 to be an AudioAttributes.Builder; the built attributes are wrapped in the API 21
     * implementation.
     */
    public AudioAttributesImpl buildAudioAttributesImpl() {
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) arg1).build());
    }

    @Override
    public void setContentUri(Uri mediaUri) {
        ((ContentInfo.Builder) arg1).setLinkUri(mediaUri);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        // Returning false reports the item as not handled, so the menu goes on with its own
        // handling.
        return false;
    }

    /**
     * Returns false, after a warning log, when no PackageManager wrapper is available or the
     * store's package info can't be read, for example when that package isn't installed; otherwise
     * true only when its versionCode reaches the fixed threshold. checkReady runs on the logger
     * before each use.
     */
    public boolean isPlayStoreCompatible() {
        var service = (MeasurementService) arg1;
        int versionCode;
        try {
            PackageManagerWrapper packageManager = Wrappers.packageManager(service.context);
            if (packageManager == null) {
                MeasurementLogger logger = service.logger;
                MeasurementService.checkReady(logger);
                logger.warnLog.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.getPackageInfo("com.android.vending", 128).versionCode;
        } catch (Exception e) {
            MeasurementLogger logger = service.logger;
            MeasurementService.checkReady(logger);
            logger.warnLog.logError(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }

    /**
     * For each queue, every item is cached by id and mapped to its current position; a single
     * unknown id reloads that queue and skips to the next listener, keeping the items cached
     * before it.
     */
    public void updateQueueItems(MediaQueueItem[] queueItems) {
        outer:
        for (QueueListener named : (CopyOnWriteArrayList<QueueListener>) ((QueueHolder)arg1).listeners){
            var s = new HashSet<Integer>();
            var t = named.queue;
            t.pendingIds.clear();
            for (var s0 : queueItems){
                t.itemCache.put(s0.i_mrp9z, s0);
                int index = t.positions.get(s0.i_mrp9z, -1);
                if (index == -1) {
                    t.reload();
                    continue outer;
                }
                s.add(index);
            }
            for (Integer oldPosition : (ArrayList<Integer>) t.pendingIds){
                int tPosition = t.positions.get(oldPosition, -1);
                if (tPosition != -1){
                    s.add(tPosition);
                }
            }
            t.pendingIds.clear();
            // The set drops duplicate positions and the sort makes them ascending: items at
            // positions 3 and 1 give [1, 3].
            List<Integer> positions = new ArrayList<>(s);
            Collections.sort(positions);
            t.notifyWillChange();
            queueutils.QueueLists.toIntArray(positions);
            var f = t.callbacks.iterator();
            while (f.hasNext()){
                throw android.support.v4.media.i_rmzp9_2.i_rm9pz(f);
            }
            t.notifyDidChange();
        }
    }

    @Override
    public void setFlags(int i) {
        ((ContentInfo.Builder) arg1).setFlags(i);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) arg1).setExtras(extras);
    }

    /**
     * An id list equal to the current one skips that listener with no notifications; otherwise
     * cache and pending ids are cleared before the list is replaced and the position index
     * rebuilt.
     */
    public void setItemIds(int[] mediaIds) {
        for (QueueListener listener : (CopyOnWriteArrayList<QueueListener>) ((QueueHolder)arg1).listeners){
            ArrayList<Integer> ids = queueutils.QueueLists.toList(mediaIds);
            var t = listener.queue;
            if (t.itemIds.equals(ids)){
                continue;
            }
            t.notifyWillChange();
            t.itemCache.evictAll();
            t.pendingIds.clear();
            t.itemIds = ids;
            QueueState.rebuildIndex(t);
            var f = t.callbacks.iterator();
            while (f.hasNext()){
                throw android.support.v4.media.i_rmzp9_2.i_rm9pz(f);
            }
            t.notifyDidChange();
        }
    }

    /**
     * Index 0 appends: with 4 ids queued, inserting [7, 8] puts them at positions 4 and 5. Any
     * other index is looked up as an item id in positions, and the new ids go in before that item;
     * an id not in the index reloads the queue instead.
     */
    public void insertItems(int index, int[] mediaIds) {
        for (QueueListener name : (CopyOnWriteArrayList<QueueListener>) ((QueueHolder)arg1).listeners){
            int insertBeforeIndex;
            var t = name.queue;
            if (index == 0) {
                insertBeforeIndex = t.itemIds.size();
            } else {
                insertBeforeIndex = t.positions.get(index, -1);
                if (insertBeforeIndex == -1) {
                    t.reload();
                    continue;
                }
            }
            t.notifyWillChange();
            t.itemIds.addAll(insertBeforeIndex, queueutils.QueueLists.toList(mediaIds));
            QueueState.rebuildIndex(t);
            var sc = t.callbacks.iterator();
            while (sc.hasNext()){
                throw android.support.v4.media.i_rmzp9_2.i_rm9pz(sc);
            }
            t.notifyDidChange();
        }
    }

    /**
     * Each id's cache entry and index entry are dropped as it is checked; an unknown id reloads
     * the queue and skips the listener, leaving earlier removals in place.
     */
    public void removeItems(int[] mediaIds) {
        outer:
        for (QueueListener name : (CopyOnWriteArrayList<QueueListener>) ((QueueHolder)arg1).listeners){
            var x = new ArrayList<Integer>();
            for (int mid : mediaIds){
                name.queue.itemCache.remove(mid);
                var index = name.queue.positions.get(mid, -1);
                if (index == -1){
                    name.queue.reload();
                    continue outer;
                }
                name.queue.positions.delete(mid);
                x.add(index);
            }
            // An empty id array leaves nothing to report, so no change notifications are sent.
            if (x.isEmpty()){
                continue;
            }
            Collections.sort(x);
            name.queue.notifyWillChange();
            // removeAll drops every occurrence of each id, and the index is rebuilt afterwards so
            // positions match the shorter list.
            name.queue.itemIds.removeAll(queueutils.QueueLists.toList(mediaIds));
            QueueState.rebuildIndex(name.queue);
            queueutils.QueueLists.toIntArray(x);
            var ai = name.queue.callbacks.iterator();
            while (ai.hasNext()){
                throw android.support.v4.media.i_rmzp9_2.i_rm9pz(ai);
            }
            name.queue.notifyDidChange();
        }
    }

    /**
     * Unlike removeItems, the id list and position index stay as they are; only cache entries are
     * evicted and the change notifications sent, even for an empty array.
     */
    public void deleteItems(int[] itemIds) {
        outer:
        for (QueueListener name : (CopyOnWriteArrayList<QueueListener>) ((QueueHolder)arg1).listeners){
            var x = new ArrayList<Integer>();
            for (int mid : itemIds){
                name.queue.itemCache.remove(mid);
                var index = name.queue.positions.get(mid, -1);
                if (index == -1){
                    name.queue.reload();
                    continue outer;
                }
                x.add(index);
            }
            Collections.sort(x);
            name.queue.notifyWillChange();
            queueutils.QueueLists.toIntArray(x);
            var ai = name.queue.callbacks.iterator();
            while (ai.hasNext()){
                throw android.support.v4.media.i_rmzp9_2.i_rm9pz(ai);
            }
            name.queue.notifyDidChange();
        }
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) arg1;
        // The Rect is created once and then reused on every later insets pass.
        if (layout.insets == null){
            layout.insets = new Rect();
        }

        layout.insets.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
        layout.onInsetsChanged(insets);
        InsetsImpl impl = insets.impl;
        // Drawing is skipped when there are no system insets or no foreground drawable to paint
        // into them.
        layout.setWillNotDraw(impl.getSystemInsets().equals(insetvalues.InsetValues.NONE) || layout.insetForeground == null);

        layout.postInvalidateOnAnimation();
        // The returned insets have the system part consumed after the layout has stored them.
        return impl.consumeSystemInsets();
    }

    @Override
    public segments.SegmentUri getItem(long event) {
        // The event index is ignored; every request gets the one segment uri held in arg1.
        return (segments.SegmentUri) arg1;
    }

    public void parseM3U8(_i9rmpz differentialRequest, downloadinfo.VideoTaskInfo netInfo) {
        app.download.executor.DownloadCallback whatCallback = (app.download.executor.DownloadCallback) differentialRequest.i_mr9pz;
        String url;
        try {
            // Cleared first so a failed parse doesn't leave an earlier playlist in arg1.
            arg1 = null;
            TraceLog.getInstance().log("parseNetworkM3U8Info");
            url = netInfo.url;
        } catch (Exception e) {
            whatCallback.onParseError(new errors.DownloadException("parseM3U8Info failed, " + e), netInfo);
            return;
        }
        HashMap headers = (HashMap) differentialRequest.i_mr9zp;
        try {
            arg1 = com.bumptech.glide.i_rmp9z_2.i_mrz9p(0, url, url, headers);
            // A playlist with no segments is reported as a parse error and leaves the task state
            // unchanged.
            if (((playlist.M3u8Playlist) arg1).segments.isEmpty()) {whatCallback.onParseError(new errors.DownloadException("parseM3U8Info failed, zero ts"), netInfo); return;}
            netInfo.state = 1;
            //make local m3u8
            netInfo.tsCount = ((playlist.M3u8Playlist) arg1).segments.size();
            TraceLog.getInstance().log("开始创建m3u8文件");
            // Both files go into saveDir named after fileName: for "ep01" they are ep01_local.m3u8
            // and ep01_proxy.m3u8; the proxy one also gets the request headers.
            com.bumptech.glide.i_rmp9z_2.i_rm9zp(new File(netInfo.saveDir, netInfo.fileName + "_local.m3u8"), (playlist.M3u8Playlist) arg1);
            TraceLog.getInstance().log("m3u8创建完毕");
            //make proxy m3u8
            com.bumptech.glide.i_rmp9z_2.i_rm9pz(new File(netInfo.saveDir, netInfo.fileName + "_proxy.m3u8"), (playlist.M3u8Playlist) arg1, netInfo.fileName, headers);
            TraceLog.getInstance().log("代理文件创建完毕");
            app.ui.tasks.TaskRunnable task = new app.ui.tasks.TaskRunnable(netInfo, 22);
            // The task is submitted before onParsed runs, so it can start before the callback has
            // seen the playlist.
            threads.ThreadPools.executor.submit(task);
            whatCallback.onParsed(differentialRequest, (playlist.M3u8Playlist) arg1, netInfo);
        } catch (Exception e) {whatCallback.onParseError(new errors.DownloadException("parseM3U8Info failed, " + e), netInfo);}
    }

    @Override
    public void onRequestFailed(String s, int i, IOException e, byte[] bytes, Map map) {
        ((ReferrerRequest)arg1).handleResponse(s, i, e, bytes, map);
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public long getStartTime(long event) {
        return 0;
    }

    /**
     * Timeline and seek stubs: always seekable, zero start, delay and first index, a scale of 1,
     * and clampTime returns the duration whatever start position is passed.
     */
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDefaultTime(long timeUs, long durationUs) {
        return -9223372036854775807L;
    }

    @Override
    public long getDelayUs(long timeUs, long playbackTimeUs) {
        return 0;
    }

    @Override
    public long getFirstAvailableIndex(long timeUs, long durationUs) {
        return 0L;
    }

    @Override
    public long clampTime(long startPositionUs, long durationUs) {
        return durationUs;
    }

    @Override
    public long getAdjustedTime(long timeUs, long durationUs) {
        return 1;
    }

    @Override
    public long getScale(long durationUs) {
        return 1;
    }

    @Override
    public void logEvent(Bundle bundle) {
        analytics.AnalyticsBridge analyticsBridge = (analytics.AnalyticsBridge) arg1;
        if (!analyticsevents.EventRules.RESTRICTED_ORIGINS.contains("clx")
                && !analyticsevents.EventRules.RESTRICTED_EVENTS.contains("_ae")) {
            // The do-while checks hasNext before taking each restricted key, so an empty
            // restricted list logs at once; with restricted keys a and b and a bundle holding b,
            // the loop stops at b and nothing is logged.
            Iterator iterator = analyticsevents.EventRules.RESTRICTED_PARAMS.iterator();
            // log only when the bundle carries none of the restricted parameters
            do {
                if (!iterator.hasNext()) {
                    // The "_r" flag is added to the caller's bundle itself before it is queued
                    // under origin "clx" and name "_ae".
                    bundle.putLong("_r", 1L);
                    i_zmpr9_2 measurement = (i_zmpr9_2) analyticsBridge.connector.measurement;
                    measurement.i_rmz9p(new i_m9rpz_2(measurement, "clx", "_ae", bundle, 1));
                    return;
                }
            } while (!bundle.containsKey((String) iterator.next()));
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder panel) {
        androidx.appcompat.app.i_mpr9z_2 actionBar = (androidx.appcompat.app.i_mpr9z_2) arg1;
        boolean overflowShowing = actionBar.i_rmzp9.i_rmzp9.i_rp9zm();
        androidx.appcompat.app.i_mrzp9_2 callback = actionBar.i_rmz9p;
        // When the overflow is showing the panel is reported closed; otherwise it is reported
        // opened only if onPreparePanel accepts it.
        if (overflowShowing){
            callback.onPanelClosed(108, panel);
        }else if (callback.onPreparePanel(0, null, panel)){
            callback.onMenuOpened(108, panel);
        }
    }

    @Override
    public short readUnsignedByte() throws EndOfStreamException {
        ByteBuffer dataBuffer = (ByteBuffer) arg1;
        if (dataBuffer.remaining() >= 1){
            // Masking turns a signed byte such as -1 into 255; an empty buffer throws instead of
            // letting get() underflow.
            return (short) (dataBuffer.get() & 0xFF);
        }
        throw new EndOfStreamException();
    }

    @Override
    public int readBytes(int length, byte[] buffer) {
        ByteBuffer dataBuffer = (ByteBuffer) arg1;
        // Copies at most what remains: with 3 bytes left and 10 asked, 3 are copied and returned,
        // and the next call returns -1; asking for 0 also returns -1.
        length = Math.min(length, dataBuffer.remaining());
        if (length == 0) {
            return -1;
        }
        dataBuffer.get(buffer, 0, length);
        return length;
    }

    @Override
    public long skip(long length) {
        ByteBuffer dataBuffer = (ByteBuffer) arg1;
        length = Math.min(dataBuffer.remaining(), length);
        ((Buffer)dataBuffer).position(dataBuffer.position() + (int)length);
        return length;
    }

    @Override
    public Task then(Object o) {
        config.FetchResult info = (config.FetchResult) o;
        // A null fetch result skips activation, but a completed null task is still returned so the
        // chain continues.
        if (info != null) {
            var fetcher = (remoteconfig.ConfigFetcher)((app.download3.DownloadHolder)arg1).second;
            remoteconfig.ConfigFetcher.markActivated(fetcher);
            fetcher.storage.write(null, fetcher.config.values);
            // trySetResult completes the ready signal once and ignores any later attempt.
            fetcher.readySource.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

    @Override
    public int readUnsignedShort() throws EndOfStreamException {
        // Java evaluates the left read first, so the high byte comes first whatever the buffer's
        // order: bytes 0x12 then 0x34 give 0x1234 (4660); with one byte left, it is consumed
        // before the exception.
        return readUnsignedByte()<<8 | readUnsignedByte();
    }
}
