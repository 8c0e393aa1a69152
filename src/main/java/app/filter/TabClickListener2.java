/*
 * Sends a click on one of a HomeShortFragment's entries to a destination chosen by the index given
 * at construction.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;
import app.ui.activity.SearchActivity;
import app.ui.activity.TaskListActivity;

public final class TabClickListener2 implements View.OnClickListener {
    public final int index;
    public final HomeShortFragment owner;

    public TabClickListener2(HomeShortFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        HomeShortFragment fragment = this.owner;
        // Indexes 0 to 3 open the search, favorites, history and task list screens; any other
        // index, negative ones included, reloads the filters instead.
        switch (index) {
            case 0:
                // Case 0 starts the screen through the host activity, the other cases through the
                // fragment itself.
                Context activity = fragment.getActivity();
                int initialPage = SearchActivity.INITIAL_PAGE;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            case 1:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), FavoriteActivity.class));
                return;
            case 2:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), HistoryActivity.class));
                return;
            case 3:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), TaskListActivity.class));
                return;
            default:
                // Before reloading, the refresh animation is stopped and the empty view shown,
                // both through the fragment's binding.
                fragment.binding.refreshLayout.finishRefresh();
                fragment.binding.emptyView.showEmpty();
                fragment.loadFilters();
        }
    }
}
