package listener;

import app.ui.activity.SearchActivity;

/**
 * The search screen's handle on its hot-search list (kind 25): a long click on a word in a debug
 * build reaches the screen through it to offer removing the word.
 */
public final class ItemClickListener {
    public final SearchActivity activity;
    public final int kind;

    public ItemClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
