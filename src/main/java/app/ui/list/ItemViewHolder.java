/*
 * RecyclerView row holder; its constructor leaves the public ReviewItemBindingBase row null until
 * something assigns it.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReviewItemBindingBase;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ReviewItemBindingBase row;

    public ItemViewHolder(View view) {
        super(view);
    }
}
