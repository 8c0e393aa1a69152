/*
 * Runs cached downloads, and can also act as a property holder for building an EventInternal.
 * Admitted items sit in three TaskQueue lists: every item, items waiting for a slot, and items
 * holding a slot. Url-keyed maps hold DownloadTask objects and items by state, and the three lists
 * are guarded by lock. enqueueTask admits an item up to the configured active limit, then either
 * hands it to a TaskRunnable or resumes it from a saved local playlist through startM3u8Download.
 * scheduleNext, cancelTask and handleError take items out and free their slots. Each state change
 * is posted to handler as a message whose what-code marks the event.
 */
package app.config;

import android.os.Build;
import android.text.TextUtils;

import com.lanlato.cache.downloader.m3u8.M3U8;
import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.ironsource.i_rmz9p_2;

import androidx.leanback.transition.i_rmp9z_2;
import androidx.localbroadcastmanager.content.i_rmzp9_2;

import app.download.android10.Android10DownloadTask;
import app.download.android10.CacheDownloadTask;
import app.download.executor.TaskConfig;
import app.download.executor.ThreadPools;
import app.download.m3u8.DownloadTask;
import app.download.m3u8.DownloadWorker;
import app.download.m3u8.M3u8DownloadTask;
import app.download.m3u8.M3u8DownloadTask2;
import app.media.DownloadTaskHolder;
import app.m3u8.M3u8Exception;
import app.task.TaskRunnable;
import app.util4.CacheUtils;

import helper.TimerTaskRunner;

import listener.DownloadListener;

import queue.TaskQueue;

import runner.TaskStarter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// 各字段同时充当事件构建器（build / putMetadata）的属性
public final class DownloadManager {
    /**
     * Volatile, so a thread that skips the synchronized block in getInstance sees a fully built
     * object.
     */
    public static volatile DownloadManager instance;
    /**
     * Only the three TaskQueue lists are changed under this monitor; the url-keyed maps rely on
     * ConcurrentHashMap instead.
     */
    public Object lock; // 互斥锁
    /**
     * Maps url to the DownloadTask now working on it; cancelTask stops through it and handleError
     * drops the entry. When used as a builder it holds the product id instead.
     */
    public Serializable runningTasks;
    /**
     * The start methods put the item here under its url at the moment its state becomes 1.
     */
    public Serializable completedTasks;
    /**
     * In the code here entries are only ever removed, in handleError.
     */
    public Serializable pendingTasks;
    /**
     * handleError stores each item that ends with state 6 here under its url.
     */
    public Serializable failedTasks;
    /**
     * Holds every admitted item; startM3u8Download and startDownload do nothing for an item that
     * is not in it.
     */
    public Object taskQueue;
    /**
     * Items waiting for an active slot; scheduleNext takes them from the head, in first-in order.
     */
    public Object waitingQueue;
    /**
     * Items that hold a slot; its size is capped by TaskConfig.priority.
     */
    public Object activeQueue;
    /**
     * Neither constructor sets handler or config, so both must be assigned before any download
     * method posts a message or reads the limit.
     */
    public Object handler;
    public Object config;

    /**
     * Double-checked locking, so the monitor is entered only while the instance is still unset.
     */
    public static DownloadManager getInstance(){
        if (instance==null){
            synchronized (DownloadManager.class){
                if (instance==null){
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }
    /**
     * Creates the lock, maps and queues and leaves handler and config unset.
     */
    public DownloadManager(){
        lock = new Object();
        runningTasks = new ConcurrentHashMap<>();
        completedTasks = new ConcurrentHashMap<>();
        pendingTasks = new ConcurrentHashMap<>();
        failedTasks = new ConcurrentHashMap<>();
        taskQueue = new TaskQueue();
        activeQueue = new TaskQueue();
        waitingQueue = new TaskQueue();
    }
    // 仅作为事件构建器使用时，所有字段保持为空
    public DownloadManager(int i) {}
    /**
     * Duplicate calls for the same url reuse the queued item, so one item is never listed twice in
     * the queues.
     */
    public void enqueueTask(CacheTaskItem task) {
        // TextUtils.isEmpty is also true for null, so items without a url are skipped silently.
        if (TextUtils.isEmpty(task.url)) return;
        System.currentTimeMillis();

        synchronized (lock) {
            // contains relies on CacheTaskItem.equals. The loop then looks for a queued item with
            // the same url, so later state changes go to the instance the queues already hold.
            // If nothing matches or the lookup throws, the caller's object is kept, and it is not
            // added a second time.
            if (((TaskQueue) taskQueue).taskQueue.contains(task)) {
                // 以队列中相同地址的任务为准
                CacheTaskItem existing;
                try {
                    CopyOnWriteArrayList items = ((TaskQueue) taskQueue).taskQueue;
                    String url = task.url;
                    existing = null;
                    for (int i = 0; i < items.size(); i++) {
                        CacheTaskItem candidate = (CacheTaskItem) items.get(i);
                        if (candidate != null && candidate.url != null && candidate.url.equals(url)) {
                            existing = candidate;
                            break;
                        }
                    }
                } catch (Exception e) {
                    existing = null;
                }
                if (existing != null) task = existing;
                // An item that already holds a slot and has a running task under its url is left
                // alone, and no message is posted.
                if (((TaskQueue) activeQueue).taskQueue.contains(task)
                        && ((ConcurrentHashMap) runningTasks).containsKey(task.url)) return;
            } else {
                ((TaskQueue) taskQueue).taskQueue.add(task);
                ((TaskQueue) waitingQueue).taskQueue.add(task);
            }
        }
        // Admission resets the item to visible with state -1 and reports it with message 1 before
        // the capacity check.
        task.hidden = false;
        task.i_mr9pz = task.i_mr9pz;
        task.state = -1;
        CacheTaskItem copy = (CacheTaskItem) task.clone();
        ((i_rmzp9_2) handler).obtainMessage(1, copy).sendToTarget();
        synchronized (lock) { // 再次加锁检查活跃队列
            // With priority 2 and two items active, a third gets state -2 and message -1. It stays
            // in taskQueue and waitingQueue until scheduleNext picks it up.
            if (((TaskQueue) activeQueue).taskQueue.size() >= ((TaskConfig) config).priority) {
                task.state = -2;
                ((i_rmzp9_2) handler).obtainMessage(-1, task).sendToTarget();
                return;
            }
            // A re-enqueued item may already be active, so it is added only once.
            if (!((TaskQueue) activeQueue).taskQueue.contains(task)) {
                ((TaskQueue) activeQueue).taskQueue.add(task);
            }
        }
        // 后续下载操作（在锁外进行）
        String fileName = CacheUtils.resolveFileName(task, null, false);
        // The name the playlists, segments and plain files of the task are saved under.
        task.fileName = fileName;
        // The save directory comes from the singleton's config, under the item's file name.
        File saveDir = new File(((TaskConfig) getInstance().config).errorMessage, fileName);
        File proxyFile = new File(saveDir, i_rmz9p_2.i_r9zmp(fileName, "_proxy.m3u8"));
        // Both saved playlists must exist to resume. Without the proxy playlist, or without the
        // local one, or if reading the local one throws, the item goes to a TaskRunnable with mode
        // 3 instead.
        if (!proxyFile.exists()){
            ThreadPools.executor.execute(new TaskRunnable(this, false, task, 3));
        }else {
            File localFile = new File(saveDir, i_rmz9p_2.i_r9zmp(fileName, "_local.m3u8"));
            app.m3u8.DownloadManager.getInstance();
            if (!localFile.exists()){
                new M3u8Exception("Cannot find remote.m3u8 file");
                ThreadPools.executor.execute(new TaskRunnable(this, false, task, 3));
            }else {
                try {
                    startM3u8Download(this, task, i_rmp9z_2.i_r9mpz(localFile));

                }catch (Exception e){
                    e.printStackTrace();
                    ThreadPools.executor.execute(new TaskRunnable(this, false, task, 3));
                }
            }
        }

    }
    // 自动调度下一个任务
    public void scheduleNext(CacheTaskItem currentTask) {
        // The finished item leaves all three lists first, so its slot counts as free for the
        // refill below.
        synchronized (lock) {
            // 从所有队列中移除当前任务
            ((TaskQueue) taskQueue).remove(currentTask);
            ((TaskQueue) activeQueue).remove(currentTask);
            ((TaskQueue) waitingQueue).remove(currentTask);

            // 检查并补充活跃队列
            synchronized (lock) {
                // Refills slots from the head of waitingQueue until the limit is reached or
                // nothing is waiting. enqueueTask takes the same lock again, which Java allows on
                // one thread. Example: limit 3, one active, waiting A, B, C; A and B are enqueued
                // and C keeps waiting.
                while (((TaskQueue) activeQueue).taskQueue.size() < ((TaskConfig) config).priority) {
                    CopyOnWriteArrayList waiting = ((TaskQueue) waitingQueue).taskQueue;
                    CacheTaskItem nextTask;
                    try {
                        if (waiting.size() >= 1) {
                            nextTask = (CacheTaskItem) waiting.get(0);
                            waiting.remove(0);
                        } else {
                            nextTask = null;
                        }
                    } catch (Exception e) {
                        nextTask = null;
                    }
                    // An empty waiting list, or a failed read, ends the refill.
                    if (nextTask == null) break;
                    // A waiting item that is already active is still removed from the head, but it
                    // is not enqueued again.
                    if (!((TaskQueue) activeQueue).taskQueue.contains(nextTask)) {
                        enqueueTask(nextTask); // 调用统一入队逻辑
                    }
                }
            }
        }
    }
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removing items inside the loop is
     * allowed.
     */
    public void resumeUnfinished() {
        synchronized (lock) {
            for (CacheTaskItem task : (CopyOnWriteArrayList<CacheTaskItem>) ((TaskQueue) taskQueue).taskQueue) {
                int state = task.state;
                // Items still in state -1 are dropped from every list and reported with message 0.
                if (state == -1) {
                    ((TaskQueue) taskQueue).remove(task);
                    ((TaskQueue) waitingQueue).remove(task);
                    ((TaskQueue) activeQueue).remove(task);
                    ((i_rmzp9_2) handler).obtainMessage(0, task).sendToTarget();
                    continue;
                }
                // Items in state 3 are cancelled; cancelTask takes the lock again on this same
                // thread.
                if (state == 3) {
                    cancelTask(task);
                }
            }
        }

    }
    /**
     * Items without a url are ignored, as in enqueueTask.
     */
    public void cancelTask(CacheTaskItem task) {
        if (TextUtils.isEmpty(task.url))return;

        synchronized (lock){
            ((TaskQueue) taskQueue).remove(task);
            ((TaskQueue) activeQueue).remove(task);
            ((TaskQueue) waitingQueue).remove(task);
        }
        // runningTasks is keyed by url. A running download is stopped through its own task.
        // Only when none is registered is the item marked with state 7 and reported directly, and
        // pending what-4 messages are cleared.
        DownloadTask remove = (DownloadTask) ((ConcurrentHashMap) runningTasks).get(task.url);
        if (remove!=null){
            remove.stop();
        }else {
            task.state = 7;
            task.hidden = true;
            ((i_rmzp9_2) handler).obtainMessage(5, task).sendToTarget();
            ((i_rmzp9_2) handler).removeMessages(4);
        }
    }
    /**
     * Only taskQueue, waitingQueue, lock, config and handler are required; the other fields may
     * stay null. The names of missing ones are collected into one message, so if only waitingQueue
     * is null the exception reads "Missing required properties: encodedPayload".
     */
    public EventInternal build() {

        String str;
        if (this.taskQueue == null) {
            str = " transportName";
        } else {
            str = "";
        }
        if (this.waitingQueue == null) {
            str = str.concat(" encodedPayload");
        }
        if (this.lock == null) {
            str = i_rmz9p_2.i_r9zmp(str, " eventMillis");
        }
        if (this.config == null) {
            str = i_rmz9p_2.i_r9zmp(str, " uptimeMillis");
        }
        if (this.handler == null) {
            str = i_rmz9p_2.i_r9zmp(str, " autoMetadata");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        // Each field supplies one property: taskQueue the transport name, activeQueue the code,
        // waitingQueue the payload, lock and config the two timestamps, and the four maps the
        // optional ids.
        EventInternal.Builder event = EventInternal.builder()
                .setTransportName((String) this.taskQueue)
                .setCode((Integer) this.activeQueue)
                .setEncodedPayload((EncodedPayload) this.waitingQueue)
                .setEventMillis((Long) this.lock)
                .setUptimeMillis((Long) this.config)
                .setProductId((Integer) this.runningTasks)
                .setPseudonymousId((String) this.completedTasks)
                .setExperimentIdsClear((byte[]) this.pendingTasks)
                .setExperimentIdsEncrypted((byte[]) this.failedTasks);
        // handler holds the metadata map when used as a builder; each entry becomes one metadata
        // pair.
        for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.handler).entrySet()) {
            event.addMetadata(entry.getKey(), entry.getValue());
        }
        return event.build();
    }
    /**
     * Needs the handler map to be set first, or it throws; putting a key that is already there
     * replaces its value.
     */
    public void putMetadata(String str, String str2) {
        HashMap map = (HashMap) this.handler;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(str, str2);
    }
    /**
     * Works only for an item still in taskQueue, so an item cancelled in the meantime is not
     * started.
     */
    public static void startM3u8Download(DownloadManager manager, CacheTaskItem task, M3U8 m3U8) {
        if (((TaskQueue) manager.taskQueue).taskQueue.contains(task)) {
            task.state = 1;
            ConcurrentHashMap completed = (ConcurrentHashMap) manager.completedTasks;
            String url = task.url;
            completed.put(url, task);
            CacheTaskItem copy = (CacheTaskItem) task.clone();
            ((i_rmzp9_2) manager.handler).obtainMessage(2, copy).sendToTarget();
            ConcurrentHashMap running = (ConcurrentHashMap) manager.runningTasks;
            // A task already registered under the same url is paused before the new one
            // replaces it in runningTasks.
            DownloadTask previous = (DownloadTask) running.get(url);
            // Pausing the old task before the put keeps two tasks from writing for one url.
            if (previous != null) {
                previous.pause();
            }
            M3u8DownloadTask downloadTask = new M3u8DownloadTask(task, m3U8);
            running.put(url, downloadTask);
            downloadTask.request = new DownloadListener(manager, false, task, 18);
            DownloadListener listener = downloadTask.request;
            CacheTaskItem taskItem = downloadTask.taskItem;
            if (listener != null) {
                // The listener is attached after registration, so onPrepare runs once the task can
                // already be found by its url.
                listener.onPrepare();
            }
            AtomicInteger downloadedCount = downloadTask.completedSegments;
            // Completion is checked before the counters are reset below; swapping the order would
            // always compare zero against segmentCount.
            if (downloadedCount.get() == downloadTask.segmentCount) {
                taskItem.i_m9zrp = true;
            }
            taskItem.sourceName = ".m3u8";
            downloadTask.downloadedBytes.set(0L);
            downloadedCount.set(0);
            String name = taskItem.fileName;
            // sourceName was set just above, so the StringBuilder branch is taken and fileName ends in
            // ".m3u8".
            downloadTask.fileName = TextUtils.isEmpty(taskItem.sourceName) ? i_rmz9p_2.i_r9zmp(name, ".video")
                    : new StringBuilder(name).append(taskItem.sourceName).toString();
            // A task whose segments are all done only finishes; nothing new is started.
            if (taskItem.i_m9zrp) {
                downloadTask.finish();
            } else {
                AtomicBoolean running2 = downloadTask.running;
                // Starts only when not running. The progress timer fires at once and then every
                // 1000 ms.
                if (!running2.get()) {
                    // 每秒刷新一次进度
                    (downloadTask.progressTimer = new Timer()).schedule(new TimerTaskRunner(downloadTask, 4), 0L, 1000L);
                    ThreadPoolExecutor executor = downloadTask.executor;
                    if (executor != null) {
                        // Any earlier pool is shut down before it is replaced by a two-thread pool
                        // with an unbounded queue.
                        executor.shutdownNow();
                    }
                    downloadTask.executor = null;
                    downloadTask.executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.DiscardOldestPolicy());
                    // running is set before the worker starts, so a second call sees it and does
                    // nothing.
                    running2.set(true);
                    new DownloadWorker(downloadTask, 0).start();
                }
            }

        }
    }
    /**
     * Same registration as startM3u8Download, but it runs an M3u8DownloadTask2 through a worker
     * that depends on the platform.
     */
    public static void startDownload(DownloadManager manager, CacheTaskItem task) {


        if (((TaskQueue) manager.taskQueue).taskQueue.contains(task)) {
            task.state = 1;
            ((ConcurrentHashMap) manager.completedTasks).put(task.url, task);
            CacheTaskItem copy = (CacheTaskItem) task.clone();
            ((i_rmzp9_2) manager.handler).obtainMessage(2, copy).sendToTarget();

            DownloadTask previous = (DownloadTask) ((ConcurrentHashMap) manager.runningTasks).get(task.url);
            if (previous != null) {
                previous.pause();
            }
            M3u8DownloadTask2 downloadTask = new M3u8DownloadTask2(task);
            // running is cleared both before and after registration, so the guard below always
            // starts one worker for a new task.
            downloadTask.running = false;
            downloadTask.listener = new DownloadTaskHolder(downloadTask, 22);
            ((ConcurrentHashMap) manager.runningTasks).put(task.url, downloadTask);
            downloadTask.request = new DownloadListener(manager, false, task, 18);
            downloadTask.running = false;
            downloadTask.request.onPrepare();
            // Locking on the task makes the check and set of running one atomic step against other
            // starters of the same task.
            synchronized (downloadTask) {
                try {
                    if (!downloadTask.running) {
                        downloadTask.running = true;
                        CacheTaskItem taskItem = downloadTask.taskItem;
                        // Android 10 及以上使用单独的下载实现
                        if (Build.VERSION.SDK_INT >= 29) {
                            Android10DownloadTask worker = new Android10DownloadTask(taskItem, downloadTask.listener);
                            downloadTask.parser = worker;
                            ThreadPools.executor.execute(new TaskStarter(worker, 4));
                        } else {
                            CacheDownloadTask worker = new CacheDownloadTask(taskItem, downloadTask.saveDir,
                                    downloadTask.listener);
                            downloadTask.parser = worker;
                            ThreadPools.executor.execute(new TaskStarter(worker, 4));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing running after a failed start lets a later call try again.
                    downloadTask.running = false;
                }
            }


        }


    }
    /**
     * Turns an exception into a code stored in task.priority. For example an UnknownHostException
     * gives 5002, an M3u8Exception with message "MimeType is null" gives 5102, and an unmatched
     * type or message gives -1.
     */
    public static void handleError(DownloadManager manager, CacheTaskItem task, Exception e) {
        e.getMessage();
        int errorCode;
        if (e instanceof SocketTimeoutException) {
            errorCode = 5000;
        } else if (e instanceof FileNotFoundException) {
            errorCode = 5001;
        } else if (e instanceof M3u8Exception) {
            M3u8Exception m3u8Exception = (M3u8Exception) e;
            if (m3u8Exception.message.equals("File Length Cannot be fetched")) {
                errorCode = 5100;
            } else {
                String reason = m3u8Exception.message;
                if (reason.equals("M3U8 File content error")) {
                    errorCode = 5101;
                } else if (reason.equals("MimeType is null")) {
                    errorCode = 5102;
                } else if (reason.equals("MimeType not found")) {
                    errorCode = 5103;
                } else {
                    errorCode = -1;
                }
            }
        } else if (e instanceof UnknownHostException) {
            errorCode = 5002;
        } else {
            errorCode = -1;
        }
        // State 6 marks the failure; the item is kept in failedTasks and reported with message 7.
        task.priority = errorCode;
        task.state = 6;
        ConcurrentHashMap failed = (ConcurrentHashMap) manager.failedTasks;
        String url = task.url;
        failed.put(url, task);
        ((i_rmzp9_2) manager.handler).obtainMessage(7, task).sendToTarget();
        ConcurrentHashMap pending = (ConcurrentHashMap) manager.pendingTasks;
        pending.get(url);
        // Dropping the url from pendingTasks and runningTasks lets a later start for the same url
        // register a fresh task.
        pending.remove(url);
        ((ConcurrentHashMap) manager.runningTasks).remove(url);
    }
}
