/*
 * Lists history entries in a VideoListAdapter once the _u30e._̍ check passes, and starts loading
 * them through i_zm9rp on BackgroundExecutor. Entries can be filtered by title and deleted in
 * batch edit mode. filterItems only reads items: it builds a new list and hands that to the
 * adapter, so the full set stays available for the next filter. Buttons, the search box and the
 * delete bar are wired to ToolbarClickListener, OpenResultCallback and InputEditorActionListener
 * instances, while updateCount and setEditMode keep the select label and delete bar in step with
 * the adapter.
 */
package app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.impl.i_zm9rp;

import app.action.InputEditorActionListener;
import app.action.OpenResultCallback;
import app.action.ToolbarClickListener;
import app.callback.ActivityCallback;
import app.databinding.SearchBaseBinding;
import app.entity.VideoDetail;
import app.media.DownloadTaskHolder;
import app.net.BackgroundExecutor;
import app.ui.list.VideoListAdapter;

import java.util.ArrayList;

import np._u30e;

import yingshidaquan.non_market.R;

public class HistoryActivity extends BaseActivity {
    public SearchBaseBinding binding;
    public int pageNumber;
    public ArrayList items;
    public static final int DEFAULT_TYPE = 0;
    public VideoListAdapter adapter;

    /**
     * Shows the number of selected rows in selectText, or hides it when the count is 0. With 2
     * selected, the label is history_item formatted with 2.
     */
    public final void updateCount() {
        int count = this.adapter.countSelected();
        if (count == 0) {
            this.binding.selectText.setVisibility(View.GONE);
            return;
        }
        this.binding.selectText.setVisibility(View.VISIBLE);
        this.binding.selectText.setText(getString(R.string.history_item, new Object[]{Integer.valueOf(count)}));
    }

    /** Enters or leaves batch edit: the rows' check boxes and the delete bar follow it, and the count is refreshed. */
    public final void setEditMode(boolean edit) {
        this.adapter.editable = edit;
        this.adapter.notifyDataSetChanged();
        this.binding.deleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        updateCount();
    }

    /**
     * Matching is a case-sensitive substring test on title. With titles "Alpha" and "beta",
     * keyword "A" keeps only "Alpha", and an empty keyword keeps every item whose title is set.
     * Null items and null titles are skipped. keyword must not be null while any titled item
     * exists, because String.contains throws on null.
     */
    public final void filterItems(String keyword) {
        ArrayList filteredItems = new ArrayList();
        // 遍历原始数据集
        if (this.items != null) {
            for (VideoDetail item : (ArrayList<VideoDetail>) this.items) {
                if (item != null) {
                    if (item.title != null && item.title.contains(keyword)) {
                        filteredItems.add(item);
                    }
                }
            }
        }
        // 如果没有搜索结果，显示空状态
        if (filteredItems.size() > 0) {
            this.binding.emptyView.showContent();
        } else {
            this.binding.emptyView.showEmpty(0, getString(R.string.no_search_result));
        }
        // The adapter now shows the filtered copy, while items still holds the unfiltered set.
        this.adapter.items = filteredItems;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void initBinding() {
        this.binding = (SearchBaseBinding) DataBindingUtil.setContentView(this, R.layout.iqhf87);
    }

    /**
     * Only the submission is synchronized. The load runs inside BackgroundExecutor, with refresh
     * passed to i_zm9rp.
     */
    public final synchronized void loadData(boolean refresh) {
        BackgroundExecutor.execute(new i_zm9rp(this, refresh, 2));
    }

    @Override
    public final View getRootView() {
        return this.binding.rootLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 校验未通过时直接退出
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        } else {
            super.onCreate(savedInstanceState);
            this.binding.refreshLayout.setEnableRefresh(true);
            this.binding.refreshLayout.setEnableLoadMore(true);
            this.binding.refreshLayout.setEnableAutoLoadMore(true);
            // Load-more and refresh get callbacks built with different arguments, unlike the
            // single shared pair on the favorites screen.
            this.binding.refreshLayout.setOnLoadMoreListener(new ActivityCallback(this, 27));
            this.binding.refreshLayout.setOnRefreshListener(new ActivityCallback(this, 23));

            this.adapter = new VideoListAdapter(0);
            this.adapter.extra = new Handler(Looper.getMainLooper());
            this.adapter.activity = this;
            this.adapter.items = null;
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.binding.recyclerView.setAdapter(this.adapter);

            this.adapter.formatter = new OpenResultCallback(this);
            this.adapter.payload = new DownloadTaskHolder(this, 27);

            this.binding.back.setOnClickListener(new ToolbarClickListener(this, 0));
            this.binding.search.setOnClickListener(new ToolbarClickListener(this, 1));
            this.binding.cancel.setOnClickListener(new ToolbarClickListener(this, 2));
            this.binding.editText.setOnTextChangeListener(new OpenResultCallback(this));
            this.binding.editText.setOnEditorActionListener(new InputEditorActionListener(this, 0));
            this.binding.done.setOnClickListener(new ToolbarClickListener(this, 3));
            this.binding.selectDelete.setOnClickListener(new ToolbarClickListener(this, 4));
            this.binding.delete.setOnClickListener(new ToolbarClickListener(this, 5));
            this.binding.selectAll.setOnClickListener(new ToolbarClickListener(this, 6));
            loadData(true);
        }
    }
}
