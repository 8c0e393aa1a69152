/*
 * VideoListAdapter builds this history row holder when its variant is 0. It keeps the adapter so
 * binding code can reach the host activity and the editable flag through the holder.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseCheckableItemBinding;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public final BaseCheckableItemBinding binding;
    public final VideoListAdapter adapter;

    public MediaHolder(VideoListAdapter videoListAdapter, BaseCheckableItemBinding baseCheckableItemBinding) {
        super(baseCheckableItemBinding.getRoot());
        this.adapter = videoListAdapter;
        this.binding = baseCheckableItemBinding;
    }
}
