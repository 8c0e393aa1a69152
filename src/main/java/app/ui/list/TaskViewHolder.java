/*
 * RecyclerView row holder; its constructor leaves the public SingleTextBinding row null until
 * assigned.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleTextBinding;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public SingleTextBinding row;

    public TaskViewHolder(View view) {
        super(view);
    }
}
