/*
 * RecyclerView row holder; its constructor leaves the public BaseSortBinding row null until
 * assigned.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSortBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public BaseSortBinding row;

    public VideoViewHolder(View view) {
        super(view);
    }
}
