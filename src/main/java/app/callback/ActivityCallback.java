package app.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;

import app.entity.VideoDetail;
import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;
import app.widget.OnConfirmListener;
import z.ju.ma.db.AppDatabase;

/**
 * Pull-to-refresh and load-more of the saved lists: type 23 and 27 are HistoryActivity's, type 26
 * FavoriteActivity's. A refresh reloads from the first page, a load-more fetches the next page.
 * Type 25 confirms HistoryActivity's batch delete.
 */
public final class ActivityCallback implements OnRefreshListener, OnLoadMoreListener, OnConfirmListener {
    public final Object activity;
    public final int type;

    public ActivityCallback(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    private void load(boolean refresh) {
        if (type == 26) {
            ((FavoriteActivity) activity).loadData(refresh);
        } else {
            ((HistoryActivity) activity).loadData(refresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(false);
    }

    /**
     * Deletes the checked history entries from jinri.db and from the shown lists, then leaves
     * edit mode.
     */
    @Override
    public void onConfirm() {
        HistoryActivity history = (HistoryActivity) activity;
        ArrayList removed = new ArrayList();
        if (history.adapter.items != null) {
            Iterator iterator = history.adapter.items.iterator();
            while (iterator.hasNext()) {
                VideoDetail item = (VideoDetail) iterator.next();
                if (item != null && item.isSelect) {
                    AppDatabase.getInstance().historyDao().deleteById(item.id);
                    removed.add(item);
                    iterator.remove();
                }
            }
        }
        if (history.items != null && history.items != history.adapter.items) {
            history.items.removeAll(removed);
        }
        history.adapter.editable = false;
        history.adapter.notifyDataSetChanged();
        history.binding.deleteLayout.setVisibility(View.GONE);
        history.updateCount();
        if (history.adapter.getItemCount() == 0) {
            history.binding.emptyView.showEmpty();
        }
    }
}
