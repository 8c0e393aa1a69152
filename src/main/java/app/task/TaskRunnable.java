/*
 * Runs one of many small jobs on whatever thread executes it, chosen by the integer kind set at
 * construction, with its inputs in two untyped slots, payload and context, that each branch casts
 * to what it expects. The jobs include running script in a WebView, probing a media url to choose
 * between a playlist download and a plain download, relaying results to request callbacks,
 * refreshing a download list, serving a local socket loop and draining a task queue in batches. A
 * kind paired with objects of the wrong types throws ClassCastException at run time, so each
 * creator must match the slots to the kind. The local k serves several branches: a playlist flag
 * in the probes, an index in the list update and a counter in the queue drain.
 */
package app.task;

import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.model.VideoTaskItem;

import java.io.BufferedReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import app.bridge.EventSender;
import app.bridge.ListenerRegistry;
import app.util4.CacheUtils;
import app.callback.M3u8Downloader;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.data.DownloadManager;
import app.multi.MultiDispatcher;
import app.dispatcher.Dispatcher;
import app.dispatcher.Event;
import app.dispatcher.Logger;
import app.event.VideoTaskEvent;
import app.handler.ContextHolder;
import app.action.ItemEventDispatcher;
import app.net.AppHelper;
import app.holder.TypedHolder;
import app.log.LogTags;
import app.media3.ProxyRequest;
import app.queue.TaskQueue;
import app.request.Request;
import app.scheduler.Scheduler;
import app.socket.SocketHandler;
import app.thread.StrictModeHolder;
import app.ui.activity.DownloadManageActivity;
import app.util.AppUtils;
import app.widget.BottomPopup;

public final class TaskRunnable implements Runnable {
    /**
     * Payload is the only mutable field because the queue-draining branch replaces it with each
     * polled task, and the task held when a batch ends is the first to run on the next scheduling.
     */
    public Object payload;
    /**
     * Values 0 to 14 pick a branch; any other value, negatives included, falls to the default
     * popup branch.
     */
    public final int kind;
    public final Object context;

    /**
     * Takes context first and payload second, the reverse of the other constructor's order, so
     * callers must match the slots each kind reads.
     */
    public TaskRunnable(Object context, boolean ignored, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    public TaskRunnable(Object payload, int kind, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final void run() {
        // k restarts at 0 on every run, so no flag, index or batch count carries over between runs
        // of the same instance.
        int k = 0;
        switch (this.kind) {
            case 0: {
                // The reference is checked before the sender and downloader are built, so a
                // missing one fails with NullPointerException before bind is reached.
                AtomicReference reference = ((ReferenceHolder) this.payload).ref;
                Objects.requireNonNull(reference);
                EventSender eventSender = new EventSender(reference, 16);
                M3u8Downloader m3u8Downloader = new M3u8Downloader(12);
                ((AdapterHolder) this.context).bind(eventSender, m3u8Downloader);
                return;
            }
            case 1: {
                WebView webView = (WebView) this.payload;
                String string = (String) this.context;
                boolean hasEvaluateJs;
                // Probe once whether evaluateJavascript is usable, falling back to a javascript: URL
                synchronized (FetchResult.class) {
                    // The probe result is static, so the first WebView to run this decides it for
                    // every later instance; holding the class lock keeps two threads from probing
                    // at once.
                    if (FetchResult.jsSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            FetchResult.jsSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            FetchResult.jsSupported = Boolean.FALSE;
                        }
                    }
                    hasEvaluateJs = FetchResult.jsSupported;
                }
                if (hasEvaluateJs) {
                    webView.evaluateJavascript(string, null);
                } else {
                    // The fallback prefixes the scheme, so a script "f()" is loaded as the url
                    // "javascript:f()"; no result comes back on either path, since
                    // evaluateJavascript gets a null callback.
                    webView.loadUrl("javascript:".concat(string));
                }
                return;
            }
            case 2: {
                DownloadManager videoDownloadManager = (DownloadManager) this.context;
                VideoTaskItem videoTaskItem = (VideoTaskItem) this.payload;
                try {
                    // Only a method equal to post ignoring case, such as "POST", is sent as post;
                    // any other value, including null, is sent as get.
                    String str = "post".equalsIgnoreCase(videoTaskItem.method) ? "post" : "get";
                    Response execute = TypedHolder.getInstance().executeRequest(videoTaskItem.getUrl(), str, AppUtils.parseHeaders(videoTaskItem));
                    // A null response and a non-2xx status both end the job through notifyError,
                    // with error code -1 for null and the HTTP status, such as 404, otherwise; the
                    // failing response is closed before reporting.
                    if (execute == null) {
                        videoTaskItem.setErrorCode(-1);
                        DownloadManager.notifyError(videoDownloadManager, videoTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: response is null"));
                        return;
                    }
                    if (!execute.isSuccessful()) {
                        int code = execute.code();
                        videoTaskItem.setErrorCode(code);
                        AppUtils.closeQuietly(execute);
                        DownloadManager.notifyError(videoDownloadManager, videoTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: error code:" + code));
                        return;
                    }
                    String header = execute.header("Content-Type");
                    Reader reader2 = null;
                    // A text response may still be a playlist: check its first line
                    if (header != null && header.startsWith("text")) {
                        try {
                            // The body's reader is kept on the body, so a later read reuses it
                            // instead of decoding the source a second time.
                            reader2 = execute.body().charStream();
                            BufferedReader bufferedReader = new BufferedReader(reader2);
                            String firstLine = bufferedReader.readLine();
                            // k becomes 1 only when the first line is exactly "#EXTM3U", so
                            // trailing spaces on that line leave it 0; a failed read is swallowed
                            // and also leaves k at 0.
                            k = (firstLine != null && firstLine.equals("#EXTM3U")) ? 1 : 0;
                            try {
                                AppUtils.closeAll(bufferedReader, reader2);
                            } catch (Exception ignored) {
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // The response is closed here whatever the body check did, because the
                    // decision below needs only the url, the header string and k.
                    AppUtils.closeQuietly(execute);
                    // Any single test routes to the playlist path: a url containing "m3u8"
                    // anywhere, even in its query, a Content-Type containing one of the listed
                    // types, or k set by the body check; a text/plain answer whose body starts
                    // "#EXTM3U" passes through k alone.
                    if (videoTaskItem.getUrl().contains("m3u8") ||
                            (!TextUtils.isEmpty(header) && 
                            (header.contains("application/vnd.apple.mpegurl") || 
                            header.contains("application/x-mpegurl") || 
                            header.contains("vnd.apple.mpegurl") || 
                            header.contains("applicationnd.apple.mpegurl") || 
                            header.contains("m3u8"))) || 
                            k != 0) {
                        videoTaskItem.setMimeType("m3u8");
                        M3u8Downloader m3u8Downloader = M3u8Downloader.getInstance();
                        HashMap<String, String> headers = AppUtils.parseHeaders(videoTaskItem);
                        MultiDispatcher dispatcher = new MultiDispatcher(this, 19);
                        m3u8Downloader.getClass();
                        M3u8Downloader.downloadM3u8(videoTaskItem, headers, dispatcher);
                    } else {
                        // A response not recognised as a playlist is queued as a plain download;
                        // its MediaStore entry takes the answer's type and the url's extension.
                        videoTaskItem.contentType = header;
                        // The extension comes from the url's last path segment, so a url ending
                        // "clip.mp4" gives suffix ".mp4", while a url without one gives an empty
                        // string and leaves suffix null.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(videoTaskItem.getUrl());
                        videoTaskItem.suffix = TextUtils.isEmpty(extension) ? null : "." + extension;
                        videoDownloadManager.enqueueTask(videoTaskItem);
                    }
                } catch (Exception e) {
                    // Anything thrown after the casts, from the request, the body check or the
                    // handoff, is reported here with its message appended, so this branch does not
                    // throw.
                    DownloadManager.notifyError(videoDownloadManager, videoTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: " + e.getMessage()));
                }
                return;
            }
            case 3: {
                // Mirrors the video probe for cache items: priority is overwritten with -1 or the
                // HTTP status on failure, description is set to "m3u8" for a playlist, the
                // cache-side managers and a TaggedDelegate with kind 20 take the place of the
                // video ones, and non-playlists are enqueued without setting a type or suffix.
                app.config.DownloadManager downloadManager = (app.config.DownloadManager) this.context;
                CacheTaskItem cacheTaskItem = (CacheTaskItem) this.payload;
                try {
                    String str2 = "post".equalsIgnoreCase(null) ? "post" : "get";
                    Response execute2 = TypedHolder.getInstance().executeRequest(cacheTaskItem.url, str2, CacheUtils.parseExtras(cacheTaskItem));
                    if (execute2 == null) {
                        cacheTaskItem.priority = -1;
                        app.config.DownloadManager.handleError(downloadManager, cacheTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: response is null"));
                        return;
                    }
                    if (!execute2.isSuccessful()) {
                        int code = execute2.code();
                        cacheTaskItem.priority = code;
                        CacheUtils.closeQuietly(execute2);
                        app.config.DownloadManager.handleError(downloadManager, cacheTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: error code:" + code));
                        return;
                    }
                    String header2 = execute2.header("Content-Type");
                    Reader reader4 = null;
                    // A text response may still be a playlist: check its first line
                    if (header2 != null && header2.startsWith("text")) {
                        try {
                            reader4 = execute2.body().charStream();
                            BufferedReader bufferedReader2 = new BufferedReader(reader4);
                            String firstLine2 = bufferedReader2.readLine();
                            k = (firstLine2 != null && firstLine2.equals("#EXTM3U")) ? 1 : 0;
                            try {
                                CacheUtils.closeAll(bufferedReader2, reader4);
                            } catch (Exception ignored) {
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    CacheUtils.closeQuietly(execute2);
                    if (cacheTaskItem.url.contains("m3u8") ||
                            (!TextUtils.isEmpty(header2) && 
                            (header2.contains("application/vnd.apple.mpegurl") || 
                            header2.contains("application/x-mpegurl") || 
                            header2.contains("vnd.apple.mpegurl") || 
                            header2.contains("applicationnd.apple.mpegurl") || 
                            header2.contains("m3u8"))) || 
                            k != 0) {
                        cacheTaskItem.description = "m3u8";
                        app.m3u8.DownloadManager m3u8Downloader2 = app.m3u8.DownloadManager.getInstance();
                        HashMap<String, String> headers2 = CacheUtils.parseExtras(cacheTaskItem);
                        TaggedDelegate dispatcher2 = new TaggedDelegate(this, 20);
                        m3u8Downloader2.getClass();
                        app.m3u8.DownloadManager.downloadM3u8(cacheTaskItem, headers2, dispatcher2);
                    } else {
                        downloadManager.enqueueTask(cacheTaskItem);
                    }
                } catch (Exception e2) {
                    app.config.DownloadManager.handleError(downloadManager, cacheTaskItem, new Exception("VideoDownloadManager: parseNetworkVideoInfo: " + e2.getMessage()));
                }
                return;
            }
            // Kinds 4 to 6 relay a result to a RequestState callback on this thread; in kind 6 the
            // slots swap, with the exception as payload and the state as context, and the error
            // code passed is -1.
            case 4: {
                ((RequestState) this.payload).textCallback.onText((String) this.context);
                return;
            }
            case 5: {
                ((RequestState) this.payload).valueCallback.onValue(this.context);
                return;
            }
            case 6: {
                Exception error = (Exception) this.payload;
                ((RequestState) this.context).errorCallback.onError(-1, error);
                return;
            }
            case 7: {
                StrictModeHolder strictModeHolder = (StrictModeHolder) this.context;
                // The policy is set on the running thread before the task starts, so any network
                // call the task makes on that thread ends the process; it is not reset afterwards
                // and stays on that thread.
                if (strictModeHolder.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // A Throwable from the task is caught and not rethrown, so it never reaches the
                // caller of run.
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    strictModeHolder.logger.getClass();
                }
                return;
            }
            case 8: {
                DownloadManageActivity downloadManageActivity = (DownloadManageActivity) this.context;
                // The adapter's list is scanned for the first item equal to the payload, which
                // replaces that entry; if none is equal, neither the list nor the adapter changes.
                ArrayList<VideoTaskItem> list = (ArrayList<VideoTaskItem>) downloadManageActivity.adapter.i_rmz9p;
                while (k < list.size()) {
                    if (list.get(k).equals((VideoTaskItem) this.payload)) {
                        VideoTaskItem videoTaskItem2 = list.get(k);
                        VideoTaskItem videoTaskItem3 = (VideoTaskItem) this.payload;
                        // Copying isSelect keeps a checked row checked after the new item object
                        // replaces the old one.
                        videoTaskItem3.isSelect = videoTaskItem2.isSelect;
                        list.set(k, videoTaskItem3);
                        // Returning at the first match means later equal entries stay as they were
                        // and the adapter is refreshed once.
                        downloadManageActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                    k++;
                }
                return;
            }
            case 9: {
                DownloadManageActivity activity = (DownloadManageActivity) ((ItemEventDispatcher) this.context).target;
                VideoTaskItem videoTaskItem4 = (VideoTaskItem) this.payload;
                // The task is removed from the activity first, then a VideoTaskEvent carrying the
                // same item is posted to the default EventBus for its subscribers.
                activity.removeTask(videoTaskItem4);
                EventBus.getDefault().post(new VideoTaskEvent(videoTaskItem4));
                return;
            }
            case 10: {
                ContextHolder contextHolder = (ContextHolder) this.context;
                // The toast appears only in a debug build while the activity is neither finishing
                // nor destroyed; otherwise nothing happens.
                if (!contextHolder.activity.isFinishing() && !contextHolder.activity.isDestroyed() && AppHelper.isDebugBuild()) {
                    app.util2.AppUtils.showToast(((CacheTaskItem) this.payload).taskName + " 预加载--第一个ts下载成功");
                }
                return;
            }
            // The latch is counted down before the first accept, so a thread waiting on it
            // continues once the loop is about to listen, not after a client connects.
            case 11: {
                ((CountDownLatch) this.payload).countDown();
                ProxyRequest proxyRequest = (ProxyRequest) this.context;
                ServerSocket serverSocket = (ServerSocket) proxyRequest.second;
                while (true) {
                    try {
                        Socket accept = serverSocket.accept();
                        // The timeout is read afresh for every accepted socket; zero or a negative
                        // value leaves the socket's default, while 5000 makes a blocked read fail
                        // after five seconds, since setSoTimeout takes milliseconds; each socket
                        // then goes to the executor so the loop returns to accept at once.
                        int i = ListenerRegistry.getInstance().config.readTimeOut;
                        if (i > 0) {
                            accept.setSoTimeout(i);
                        }
                        ((ExecutorService) proxyRequest.first).submit(new SocketHandler(accept));
                    } catch (Exception e) {
                        // Errors from accept, the timeout or submit are swallowed and the loop
                        // continues; closing the server socket makes a blocked accept throw, after
                        // which the isClosed check ends the loop.
                        e.toString();
                    }
                    if (serverSocket.isClosed()) {
                        return;
                    }
                }
            }
            // Kinds 12 and 13 forward to a Dispatcher with swapped slots: 12 takes the dispatcher
            // from payload and the request from context, 13 the dispatcher from context and the
            // event from payload.
            case 12: {
                ((Dispatcher) this.payload).dispatch((Request) this.context);
                return;
            }
            case 13: {
                ((Dispatcher) this.context).dispatchEvent((Event) this.payload);
                return;
            }
            case 14: {
                // Drain up to 16 queued tasks, then hand the rest back to the scheduler
                TaskQueue taskQueue;
                // A Throwable from one task is logged and does not stop the next. Starting with
                // task 1 in payload and 19 more queued, tasks 1 to 16 run and task 17 is polled
                // into payload as k reaches 16; an empty poll ends the job instead.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th2) {
                        Logger.log(LogTags.tag, th2);
                    }
                    taskQueue = (TaskQueue) this.context;
                    Runnable poll = taskQueue.poll();
                    if (poll == null) {
                        return;
                    }
                    this.payload = poll;
                    k++;
                } while (k < 16);
                Scheduler scheduler = taskQueue.scheduler;
                scheduler.getClass();
                // Rescheduling this same runnable hands the thread back to the scheduler between
                // batches, and the held task runs first when it is picked up again.
                scheduler.schedule(taskQueue, this);
                return;
            }
            default: {
                // Builds the popup window around the content view and sets the popup as its
                // dismiss listener.
                BasePopupWindow bottomPopup = (BottomPopup) this.context;
                // The cast is to BottomPopup, so a kind outside 0 to 14 paired with any other
                // context throws ClassCastException here.
                bottomPopup.setContentView((View) this.payload);
                return;
            }
        }
    }
}
