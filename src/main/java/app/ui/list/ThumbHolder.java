/*
 * RecyclerView row holder; the constructor leaves the TextItemBaseBinding null for its creator to
 * assign.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBaseBinding;

public final class ThumbHolder extends RecyclerView.ViewHolder {
    public TextItemBaseBinding binding;

    public ThumbHolder(View view) {
        super(view);
    }
}
