/*
 * VideoListAdapter builds this download row holder when its variant is non-zero. Binding code
 * reaches the adapter's activity and editable flag through it.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FileItemBaseBinding;

public final class VideoHolder extends RecyclerView.ViewHolder {
    public final FileItemBaseBinding binding;
    public final VideoListAdapter adapter;

    public VideoHolder(VideoListAdapter videoListAdapter, FileItemBaseBinding fileItemBaseBinding) {
        super(fileItemBaseBinding.getRoot());
        this.adapter = videoListAdapter;
        this.binding = fileItemBaseBinding;
    }
}
