/*
 * Wraps a row view and exposes a binding field that stays null until the creator assigns it after
 * construction.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MovieItemBaseBinding;

public final class ContentViewHolder extends RecyclerView.ViewHolder
{
    public MovieItemBaseBinding binding;

    public ContentViewHolder(View itemView)
    {
        super(itemView);
    }
}
