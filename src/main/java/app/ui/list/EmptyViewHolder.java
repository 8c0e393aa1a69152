/*
 * Wraps an already inflated row view with no binding or extra state.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder
{
    public EmptyViewHolder(View itemView)
    {
        super(itemView);
    }
}
