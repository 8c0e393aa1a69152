/*
 * Wraps a row view and exposes a binding field left null until the creator assigns it after
 * construction.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBaseBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder
{
    public ItemBaseBinding binding;

    public HeaderViewHolder(View itemView)
    {
        super(itemView);
    }
}
