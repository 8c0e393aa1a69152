package app.action;

import app.ui.activity.SwipeListActivity;

public final class SourceItemHolder extends androidx.recyclerview.widget.i_mrz9p_2 {
    public final SwipeListActivity target;

    public SourceItemHolder(SwipeListActivity sw) {
        this.target = sw;
        // The inherited field starts at -1 for every new holder.
        i_rmzp9 = -1;
    }
}
