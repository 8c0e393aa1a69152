/*
 * Shows download history as HistoryRecord rows in a SpeedListAdapter that starts with an empty
 * list. TaskRunnable variant 12 runs on the background executor at creation and again on every
 * RefreshEvent. The activity stays registered on the EventBus for its whole life. It takes the
 * DownloadManager listener slot on each resume and releases it on destroy only if it still holds
 * it. DeleteEvent handling edits the adapter's list in place and hands it back through setItems.
 */
package app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.nativeAds.i_rmzp9_2;
import com.lanlato.downloader.model.VideoTaskItem;

import app.action.ItemEventDispatcher;
import app.speed.dialog.SpeedListAdapter;
import app.data.DownloadManager;
import app.net.BackgroundExecutor;
import app.databinding.TaskListBinding;
import app.ui.tasks.TaskRunnable;

import np._u30e;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yingshidaquan.non_market.R;

import z.ju.ma.event.DeleteEvent;
import z.ju.ma.event.RefreshEvent;
import z.ju.ma.model.HistoryRecord;

public class TaskListActivity extends BaseActivity {

    public TaskListBinding binding;
    public long timestamp;
    public SpeedListAdapter adapter;
    public final ArrayList tasks = new ArrayList();
    public final ArrayList selectedTasks = new ArrayList();
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.uyoo00ngz);
    }

    @Override
    public final View getRootView() {
        return binding.rootLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        binding.empty.show();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        ArrayList tabs = new ArrayList();
        SpeedListAdapter listAdapter = new SpeedListAdapter(3);
        listAdapter.host = this;
        listAdapter.items = tabs;
        adapter = listAdapter;
        binding.rv.setAdapter(listAdapter);
        // Registration comes after the adapter is set because both subscriptions are sticky. An
        // already-posted sticky event is delivered during register on this main thread, and the
        // handlers read adapter.items.
        EventBus.getDefault().register(this);
        BackgroundExecutor.execute(new TaskRunnable(this, 12));
        binding.rlBack.setOnClickListener(new i_rmzp9_2(this, 15));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (DownloadManager.getInstance().listener == this.downloadListener) {
            DownloadManager.getInstance().listener = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        BackgroundExecutor.execute(new TaskRunnable(this, 12));
    }

    public final ItemEventDispatcher downloadListener = new ItemEventDispatcher(this, 1);

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so this screen takes the slot back from any screen that claimed it
        // while this one was in the background.
        DownloadManager.getInstance().listener = this.downloadListener;
    }

    public static void updateTaskOnUi(TaskListActivity activity, VideoTaskItem item) {
        // Uses the fully qualified app.download.tasks.TaskRunnable, a different class from the
        // imported app.ui.tasks.TaskRunnable; variant 17 receives the item.
        activity.runOnUiThread(new app.download.tasks.TaskRunnable(activity, 17, item));
    }

    /**
     * 从列表中删除数据
     **/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteEvent event) {
        // A null list leaves the rows unchanged.
        if (event.list == null)
            return;
        ArrayList list = (ArrayList) adapter.items;
        Iterator iterator = list.iterator();
        // For finished tasks, each record's group is searched for items equal to any in
        // event.list, and the scan stops after the first record in which something was removed.
        if (!event.deleteDownloading) {
            boolean hasDeleted = false;
            while (iterator.hasNext()) {
                HistoryRecord record = (HistoryRecord) iterator.next();
                if (record.group == null) continue;
                Iterator iterator2 = record.group.iterator();
                int removeCount = record.group.size();
                while (iterator2.hasNext()) {
                    VideoTaskItem item = (VideoTaskItem) iterator2.next();
                    for (VideoTaskItem record2 : event.list) {
                        if (item.equals(record2)) {
                            // A group of one matching item drops the whole record. A group of 3
                            // with one match keeps the record, removes the item and sets count to
                            // 2.
                            if (record.group.size() == 1) {
                                iterator.remove();
                            } else {
                                iterator2.remove();
                                removeCount--;
                                record.count = removeCount;
                            }
                            hasDeleted = true;
                            break;
                        }
                    }
                }
                // hasDeleted is checked only after a record's group has been fully scanned, so one
                // event can remove several items from the same record.
                if (hasDeleted) {
                    // The finished section comes last: a title left at the end heads nothing.
                    if (((HistoryRecord) list.get(list.size() - 1)).isTitle) list.remove(list.size() - 1);
                    adapter.setItems(list);
                    return;
                }
            }
            return;
        }
        // For downloading tasks, only two rows can be removed: the first row if it is a title,
        // then the row after it if it is marked isDownloading.
        if (iterator.hasNext()) {
            HistoryRecord r = (HistoryRecord) iterator.next();
            if (r.isTitle)
                iterator.remove();
        }
        if (iterator.hasNext()) {
            HistoryRecord r = (HistoryRecord) iterator.next();
            if (r.isDownloading)
                iterator.remove();
        }
        adapter.setItems(list);
    }
}
