/*
 * Runs one of two deferred actions on a SearchWebFragment, chosen by the index given at
 * construction. Index 0 re-syncs the title when the fragment is still attached and has no search
 * links. Any other index flushes the fragment's pending results.
 */
package app.filter;

import java.util.List;

import z.ju.ma.model.PlayInfo;

public final class DelayedLoadTask implements Runnable {

    public final int index;

    public final SearchWebFragment owner;

    public DelayedLoadTask(SearchWebFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.index) {
            case 0:
                SearchWebFragment fragment = this.owner;
                // Skips all work once the fragment is detached or has no activity.
                if (!fragment.isDetached() && fragment.getActivity() != null) {
                    PlayInfo result = fragment.searchResult;
                    // Returns early only when the result has a non-empty link list, so syncTitle
                    // runs when the result is null, its links are null, or the list is empty.
                    if (result != null) {
                        List<PlayInfo.Album> links = result.links;
                        if (links != null && !links.isEmpty()) {
                            return;
                        }
                    }

                    String className = fragment.className;
                    fragment.syncTitle();
                }

                return;
            default:
                this.owner.flushPendingResults();
        }
    }

}
