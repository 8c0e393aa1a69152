/*
 * RecyclerView row holder; the constructor leaves the AbstractTextBinding null for its creator to
 * assign.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractTextBinding;

public final class SimpleHolder extends RecyclerView.ViewHolder {
    public AbstractTextBinding binding;

    public SimpleHolder(View view) {
        super(view);
    }
}
