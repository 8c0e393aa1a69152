/*
 * Holds one inflated checkable row binding together with the adapter that created it, so listeners
 * given only the holder can reach that adapter's shared fields.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckableItemBinding2;

public final class BindingViewHolder extends RecyclerView.ViewHolder
{
    public final CheckableItemBinding2 binding;
    public final SelectableAdapter adapter;

    public BindingViewHolder(SelectableAdapter adapter, CheckableItemBinding2 binding)
    {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
