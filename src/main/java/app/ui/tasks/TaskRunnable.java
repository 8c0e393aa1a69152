/*
 * Runs one of many small deferred jobs picked by an integer type. The constructor stores a target
 * and a type, and run() casts the target to the class that type expects and does the job. The jobs
 * include releasing a loader, restarting a download, showing empty views, reopening update
 * dialogs, loading ads, switching video sources, building the grouped download list, stopping an
 * executor and deleting files. Each type must be paired with a target of the matching class, or
 * the cast throws ClassCastException. A type without a case, such as 3 or 5, does nothing.
 */
package app.ui.tasks;

import android.app.Dialog;
import android.text.TextUtils;

import com.lanlato.cache.downloader.model.CacheTaskItem;
import com.lanlato.downloader.model.VideoTaskItem;

import app.download2.BaseDownloadTask;

import app.callback3.TaggedDelegate;

import app.multi.MultiDispatcher;

import app.data.DownloadManager;

import app.action.ActivityHolder;
import app.action.NativeAdListener;
import handlers.GroupKeyFunction;
import app.action.ItemEventDispatcher;

import app.ads.interstitial.InterstitialLoader;

import app.speed.dialog.SpeedListAdapter;
import control.Controller;
import files.FileUtils;
import filetasks.ExecutorHolder2;
import loading.Loader;
import workers.Callback;
import workers.ExecutorHolder;

import source.SourceHolder;

import ui.UiRunnable;

import app.util2.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import yingshidaquan.non_market.R;

import z.ju.ma.model.DownloadEntry;
import app.ui.activity.TaskListActivity;
import app.ui.activity.OfflineTaskActivity;
import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;
import app.ui.activity.PlayActivity;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import app.ui.activity.UpdateCheckActivity;
import app.ui.activity.DetailActivity2;
import app.filter.LocalVideoFragment;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second; the type alone decides which case in run()
     * handles the target.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each type runs a different task on its target; unused static reads only touch the class.
        switch (type) {
            case 1:
                Loader loader = (Loader) this.target;
                loader.release();
                break;
            case 2:
                Controller controller = (Controller) this.target;
                controller.stop();
                break;
            // The failed and paused flags are cleared before the url is requested again.
            case 4:
                ((BaseDownloadTask) this.target).failed = false;
                ((BaseDownloadTask) this.target).paused = false;
                // Errors from the request are printed and swallowed, so run() never throws here.
                try {
                    ((BaseDownloadTask) this.target).handlePublicDir(((CacheTaskItem) ((BaseDownloadTask) this.target).item).url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Types 6 and 9 show the no-data empty view only when the list adapter holds no items;
            // a list with rows is left as it is.
            case 6:
                HistoryActivity dataListActivity = (HistoryActivity) ((TaggedDelegate) this.target).delegate;
                if (dataListActivity.adapter.getItemCount() == 0) {
                    dataListActivity.binding.emptyView.showEmpty(0, dataListActivity.getString(R.string.nodata));
                }
                break;
            case 7:
                // The held activity is reloaded whatever its state, since no finishing check is
                // made here.
                ActivityHolder holder = (ActivityHolder) this.target;
                holder.getClass();
                int mode = OfflineTaskActivity.DEFAULT_MODE;
                holder.activity.reload();
                break;
            // Type 8 reports a failed fix. The toast and the dialog dismissal are both skipped
            // once the activity is finishing or destroyed, so no UI is touched on a dead activity.
            case 8:
                OfflineTaskActivity fixActivity = (OfflineTaskActivity) ((ItemEventDispatcher) this.target).target;
                if (!fixActivity.isFinishing() && !fixActivity.isDestroyed()) {
                    AppUtils.showToast(fixActivity.getString(R.string.fix_fail));
                    int fixMode = OfflineTaskActivity.DEFAULT_MODE;
                    fixActivity.dismissEditDialog();
                }
                break;
            case 9:
                FavoriteActivity itemListActivity = (FavoriteActivity) ((MultiDispatcher) this.target).target;
                if (itemListActivity.adapter.getItemCount() == 0) {
                    itemListActivity.binding.emptyView.showEmpty(0, itemListActivity.getString(R.string.nodata));
                }
                break;
            // Types 10 and 17 dismiss any update dialog already shown before building a fresh one
            // from the current updateModel, so two update dialogs never stack.
            case 10:
                UpdateCheckActivity updateActivity = (UpdateCheckActivity) this.target;
                Dialog dialog = updateActivity.updateDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                updateActivity.updateDialog = new update.UpdateDialog(updateActivity, updateActivity.updateModel);
                updateActivity.updateDialog.show();
                updateActivity.updateDialog.getClass();
                break;
            // Type 11 stores the new loader in the activity's bannerAd field before starting the
            // load under the "splash" tag, so the activity keeps a reference to it.
            case 11:
                int splashMode = SplashActivity.ZERO;
                InterstitialLoader interstitialLoader = new InterstitialLoader();
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.bannerAd = interstitialLoader;
                interstitialLoader.loadInterstitial(splashActivity, false, "splash");
                break;
            // Type 12 rebuilds the download list. It splits every manager task into completed and
            // unfinished, turns them into a flat list of DownloadEntry rows, and posts that list
            // back to the activity with UiRunnable type 18.
            case 12:
                int listMode = TaskListActivity.DEFAULT_POSITION;
                TaskListActivity downloadListActivity = (TaskListActivity) this.target;
                downloadListActivity.getClass();
                // This is the output row list; with no tasks at all it stays empty, and the empty
                // list is still posted.
                ArrayList arrayList = new ArrayList();
                ArrayList tasks = DownloadManager.getInstance().getTasks();
                // A finishing activity gets no update, and its task lists are left untouched.
                if (!downloadListActivity.isFinishing()) {
                    // The activity's own lists are cleared and refilled here: completed items go
                    // into selectedTasks, the rest into tasks.
                    ArrayList arrayList2 = downloadListActivity.selectedTasks;
                    arrayList2.clear();
                    ArrayList arrayList3 = downloadListActivity.tasks;
                    arrayList3.clear();
                    // A null task list leaves both lists empty, so only an empty row list is
                    // posted.
                    if (tasks != null) {
                        for (int i = 0; i < tasks.size(); i++) {
                            VideoTaskItem taskItem = (VideoTaskItem) tasks.get(i);
                            String path = taskItem.mName;
                            if (taskItem.isCompleted()) {
                                arrayList2.add(taskItem);
                            } else {
                                arrayList3.add(taskItem);
                            }
                        }
                    }
                    // Unfinished tasks collapse to one header row plus one summary row. The
                    // summary's count covers all of them, and its item is the first running task,
                    // or the first unfinished one if none is running. For example, three
                    // unfinished tasks where only the second runs give count 3 and the second task
                    // as item.
                    if (arrayList3.size() > 0) {
                        DownloadEntry info = new DownloadEntry();
                        info.isTitle = true;
                        info.title = downloadListActivity.getString(R.string.downloading);
                        arrayList.add(info);
                        DownloadEntry info2 = new DownloadEntry();
                        info2.count = arrayList3.size();
                        info2.item = (VideoTaskItem) arrayList3.get(0);
                        info2.isDownloading = true;
                        for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                            VideoTaskItem taskItem2 = (VideoTaskItem) arrayList3.get(i2);
                            // Null entries are skipped while searching for a running task.
                            if (taskItem2 != null) {
                                taskItem2.getTaskState();
                                if (taskItem2.isRunningTask()) {
                                    info2.item = taskItem2;
                                    break;
                                }
                            }
                        }
                        arrayList.add(info2);
                    }
                    // Completed tasks get a header row, then one row per group keyed by
                    // GroupKeyFunction(0).
                    if (arrayList2.size() > 0) {
                        DownloadEntry info3 = new DownloadEntry();
                        info3.isTitle = true;
                        info3.title = downloadListActivity.getString(R.string.download_done);
                        arrayList.add(info3);
                        Map collect = (Map) arrayList2.stream().collect(Collectors.groupingBy(new GroupKeyFunction(0)));
                        ArrayList arrayList4 = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) collect.entrySet()) {
                            List list = (List) entry.getValue();
                            DownloadEntry info4 = new DownloadEntry();
                            // Within a group, icon, id, time and the name are overwritten item by
                            // item, so the last item's values win. The size is the sum of every
                            // item's download size; for example, items of 100 and 250 bytes give
                            // size 350 and count 2.
                            String str = null;
                            long j = 0;
                            for (int j2 = 0; j2 < list.size(); j2++) {
                                VideoTaskItem taskItem3 = (VideoTaskItem) list.get(j2);
                                String path2 = taskItem3.mName;
                                str = path2;
                                info4.icon = taskItem3.getCoverUrl();
                                info4.id = taskItem3.groupId;
                                info4.time = taskItem3.createTime;
                                j += taskItem3.getDownloadSize();
                            }
                            if (str != null) {
                                // When the group has a non-empty id, only the text before the
                                // first space is kept as the title; for example, "Show Ep1"
                                // becomes "Show".
                                if (!TextUtils.isEmpty(info4.id)) {
                                    str = str.split(" ")[0];
                                }
                                info4.title = str;
                            }
                            // The group row keeps the whole list of its items, so the UI can open
                            // the group later.
                            info4.group = (ArrayList) list;
                            info4.size = j;
                            info4.count = list.size();
                            arrayList4.add(info4);
                        }
                        // Group rows are sorted in descending order of the key from
                        // GroupKeyFunction(1), then placed after the completed header.
                        arrayList4.sort(Comparator.comparing(new GroupKeyFunction(1), Comparator.reverseOrder()));
                        arrayList.addAll(arrayList4);
                    }
                    // The finished rows are handed to runOnUiThread so the list is applied on the
                    // main thread.
                    downloadListActivity.runOnUiThread(new UiRunnable(downloadListActivity, 18, arrayList));
                }
                break;
            case 13:
                // Types 13 and 16 load a native ad in the activity held by the listener, unless
                // that activity is already finishing.
                NativeAdListener nativeHolder = (NativeAdListener) this.target;
                PlayActivity nativeAdActivity = (PlayActivity) nativeHolder.activity;
                if (!nativeAdActivity.isFinishing()) {
                    int defaultMode = PlayActivity.DEFAULT_MODE;
                    nativeAdActivity.loadNativeAd();
                }
                break;
            // Type 14 handles a playback failure. If the index adapter has more than one item, it
            // moves on to the next source index; otherwise it only shows a play-failed toast.
            // Nothing happens once the activity is destroyed or finishing.
            case 14:
                DetailActivity2 videoPlayActivity = (DetailActivity2) ((TaggedDelegate) this.target).delegate;
                if (!videoPlayActivity.isDestroyed() && !videoPlayActivity.isFinishing()) {
                    if (videoPlayActivity.getIndexAdapter() != null && videoPlayActivity.getIndexAdapter().getItemCount() > 1) {
                        AppUtils.showToast(videoPlayActivity.getString(R.string.aoto_change_source));
                        videoPlayActivity.switchSource(videoPlayActivity.getSourceIndex() + 1);
                    } else {
                        AppUtils.showToast(videoPlayActivity.getString(R.string.play_fail));
                    }
                }
                break;
            // Type 15 switches to the next source without checking the activity state. It then
            // reports an error tagged "sourcePlay" with the milliseconds since lastLoadTime. For
            // example, a load started 2000 ms ago sends "2000".
            case 15:
                SourceHolder sourceHolder = (SourceHolder) this.target;
                VideoDetailActivity sourcePlayActivity = (VideoDetailActivity) sourceHolder.target;
                String string = sourcePlayActivity.getString(R.string.aoto_change_source);
                AppUtils.showToast(string);
                sourcePlayActivity.changeSource(sourcePlayActivity.getSourceIndex() + 1);
                long currentTimeMillis = System.currentTimeMillis() - sourcePlayActivity.lastLoadTime;
                // This is read after changeSource has run, so the report carries whatever
                // getCurrentSource returns at that point.
                String currentSource = sourcePlayActivity.getCurrentSource();
                app.util4.AppUtils.reportError("sourcePlay", String.valueOf(currentTimeMillis), currentSource, "err");
                break;
            case 16:
                NativeAdListener nativeHolder2 = (NativeAdListener) this.target;
                VideoDetailActivity sourcePlayActivity2 = (VideoDetailActivity) nativeHolder2.activity;
                if (!sourcePlayActivity2.isFinishing()) {
                    int defaultIndex = VideoDetailActivity.DEFAULT_INDEX;
                    sourcePlayActivity2.loadNativeAd();
                }
                break;
            case 17:
                UpdateActivity updateDialogActivity = (UpdateActivity) this.target;
                Dialog dialog2 = updateDialogActivity.updateDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                updateDialogActivity.updateDialog = new update.UpdateDialog(updateDialogActivity, updateDialogActivity.updateModel);
                updateDialogActivity.updateDialog.show();
                updateDialogActivity.updateDialog.getClass();
                break;
            case 18:
                // Type 18 starts playback in the fragment's video player through its view binding.
                LocalVideoFragment task2 = (LocalVideoFragment) this.target;
                task2.binding.videoPlayer.start();
                break;
            // Type 19 makes the speed list adapter rebind every visible row.
            case 19:
                ((SpeedListAdapter) this.target).notifyDataSetChanged();
                break;
            // Type 20 clears the running flag first, so it ends up false even when the executor is
            // null or shutdownNow throws. shutdownNow interrupts running work and drops queued
            // tasks.
            case 20:
                ExecutorHolder holder6 = (ExecutorHolder) this.target;
                holder6.running.set(false);
                try {
                    ThreadPoolExecutor threadPoolExecutor = holder6.executor;
                    if (threadPoolExecutor != null) {
                        threadPoolExecutor.shutdownNow();
                    }
                } catch (Exception unused) {
                    // Shutdown failures are ignored.
                }
                break;
            // Types 21 and 22 both delete recursively through FileUtils. Type 21 passes the
            // callback's root and file; type 22 passes the holder itself with a File built from
            // its path.
            case 21:
                Callback callback = (Callback) this.target;
                FileUtils.deleteRecursively(callback.root, callback.file);
                break;
            case 22:
                ExecutorHolder2 holder2 = (ExecutorHolder2) this.target;
                FileUtils.deleteRecursively(holder2, new File(holder2.path));
                break;
        }
    }
}
