/*
 * Receives observed search data for SearchActivity. Kind 0 takes a page of search results, and any
 * other kind takes the hot-search list. Both ignore updates once the activity is destroyed or
 * finishing. The activity's page field decides between replacing and appending: page 0 replaces
 * the shown results, and later pages add to them and end the load-more state.
 */
package app.action;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer3.ui.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.list.ListAdapter;
import yingshidaquan.non_market.R;
import app.ui.activity.SearchActivity;

public final class SearchResultObserver implements Observer {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultObserver(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list2 = (List) obj;
                SearchActivity searchActivity = this.activity;
                if (!searchActivity.isDestroyed() && !searchActivity.isFinishing()) {
                    // A null or empty result on page 0 clears the list and shows the empty view.
                    // On a later page it only ends loading and keeps what is already shown.
                    if (list2 == null || list2.size() == 0) {
                        if (searchActivity.page != 0) {
                            searchActivity.binding.refreshLayout.finishLoadMore();
                            searchActivity.binding.emptyView.hide();
                            searchActivity.binding.refreshLayout.finishRefresh();
                            break;
                        } else {
                            MultiTypeAdapter historyAdapter = searchActivity.historyAdapter;
                            historyAdapter.items = null;
                            historyAdapter.notifyDataSetChanged();
                            searchActivity.binding.emptyView.showEmpty(R.drawable.fl, "没有你要搜索的内容");
                            searchActivity.binding.refreshLayout.finishRefresh();
                            break;
                        }
                    } else {
                        searchActivity.binding.emptyView.hide();
                        // The adapter's own list is reused and changed in place; a new ArrayList
                        // is made only when the adapter has none. For example, page 1 with 20
                        // items shown and 10 arriving leaves 30.
                        List items = (List) searchActivity.historyAdapter.items;
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        // the first page replaces the old results
                        if (searchActivity.page == 0) {
                            items.clear();
                        }
                        items.addAll(list2);
                        MultiTypeAdapter historyAdapter = searchActivity.historyAdapter;
                        historyAdapter.items = items;
                        historyAdapter.notifyDataSetChanged();
                        if (searchActivity.page == 0) {
                            // Only a fresh search (page 0) scrolls back to the top; loading more
                            // keeps the scroll position.
                            searchActivity.binding.resultList.scrollToPosition(0);
                        }
                        searchActivity.binding.refreshLayout.finishRefresh();
                        searchActivity.binding.refreshLayout.finishLoadMore();
                        break;
                    }
                }
                break;
            default:
                List list3 = (List) obj;
                SearchActivity searchActivity2 = this.activity;
                if (!searchActivity2.isDestroyed() && !searchActivity2.isFinishing()) {
                    ListAdapter hotSearchAdapter = searchActivity2.hotSearchAdapter;
                    // The hot-search list replaces the adapter's list as given, including null.
                    hotSearchAdapter.items = list3;
                    hotSearchAdapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
