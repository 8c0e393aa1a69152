package app.action;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.ui.activity.SwipeListActivity;

/**
 * The drag and swipe callback of the play-source list: a row dragged up or down changes places with
 * its neighbour, a row swiped sideways is removed. Both act on the activity's items, the list its
 * adapter shows, so the order saved afterwards is the order on screen.
 */
public final class SourceItemHolder extends ItemTouchHelper.Callback {
    public final SwipeListActivity target;

    public SourceItemHolder(SwipeListActivity sw) {
        this.target = sw;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        Collections.swap((List) this.target.getItems(), from, to);
        this.target.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        ((List) this.target.getItems()).remove(position);
        this.target.getAdapter().notifyItemRemoved(position);
    }
}
