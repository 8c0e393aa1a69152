/*
 * Provides two callbacks for a SearchWebFragment. A clicked VideoInfo2 item starts a search with
 * its name. An error prints the exception and resets the fragment's pending results to a new empty
 * map.
 */
package app.filter;

import java.util.HashMap;

import z.ju.ma.model.VideoInfo2;

public final class SearchItemCallback implements app.callback4.ResultCallback, app.callback3.ErrorCallback {

    public final int index;

    public final SearchWebFragment owner;

    public SearchItemCallback(SearchWebFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void accept(int position, Object item) {
        SearchWebFragment fragment = this.owner;
        fragment.loadSearchText(((VideoInfo2) item).name);
    }

    @Override
    public void onError(int code, Exception e) {
        SearchWebFragment fragment = this.owner;
        e.printStackTrace();
        // Entries collected before the error are discarded along with the old map.
        fragment.pendingResults = new HashMap();
    }
}
