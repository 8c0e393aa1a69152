/*
 * Shows a refreshable, selectable list once the _u30e._̍ check passes, using a SelectableAdapter
 * and toolbar buttons wired to ManageListClickListener instances. Loading is handed to i_zm9rp on
 * BackgroundExecutor, and pull-to-refresh and load-more each get an ActivityCallback built with
 * the same arguments. updateCount reads the adapter's selection, so it only works after onCreate
 * has created the adapter.
 */
package app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.impl.i_zm9rp;

import app.action.ManageListClickListener;
import app.bridge.Bridge;
import app.media.DownloadTaskHolder;
import app.callback.ActivityCallback;
import app.databinding.RefreshBindingBase;
import app.net.BackgroundExecutor;
import app.ui.list.SelectableAdapter;

import java.util.ArrayList;

import np._u30e;

import yingshidaquan.non_market.R;

public class FavoriteActivity extends BaseActivity {
    public RefreshBindingBase binding;
    public int pageNumber;
    public SelectableAdapter adapter;
    public ArrayList items;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Hides the done label when nothing is selected. Otherwise it fills history_item with the
     * count, so 3 selected rows show that string formatted with 3.
     */
    public final void updateCount() {
        int count = this.adapter.getSelectedCount();
        if (count == 0) {
            this.binding.doneText.setVisibility(View.GONE);
            return;
        }
        this.binding.doneText.setVisibility(View.VISIBLE);
        this.binding.doneText.setText(getString(R.string.history_item, new Object[]{Integer.valueOf(count)}));
    }

    @Override
    public final void initBinding() {
        this.binding = (RefreshBindingBase) DataBindingUtil.setContentView(this, R.layout.uo0xee81);
    }

    /**
     * The lock covers only handing the task to the executor. Whatever i_zm9rp does with refresh
     * happens inside BackgroundExecutor, outside this lock.
     */
    public final synchronized void loadData(boolean refresh) {
        BackgroundExecutor.execute(new i_zm9rp(this, refresh, 3));
    }

    @Override
    public final View getRootView() {
        return this.binding.titleLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 校验未通过时直接退出
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        } else {
            // Binding fields are read right after this call, so the binding must already be set
            // when super.onCreate returns. initBinding is the only place here that assigns it.
            super.onCreate(savedInstanceState);
            this.binding.refreshLayout.setEnableRefresh(true);
            this.binding.refreshLayout.setEnableLoadMore(true);
            this.binding.refreshLayout.setEnableAutoLoadMore(true);
            this.binding.refreshLayout.setOnLoadMoreListener(new ActivityCallback(this, 26));
            // Refresh and load-more get separate callback instances built with identical
            // arguments.
            this.binding.refreshLayout.setOnRefreshListener(new ActivityCallback(this, 26));

            this.adapter = new SelectableAdapter();
            new Handler(Looper.getMainLooper());
            this.adapter.activity = this;
            // Items start as null before the first loadData call at the end of onCreate.
            this.adapter.items = null;
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.binding.recyclerView.setAdapter(this.adapter);

            this.adapter.channel = new Bridge(this, 26);
            this.binding.selectDeleteView.setOnClickListener(new ManageListClickListener(this, 0));
            this.adapter.presenter = new DownloadTaskHolder(this, 26);
            this.binding.iconView.setOnClickListener(new ManageListClickListener(this, 1));
            this.binding.allView.setOnClickListener(new ManageListClickListener(this, 2));
            this.binding.iconView.setOnClickListener(new ManageListClickListener(this, 3));
            this.binding.delView.setOnClickListener(new ManageListClickListener(this, 4));
            this.binding.backView.setOnClickListener(new ManageListClickListener(this, 5));
            loadData(true);
        }
    }
}
