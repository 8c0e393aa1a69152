/*
 * Manages the list of in-progress downloads. onCreate builds a RecyclerView adapter over the
 * shared items list and starts a task-state runnable on the background executor. It registers
 * downloadListener as the DownloadManager singleton's listener and wires the header, footer and
 * back clicks to BatchActionClickListener variants 0 to 4. The static helpers take the activity as
 * an argument, and updateTaskItem hops to the UI thread first. Removing the last task posts a
 * DeleteEvent, and onDestroy releases the listener slot only if this screen still holds it.
 */
package app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.nativeAds.i_rmzp9_2;
import com.lanlato.downloader.model.VideoTaskItem;
import com.google.android.material.internal.i_rz9pm_2;

import app.action.BatchActionClickListener;
import app.action.ItemEventDispatcher;
import app.action.TaskStateRunnable;
import callback.DeleteListener;
import app.data.DownloadManager;
import app.net.BackgroundExecutor;
import app.databinding.WatchLayoutBinding;
import runner.TaskItemRunnable;

import np._u30e;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

import yingshidaquan.non_market.R;

import z.ju.ma.event.DeleteEvent;
import app.widget.MessageDialog;

public class DownloadManageActivity extends BaseActivity {

    public WatchLayoutBinding binding;
    public i_rz9pm_2 adapter;
    /**
     * Read by toggleEditMode, which never flips it itself, so callers must set it before calling.
     */
    public boolean editMode;
    public boolean allSelected;
    public final ArrayList selectedItems = new ArrayList();
    public ArrayList items;
    public MessageDialog loadingDialog;
    /**
     * -1 matches neither 0 nor 1, so the first setAllState call always updates the button.
     */
    public int allTasksState = -1;
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void initBinding() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.oo0txa67);
    }

    @Override
    public final View getRootView() {
        return this.binding.detailLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // When the static check _u30e._̍ returns false, the process is stopped before
        // super.onCreate, so none of the setup below runs.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        // items is created before the adapter because the adapter is handed this same list
        // reference.
        this.items = new ArrayList();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList list = this.items;
        i_rz9pm_2 taskAdapter = new i_rz9pm_2();
        taskAdapter.i_rmp9z = this;
        taskAdapter.i_rmz9p = list;
        taskAdapter.i_rm9zp = this.deleteListener;
        this.adapter = taskAdapter;
        // With no item animator, each notifyDataSetChanged redraws rows without change animations.
        this.binding.recyclerView.setItemAnimator(null);
        this.binding.recyclerView.setAdapter(this.adapter);
        BackgroundExecutor.execute(new TaskStateRunnable(this, 1));
        // The manager holds a single listener field, so this replaces whichever screen registered
        // before, and onDestroy compares identity before clearing it.
        DownloadManager.getInstance().listener = this.downloadListener;
        this.binding.subtitleText.setOnClickListener(new BatchActionClickListener(this, 0));
        this.binding.countText.setOnClickListener(new BatchActionClickListener(this, 1));
        this.binding.titleText.setOnClickListener(new BatchActionClickListener(this, 2));
        this.findViewById(R.id.rlBack).setOnClickListener(new BatchActionClickListener(this, 3));
        this.binding.footerLayout.setOnClickListener(new BatchActionClickListener(this, 4));
        this.binding.contentLayout.setOnClickListener(new i_rmzp9_2(this, 16));
    }

    public final ItemEventDispatcher downloadListener = new ItemEventDispatcher(this, 2);
    public final DeleteListener deleteListener = new DeleteListener(this, 27);


    public long lastUpdate;
    public final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public final void onResume() {
        super.onResume();
        // Runs TaskStateRunnable variant 0 on the main thread one second after every resume.
        this.handler.postDelayed(new TaskStateRunnable(this, 0), 1000L);
    }


    @Override
    public final void onDestroy() {
        if (DownloadManager.getInstance().listener == this.downloadListener) {
            DownloadManager.getInstance().listener = null;
        }
        super.onDestroy();
    }


    /**
     * The state is cached so a repeated value skips the view updates. Any value other than 1 is
     * treated as 0: for example, setAllState(2) shows "全部开始" and stores 0.
     */
    public final void setAllState(int state) {
        if (state == this.allTasksState) {
            return;
        }
        if (state == 1) {
            this.binding.imageView.setImageResource(R.drawable.zo0);
            this.binding.actionText.setText("全部暂停");
            this.allTasksState = 1;
        } else {
            this.binding.imageView.setImageResource(R.drawable.zd);
            this.binding.actionText.setText("全部开始");
            this.allTasksState = 0;
        }
    }


    public final void showDeleteDialog() {
        // The dialog is created once and reused. setCancelable(false) keeps it open until code
        // dismisses it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new MessageDialog(this);
        }
        this.loadingDialog.show();
        this.loadingDialog.setMessage(getString(R.string.deleting));
        this.loadingDialog.setCancelable(false);
    }


    /**
     * Matches by URL rather than identity and removes only the first match from the adapter's
     * list. Only when that empties the list is the empty view shown and a DeleteEvent posted,
     * carrying just the given item with deleteDownloading true.
     */
    public final void removeTask(VideoTaskItem item) {
        ArrayList list = this.adapter.i_rmz9p;
        Iterator it = list.iterator();
        ArrayList<VideoTaskItem> delList = new ArrayList<>();
        while (it.hasNext()) {
            VideoTaskItem item2 = (VideoTaskItem) it.next();
            if (item2.getUrl().equals(item.getUrl())) {
                it.remove();
                this.adapter.i_rmz9p = list;
                this.adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    this.binding.emptyView.showEmpty(0, "无正在下载视频");
                    delList.add(item);
                    EventBus.getDefault().post(new DeleteEvent(delList, true));
                    return;
                }
                return;
            }
        }
    }


    /**
     * In edit mode the title shows "取消", the header appears, the adapter's i_rmz9p(false) is
     * called and select-all resets. Leaving edit mode shows "编辑" and hides the header. Either way
     * the adapter gets the flag and redraws.
     */
    public final void toggleEditMode() {
        if (this.editMode) {
            this.binding.titleText.setText("取消");
            this.binding.headerLayout.setVisibility(View.VISIBLE);
            this.adapter.i_rmz9p(false);
            this.allSelected = false;
            this.binding.subtitleText.setText("全选");
        } else {
            this.binding.titleText.setText("编辑");
            this.binding.headerLayout.setVisibility(View.GONE);
        }
        this.adapter.i_rmpz9 = this.editMode;
        this.adapter.notifyDataSetChanged();
    }


    public static void updateTaskItem(DownloadManageActivity activity, VideoTaskItem item) {
        // Nothing is queued once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new TaskItemRunnable(activity, false, item, 8));
        }
    }

    /**
     * Counts selected non-null items in the adapter's list, and a null list counts as zero. For
     * example, two selected out of five gives "删除所选(2)" in the highlight color, while zero gives
     * plain "删除".
     */
    public static void updateDeleteButton(DownloadManageActivity activity) {
        ArrayList list = activity.adapter.i_rmz9p;
        int selectedCount = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && ((VideoTaskItem) list.get(i)).isSelect) {
                    selectedCount++;
                }
            }
        }
        if (selectedCount > 0) {
            activity.binding.countText.setTextColor(ContextCompat.getColor(activity, R.color.jygs26));
            activity.binding.countText.setText("删除所选(" + selectedCount + ")");
        } else {
            activity.binding.countText.setTextColor(ContextCompat.getColor(activity, R.color.ng));
            activity.binding.countText.setText("删除");
        }
    }

}
