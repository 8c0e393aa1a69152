/*
 * Stores a received text under its key in the fragment's pending results, then flushes them; every
 * index value takes the same path.
 */
package app.filter;

public final class PendingTextCallback implements app.callback3.StringCallback {

  public final String key;
  public final SearchWebFragment fragment;
  public final int index;

  public PendingTextCallback(SearchWebFragment fragment, String key, int index) {
    this.index = index;
    this.fragment = fragment;
    this.key = key;

  }

  @Override
  public final void onText(String text) {
    if (index == 0) {
      // Storing before flushing lets the flush see this entry, and a repeated key replaces the
      // earlier text.
      fragment.pendingResults.put(key, text);
      fragment.flushPendingResults();
    } else if (index == 1) {
      fragment.pendingResults.put(key, text);
      fragment.flushPendingResults();
    } else {
      fragment.pendingResults.put(key, text);
      fragment.flushPendingResults();
    }
  }
}
