package app.data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.lanlato.downloader.database.OkDownloaderDatabase;
import com.lanlato.downloader.database.VideoDownloadDatabaseHelper;
import com.lanlato.downloader.model.VideoTaskItem;
import com.lanlato.downloader.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.action.ItemEventDispatcher;
import app.download.AdLoader;
import app.download.BaseDownloadTask;
import app.download.VideoDownloadTask;
import app.download3.DownloadHolder;
import app.media2.DownloadTaskState;
import app.media2.TaskExecutor;
import app.task.TaskRunnable;
import dao.VideoTaskDao;
import files.FileUtils;
import task.DownloadListener;

/**
 * The user download manager, one per process. The application sets its settings (config), the
 * task store of okdownloader.db (databaseHelper) and the handler on its state thread (handler);
 * that handler hands the state messages (3 pending, 4 progress, 5 paused, 6 done, 7 error) to the
 * screen's listener. Tasks are keyed by url.
 */
public final class DownloadManager {
    public static volatile DownloadManager instance;

    public final Object lock = new Object();
    public DownloadTaskState config;
    public VideoDownloadDatabaseHelper databaseHelper;
    public Handler handler;
    /** The folder name under the public Downloads, Movies, Music and Pictures directories. */
    public String folderName;
    /** The screen that shows the task list, told of every state change through the handler. */
    public ItemEventDispatcher listener;
    /** Per-task listeners. */
    public final Map<String, DownloadListener> listeners = new ConcurrentHashMap<>();
    /** Tasks started in this process. */
    public final Map<String, VideoTaskItem> taskItems = new ConcurrentHashMap<>();
    /** The running download of each task: a VideoDownloadTask, or the m3u8 task (AdLoader). */
    public final Map<String, BaseDownloadTask> downloadTasks = new ConcurrentHashMap<>();
    /** The last reported state of each task. */
    public final Map<String, VideoTaskItem> completedTasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /** The task table of okdownloader.db. */
    public static VideoTaskDao getDatabase() {
        return OkDownloaderDatabase.getInstance().getTaskDao();
    }

    /**
     * Starts (or resumes) a download: the task goes to DownloadService in its start intent, which
     * raises the service to the foreground and calls addTask.
     */
    public void start(Context context, VideoTaskItem item) {
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        // One notification per task: the same url keeps the same id across starts.
        if (item.notificationId == -1) {
            item.notificationId = item.getUrl().hashCode() & 0x7fffffff;
        }
        Intent intent = new Intent(context, DownloadService.class);
        item.putExtra(intent);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues a task: it is stored, reported pending, and its url is probed on the task executor,
     * which hands an m3u8 to M3u8Downloader and anything else to enqueueTask.
     */
    public void addTask(VideoTaskItem item) {
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        String url = item.getUrl();
        synchronized (lock) {
            // A task that is already downloading is left running; the start its own pending notice
            // asks (the task itself, or its copy in state 2) finds it pending, running or done.
            VideoTaskItem known = completedTasks.get(url);
            if (downloadTasks.containsKey(url) || known != null && (known == item || item.getTaskState() == 2)
                    && (known.isRunningTask() || known.isSuccessState())) {
                return;
            }
            item.setPaused(false);
            item.setIsCompleted(false);
            item.setErrorCode(0);
            item.setTaskState(-1);
            if (item.mDownloadCreateTime == 0) {
                item.mDownloadCreateTime = System.currentTimeMillis();
            }
            item.setLastUpdateTime(System.currentTimeMillis());
            taskItems.put(url, item);
            completedTasks.put(url, item);
        }
        // The screen shows the task connecting while its url is probed.
        if (handler != null) {
            handler.obtainMessage(3, item).sendToTarget();
        }
        TaskExecutor.execute(new SaveTaskRunnable(this, item, 0));
        TaskExecutor.execute(new TaskRunnable(item, 2, this));
    }

    /**
     * Starts the plain-file download of a probed task into the private or the public download
     * directory.
     */
    public void enqueueTask(VideoTaskItem item) {
        item.setVideoType(2);
        VideoDownloadTask task = new VideoDownloadTask(item);
        task.listener = new DownloadHolder(this, 0, item);
        if (!track(item, task)) {
            return;
        }
        task.listener.onTaskPending();
        task.start();
    }

    /**
     * The playlist of an m3u8 task is parsed and written: its segments are downloaded by the m3u8
     * task on its own worker.
     */
    public static void notifySuccess(DownloadManager manager, VideoTaskItem item, com.lanlato.downloader.m3u8.M3U8 m3u8) {
        AdLoader task = new AdLoader(item, m3u8);
        task.listener = new DownloadHolder(manager, 0, item);
        if (!manager.track(item, task)) {
            // Deleted while probed: the folder the probe wrote goes too.
            if (manager.taskItems.get(item.getUrl()) != item) {
                FileUtils.deleteRecursively(manager, new File(item.getSaveDir()));
            }
            return;
        }
        // Pending (state 2) first: the save runs on another thread and stores the state it reads.
        task.listener.onTaskPending();
        TaskExecutor.execute(new SaveTaskRunnable(manager, item, 1));
        task.start();
    }

    /**
     * Keeps the download of a probed task as running, unless the task was paused or deleted while
     * its url was probed: then it is not started.
     */
    boolean track(VideoTaskItem item, BaseDownloadTask task) {
        synchronized (lock) {
            if (item.isPaused() || taskItems.get(item.getUrl()) != item) {
                return false;
            }
            downloadTasks.put(item.getUrl(), task);
            return true;
        }
    }

    /**
     * Ends a task with an error: state 6, stored, the handler and the task's listener told, and the
     * task dropped from the running ones.
     */
    public static void notifyError(DownloadManager manager, VideoTaskItem item, Exception e) {
        String url = item.getUrl();
        item.setTaskState(6);
        item.exception = e;
        item.message = e.getMessage();
        manager.downloadTasks.remove(url);
        manager.completedTasks.put(url, item);
        TaskExecutor.execute(new SaveTaskRunnable(manager, item, 1));
        if (manager.handler != null) {
            manager.handler.obtainMessage(7, item).sendToTarget();
        }
        DownloadListener downloadListener = manager.listeners.get(url);
        if (downloadListener != null) {
            downloadListener.onDownloadError(item);
        }
    }

    /** Pauses the running download of the url; its state is stored as paused. */
    public void cancelByUrl(String url) {
        BaseDownloadTask task;
        VideoTaskItem item = taskItems.get(url);
        synchronized (lock) {
            task = downloadTasks.remove(url);
            if (item != null) {
                item.setPaused(true);
            }
        }
        if (task != null) {
            task.pause();
            // The m3u8 task's worker reports its own pause.
            if (task instanceof VideoDownloadTask) {
                task.listener.onTaskPaused();
            }
        }
        if (item != null) {
            // The m3u8 worker's pause report comes on its own thread, maybe after this save; a task
            // still probing its url (state -1) has no worker to report it.
            if (task != null) {
                item.setTaskState(7);
            } else if (item.getTaskState() == -1) {
                new DownloadHolder(this, 0, item).onTaskPaused();
            }
            TaskExecutor.execute(new SaveTaskRunnable(this, item, 1));
        }
    }

    /** All stored tasks. */
    public ArrayList<VideoTaskItem> getTasks() {
        return getDatabase().queryList("select * from VideoTaskItem");
    }

    /** The stored tasks a select over the VideoTaskItem table gives. */
    public ArrayList<VideoTaskItem> query(String sql) {
        return getDatabase().queryList(sql);
    }

    /**
     * Drops the task's row, and its file with the file's MediaStore entry; an HLS task's folder
     * (playlists, key and segments) goes too.
     */
    public void delete(VideoTaskItem item) {
        getDatabase().deleteAdapter.handle(item);
        if (!TextUtils.isEmpty(item.getFilePath()) && config != null) {
            TaskExecutor.execute(new app.download.tasks.TaskRunnable(item.getFilePath(), 11, config.context));
        }
        if (item.isHlsType() && !TextUtils.isEmpty(item.getSaveDir())) {
            FileUtils.deleteRecursively(this, new File(item.getSaveDir()));
        }
    }

    /** Stops the task if it runs and forgets it: its row and its state go. */
    public void remove(VideoTaskItem item) {
        String url = item.getUrl();
        BaseDownloadTask task;
        synchronized (lock) {
            task = downloadTasks.remove(url);
            taskItems.remove(url);
        }
        if (task != null) {
            task.cancel();
        }
        completedTasks.remove(url);
        listeners.remove(url);
        delete(item);
    }
}
