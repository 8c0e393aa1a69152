/*
 * Runs a search when the IME search action (id 3) is sent from the search box. The steps match
 * picking a keyword: hide the keyboard, show the result list, read the keyword, reset paging and
 * request results.
 */
package app.action;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.activity.SearchActivity;
import app.util3.CommonUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity target;

    public SearchEditorActionListener(SearchActivity sw) {
        this.target = sw;
    }

    @Override
    public final boolean onEditorAction(TextView v, int textIsDisposable, KeyEvent event) {
        // Other action ids return false, so the system's default handling still applies.
        boolean result = false;
        if (textIsDisposable == 3) {
            SearchActivity activity = this.target;
            CommonUtils.hideKeyboard(activity, activity.binding.searchEdit);
            activity.binding.historyLayout.setVisibility(View.GONE);
            activity.binding.refreshLayout.setVisibility(View.VISIBLE);
            activity.keyword = activity.binding.searchEdit.getText().toString();
            activity.page = 0;
            // Empty text still shows the result panel but starts no request and adds no history.
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.binding.searchHistoryView.addHistory(activity.keyword);
                activity.requestSearchResults();
                activity.binding.emptyView.showLoading();
            }
            result = true;
        }
        return result;
    }
}
