/*
 * Wraps an already inflated row view with no binding or extra state.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankViewHolder extends RecyclerView.ViewHolder
{
    public BlankViewHolder(View itemView)
    {
        super(itemView);
    }
}
