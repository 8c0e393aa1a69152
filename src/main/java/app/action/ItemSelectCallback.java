/*
 * Handles two kinds of selection on the search screen, chosen by type. Type 0 opens the detail
 * page of a tapped result item. Any other type runs a search for a keyword passed in as the
 * object. The keyword path does the same steps as the editor-action search: it swaps the history
 * panel for the result list, puts the keyword in the search box, resets paging and requests
 * results.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import app.callback4.ResultCallback;
import z.ju.ma.model.VideoInfo2;
import app.net.AppHelper;
import app.ui.activity.DetailActivity2;
import z.ju.ma.ui.activity.VideoDetailActivity;
import app.ui.activity.SearchActivity;

public final class ItemSelectCallback implements ResultCallback {
    public final int type;
    public final SearchActivity target;

    public ItemSelectCallback(SearchActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void accept(int i, Object obj) {
        SearchActivity activity = this.target;
        switch(type) {
            case 0:
                int initialPage = SearchActivity.INITIAL_PAGE;
                // For type 0, obj must be a VideoInfo2, otherwise the cast throws
                // ClassCastException.
                VideoInfo2 item = (VideoInfo2) obj;
                // Items flagged review open through AppHelper.openDetail. Other items open
                // DetailActivity2 on short-package builds and VideoDetailActivity otherwise.
                if (!item.review) {
                    boolean isShortPackage = AppHelper.isShortPackage();
                    String id = item.id;
                    if (isShortPackage) {
                        DetailActivity2.launch(activity, id);
                    } else {
                        VideoDetailActivity.start(activity, id);
                    }
                } else {
                    AppHelper.openDetail(activity, item.id);
                }
                break;
            default:
                activity.binding.historyLayout.setVisibility(View.GONE);
                activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                // Here obj must be a String, and page is reset to 0 so the request starts from the
                // first page.
                activity.keyword = (String) obj;
                activity.binding.searchEdit.setText(activity.keyword);
                activity.page = 0;
                // An empty keyword only switches the panels: nothing is added to history, and no
                // request or loading indicator starts.
                if (!TextUtils.isEmpty(activity.keyword)) {
                    activity.binding.searchHistoryView.addHistory(activity.keyword);
                    activity.requestSearchResults();
                    activity.binding.emptyView.showLoading();
                }
                break;
        }
    }
}
