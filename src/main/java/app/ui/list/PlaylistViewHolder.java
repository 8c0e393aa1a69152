/*
 * RecyclerView row holder; its constructor leaves the public AdPlaceholderBinding row null until
 * something assigns it.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdPlaceholderBinding;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public AdPlaceholderBinding row;

    public PlaylistViewHolder(View view) {
        super(view);
    }
}
