/*
 * RecyclerView row holder; the constructor leaves the BaseCardBinding null for its creator to
 * assign.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseCardBinding;

public final class PlainHolder extends RecyclerView.ViewHolder {
    public BaseCardBinding binding;

    public PlainHolder(View view) {
        super(view);
    }
}
