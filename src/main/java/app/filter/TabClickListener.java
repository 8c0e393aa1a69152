/*
 * Handles clicks for a FilterFragment: index 0 expands the app bar, and any other index retries
 * loading the filters.
 */
package app.filter;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    public final int index;

    public final FilterFragment owner;

    public TabClickListener(FilterFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0:
                this.owner.binding.appBar.setExpanded(true);
                return;
            default:
                FilterFragment fragment = this.owner;
                // The empty view shows content and the error view shows loading before loadFilters
                // starts, so the retry stays visible while it runs.
                fragment.binding.emptyView.showContent();
                fragment.binding.errorView.showLoading();
                fragment.loadFilters();
                return;
        }
    }
}
