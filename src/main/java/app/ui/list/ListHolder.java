/*
 * RecyclerView row holder; the constructor leaves the CoverItemBaseBinding null for its creator to
 * assign.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CoverItemBaseBinding;

public final class ListHolder extends RecyclerView.ViewHolder {
    public CoverItemBaseBinding binding;

    public ListHolder(View view) {
        super(view);
    }
}
