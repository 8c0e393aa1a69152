/*
 * Wraps a row view and exposes a card binding field left null until the creator assigns it after
 * construction.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseVideoCardBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
    public BaseVideoCardBinding binding;

    public TitleViewHolder(View itemView)
    {
        super(itemView);
    }
}
