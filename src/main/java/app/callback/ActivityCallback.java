package app.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;

/**
 * Pull-to-refresh and load-more of the saved lists: type 23 and 27 are HistoryActivity's, type 26
 * FavoriteActivity's. A refresh reloads from the first page, a load-more fetches the next page.
 */
public final class ActivityCallback implements OnRefreshListener, OnLoadMoreListener {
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
}
