package app.bridge;

import android.os.Looper;

import androidx.localbroadcastmanager.content.i_rmzp9_2;

import com.lanlato.cache.downloader.m3u8.M3U8;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.holder.TypedHolder;
import app.media.segment.SegmentItem;
import app.media3.ProxyRequest;
import app.net.BackgroundExecutor;
import app.proxy.M3u8Holder;
import app.request.RequestArgs;
import cache.CacheConfig;
import job.DownloadJob;
import okhttp3.Response;
import proxy.FileUtils;

/**
 * The video proxy cache: one per process, configured once at start-up.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public CacheConfig config;

    // Per url: the listener registered for it and its running job.
    public final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> tasks = new ConcurrentHashMap<>();
    // The url playing now and its md5.
    public String currentKey;
    public String currentKeyHash;
    // Per url md5: the position to cache from (-1 once expired), changed under progressLock.
    public final Object progressLock = new Object();
    public final ConcurrentHashMap<String, Object> progressMap = new ConcurrentHashMap<>();
    // The url md5s waiting and running.
    public final ConcurrentSkipListSet<String> pendingKeys = new ConcurrentSkipListSet<>();
    public final ConcurrentSkipListSet<String> runningKeys = new ConcurrentSkipListSet<>();
    // The urls whose playlist the info request has read.
    public final ConcurrentSkipListSet<String> tags = new ConcurrentSkipListSet<>();
    // The cache's messages for the urls' listeners (1: a failed info request, an ErrorEvent).
    public final i_rmzp9_2 handler = new i_rmzp9_2(this, Looper.getMainLooper(), 11);

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the settings, makes sure the cache folder exists and starts the local proxy server
     * (app.media3.ProxyRequest kind 12), which the players' m3u8 addresses go through once
     * proxy.FileUtils.m3u8Holder holds it.
     */
    public void register(CacheConfig config) {
        this.config = config;
        File dir = new File(config.filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        M3u8Holder holder = new M3u8Holder();
        holder.downloader = new ProxyRequest(12);
        FileUtils.m3u8Holder = holder;
    }

    /**
     * Wakes whoever waits on a url's lock (LockStore), once the url's info request has answered.
     */
    public static void unlock(ListenerRegistry registry, Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Starts caching the url's playlist ahead of the player: a job kept under the url in tasks
     * (MultiHolder.removeEntry cancels it) asks the local proxy for each segment, and its key, in
     * order, so the proxy holds them in its cache folder before the player asks.
     */
    public static void register(ListenerRegistry registry, M3U8 playlist, RequestArgs request, HashMap headers) {
        AtomicBoolean cancelled = new AtomicBoolean();
        DownloadJob job = new DownloadJob() {
            @Override
            public void cancel() {
                cancelled.set(true);
            }

            @Override
            public void execute() {
                BackgroundExecutor.execute(() -> {
                    for (Object item : playlist.i_mrp9z) {
                        SegmentItem segment = (SegmentItem) item;
                        if (segment.hasKey && !cancelled.get()) {
                            fetchThroughProxy(segment.keyUrl, headers);
                        }
                        if (cancelled.get()) {
                            return;
                        }
                        fetchThroughProxy(segment.url, headers);
                    }
                });
            }
        };
        registry.tasks.put(request.key, job);
        job.execute();
    }

    // A failed fetch is left to the player's own request.
    private static void fetchThroughProxy(String url, HashMap headers) {
        try (Response response = TypedHolder.getInstance().executeRequest(FileUtils.proxyUrl(url, headers), "get", null)) {
            response.body().bytes();
        } catch (Exception ignored) {
        }
    }
}
