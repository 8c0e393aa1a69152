/*
 * RecyclerView row holder; its constructor leaves the public TitleBaseBinding row null until
 * assigned.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBaseBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TitleBaseBinding row;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
