/*
 * Handles clicks for a CategoryFragment, with the index picking the action. Index 0 opens search,
 * 1 favorites, 2 history and 3 the task list. Any other index shows the loading state and asks the
 * view model to load the recommended tab again.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.activity.FavoriteActivity;
import app.ui.activity.HistoryActivity;
import app.ui.activity.SearchActivity;
import app.ui.activity.TaskListActivity;

public final class NavClickListener implements View.OnClickListener {

    public final int index;

    public final CategoryFragment owner;

    public NavClickListener(CategoryFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        CategoryFragment fragment = this.owner;
        switch(this.index) {
            case 0:
                // Starts the screen from the host activity, so getActivity must not be null here
                // or startActivity throws.
                Context activity = fragment.getActivity();
                int initialPage = SearchActivity.INITIAL_PAGE;
                intent = new Intent(activity, SearchActivity.class);
                activity.startActivity(intent);
                return;
            // Cases 1 to 3 start their screen through the fragment, which must be attached to an
            // activity.
            case 1:
                intent = new Intent(fragment.getActivity(), FavoriteActivity.class);
                fragment.startActivity(intent);
                return;
            case 2:
                intent = new Intent(fragment.getActivity(), HistoryActivity.class);
                fragment.startActivity(intent);
                return;
            case 3:
                intent = new Intent(fragment.getActivity(), TaskListActivity.class);
                fragment.startActivity(intent);
                return;
            default:
                // Loading is shown before the request, so the empty view covers the list until the
                // view model delivers the tab.
                fragment.binding.emptyView.showLoading();
                fragment.viewModel.loadRecommendTab();
        }
    }
}
