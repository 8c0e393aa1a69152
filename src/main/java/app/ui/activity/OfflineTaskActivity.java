/*
 * Shows the tasks of one title, passed as the "title" and "id" intent extras, in a
 * VideoListAdapter that can switch to edit mode for selecting and deleting. Tasks are loaded by
 * VideoTaskLoader on BackgroundExecutor, both in onCreate and in reload. While the screen lives,
 * deleteCallback sits in a shared map under the class name, and resumeListener becomes
 * DownloadManager's listener on each onResume; onDestroy undoes both. Interstitial ads for AdMob,
 * AppLovin and IronSource are loaded in onCreate. The dialog show and dismiss helpers first check
 * that the activity is not finishing or destroyed.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlato.downloader.model.VideoTaskItem;
import com.bumptech.glide.manager.i_r9zmp_2;
import com.ironsource.mediationsdk.IronSource;

import ads.interstitial.InterstitialAdManager;

import app.action.ActionClickListener3;
import app.action.ActivityHolder;
import app.action.ItemActionHandler;
import app.action.ItemEventDispatcher;
import app.action.VideoTaskLoader;
import app.ads.interstitial.InterstitialLoader;
import app.databinding.TaskManageBindingBase;
import app.multi.MultiDispatcher;
import app.media.DownloadTaskHolder;
import app.net.BackgroundExecutor;
import app.data.DownloadManager;
import app.ui.list.VideoListAdapter;
import app.util2.AppUtils;
import app.util4.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;

import np._u30e;

import yingshidaquan.non_market.R;

import app.widget.MessageDialog;

public class OfflineTaskActivity extends BaseActivity {
    public TaskManageBindingBase binding;
    public String title;
    public VideoListAdapter adapter;
    public String itemId;
    public ArrayList tasks;
    public int selectedCount;
    public static final int DEFAULT_MODE = 0;
    public boolean allSelected;
    public boolean editMode;
    public TextView editButton;
    public MessageDialog deleteDialog;
    public MessageDialog editDialog;
    public boolean editing;
    public VideoTaskItem selectedTask;
    public String pendingId;
    public String taskId;
    public String pendingTitle;
    public InterstitialAdManager offlineLoader;
    public InterstitialLoader ironSourceBanner;
    public InterstitialAdManager downloadLoader;
    public boolean idle;

    /**
     * Creates the dialog on first use and reuses it afterwards. Because it is not cancelable, the
     * user cannot back out while deleting; dismissDeleteDialog or onDestroy closes it. The check
     * matters because showing a dialog for a finishing or destroyed activity fails.
     */
    public final void showDeleteDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (this.deleteDialog == null) {
                this.deleteDialog = new MessageDialog(this);
            }
            this.deleteDialog.show();
            this.deleteDialog.setMessage(getString(R.string.deleting));
            this.deleteDialog.setCancelable(false);
        }
    }

    /**
     * Loads interstitial ads rather than tasks. The AdMob loader is made only when the app config
     * exists and has a non-empty offline_id. The AppLovin loader is always made and is loaded when
     * maxid is non-empty. The IronSource loader is always made and loaded. Each gets a
     * DownloadTaskHolder as its close listener, and all use the "offline" tag.
     */
    public final void loadOfflineTasks() {
        if (CacheUtils.getInstance().appConfig != null && !TextUtils.isEmpty(CacheUtils.getInstance().appConfig.offline_id)) {
            this.downloadLoader = new InterstitialAdManager(0);
            this.downloadLoader.loadAdmob(this, CacheUtils.getInstance().appConfig.offline_id, true, "offline");
            this.downloadLoader.closeListener = new DownloadTaskHolder(this, 28);
        }
        this.offlineLoader = new InterstitialAdManager(1);

        String maxid = "YOUR_AD_UNIT_ID";
        if (!TextUtils.isEmpty(maxid)) {
            this.offlineLoader.loadApplovin(this, maxid, true, "offline");
            this.offlineLoader.closeListener = new DownloadTaskHolder(this, 24);
        }
        this.ironSourceBanner = new InterstitialLoader();
        this.ironSourceBanner.loadInterstitial(this, true, "offline");
        this.ironSourceBanner.listener = new DownloadTaskHolder(this, 28);
    }

    /**
     * Loads the finished tasks of this title again, as onCreate does.
     */
    public final void reload() {
        BackgroundExecutor.execute(new VideoTaskLoader(this, 0));
    }

    /**
     * Both dismiss helpers do nothing when their dialog was never created or the activity is going
     * away.
     */
    public final void dismissDeleteDialog() {
        if (!isFinishing() && !isDestroyed() && this.deleteDialog != null) {
            this.deleteDialog.dismiss();
        }
    }

    public final void dismissEditDialog() {
        if (!isFinishing() && !isDestroyed() && this.editDialog != null) {
            this.editDialog.dismiss();
        }
    }

    /**
     * Counts selected VideoTaskItems in the adapter, skipping null entries; every non-null entry
     * must be a VideoTaskItem or the cast throws. With 2 selected, the button reads 删除所选(2) in
     * color jygs26. With none, it shows the delete string in color ng.
     */
    public final void updateDeleteButton() {
        int count = 0;
        if (this.adapter.items != null) {
            for (int i = 0; i < this.adapter.items.size(); i++) {
                if (this.adapter.items.get(i) != null && ((VideoTaskItem) this.adapter.items.get(i)).isSelect) {
                    count++;
                }
            }
        }

        if (count > 0) {
            this.binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color
                    .jygs26));
            this.binding.tvDelete.setText("删除所选(" + count + ")");
        } else {
            this.binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color
                    .ng));
            this.binding.tvDelete.setText(getString(R.string.delete));
        }
    }

    /**
     * Reads editMode rather than flipping it, so editMode must already hold the new state.
     * Entering edit mode clears every selection and resets allSelected and the 全选 label, so each
     * edit session starts with nothing selected. Leaving edit mode only hides the bar. The
     * adapter's editable flag then follows editMode and every row is rebound.
     */
    public final void toggleEditMode() {
        if (this.editMode) {
            this.editButton.setText("取消");
            this.binding.editLayout.setVisibility(View.VISIBLE);
            this.adapter.selectAll(false);
            this.allSelected = false;
            this.binding.tvSelect.setText("全选");
        } else {
            this.editButton.setText("编辑");
            this.binding.editLayout.setVisibility(View.GONE);
        }

        this.adapter.editable = this.editMode;
        this.adapter.notifyDataSetChanged();
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ActivityHolder deleteCallback = new ActivityHolder(this);

    public final ItemEventDispatcher resumeListener = new ItemEventDispatcher(this, 0);

    @Override
    public final void initBinding() {
        this.binding = (TaskManageBindingBase) DataBindingUtil.setContentView(this, R.layout
                .qoo00hwul70);
    }

    @Override
    public final View getRootView() {
        return this.binding.title;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 校验未通过时直接退出
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        } else {
            super.onCreate(savedInstanceState);
            this.editButton = (TextView) findViewById(R.id.tvEdit);
            // 1 is RecyclerView's vertical orientation, and the list is not reversed.
            this.binding.rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
            Intent intent = getIntent();
            if (intent == null) {
                AppUtils.showToast(getString(R.string.bad_file));
                finish();
            } else {
                this.title = intent.getStringExtra("title");
                this.itemId = intent.getStringExtra("id");
                this.binding.tvTaskTitle.setText(this.title);
                this.adapter = new VideoListAdapter(1);
                this.adapter.activity = this;
                this.adapter.items = this.tasks;
                this.binding.rv.setAdapter(this.adapter);
                // This is the same load that reload submits, and it runs only when an intent was
                // present.
                BackgroundExecutor.execute(new VideoTaskLoader(this, 0));
            }

            // 以当前页面名称注册回调，在 onDestroy 中移除
            ((HashMap) i_r9zmp_2.i_rmzp9().i_rmz9p).put(getClassName(), this.deleteCallback);
            this.adapter.formatter = new ItemActionHandler(this);
            this.adapter.payload = new ItemActionHandler(this);
            this.adapter.extra = new MultiDispatcher(this, 25);
            this.binding.tvSelect.setOnClickListener(new ActionClickListener3(this, 0));
            this.binding.tvDelete.setOnClickListener(new ActionClickListener3(this, 1));
            this.editButton.setOnClickListener(new ActionClickListener3(this, 2));
            this.binding.rlBack.setOnClickListener(new ActionClickListener3(this, 3));
            this.binding.tvTaskTitle.setOnClickListener(new androidx.appcompat.app.i_rmz9p_2(this, 8));
            loadOfflineTasks();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither outlives the activity's window.
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
        }
        if (this.editDialog != null) {
            this.editDialog.dismiss();
        }
        ((HashMap) i_r9zmp_2.i_rmzp9().i_rmz9p).remove(getClassName());
        // Clears the listener only if it is still this screen's own, so a listener installed later
        // by another screen is left in place.
        if (DownloadManager.getInstance().listener == this.resumeListener) {
            DownloadManager.getInstance().listener = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // IronSource's pause and resume calls are made only when its loader exists, which
        // loadOfflineTasks creates during onCreate.
        if (this.ironSourceBanner != null) {
            this.ironSourceBanner.getClass();
            IronSource.onPause(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.ironSourceBanner != null) {
            IronSource.onResume(this);
        }

        // Set on every resume, so this screen takes the listener back after another screen
        // replaced it.
        DownloadManager.getInstance().listener = this.resumeListener;
    }
}
