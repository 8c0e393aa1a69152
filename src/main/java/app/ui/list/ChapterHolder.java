/*
 * UpdateAdapter's row holder; onCreateViewHolder assigns the inflated BaseStatusBinding right
 * after construction.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseStatusBinding;

public final class ChapterHolder extends RecyclerView.ViewHolder {
    public BaseStatusBinding binding;

    public ChapterHolder(View view) {
        super(view);
    }
}
