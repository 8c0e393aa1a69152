/*
 * Click handler for the search screen: type 0 closes the activity, and any other type clears the
 * search and returns to the history panel.
 */
package app.action;

import android.view.View;

import app.ui.activity.SearchActivity;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final int type;
    public final SearchActivity target;

    public SearchCloseClickListener(SearchActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        SearchActivity activity = this.target;
        switch(type) {
            case 0:
                activity.finish();
                break;
            default:
                // Clearing the text, hiding the empty view and swapping the panels undoes what a
                // search shows.
                activity.binding.searchEdit.setText("");
                activity.binding.emptyView.hide();
                activity.binding.refreshLayout.setVisibility(View.GONE);
                activity.binding.historyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
