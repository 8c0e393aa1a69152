/*
 * RecyclerView row holder that pairs an M3u8ItemBindingBase with its SpeedListAdapter. The row
 * view is the binding's root, and both final fields are fixed when the holder is built.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.M3u8ItemBindingBase;
import app.speed.dialog.SpeedListAdapter;

public final class ControlHolder extends RecyclerView.ViewHolder {
    public final M3u8ItemBindingBase binding;
    public final SpeedListAdapter listener;

    public ControlHolder(SpeedListAdapter speedListAdapter, M3u8ItemBindingBase m3u8ItemBindingBase) {
        super(m3u8ItemBindingBase.getRoot());
        this.listener = speedListAdapter;
        this.binding = m3u8ItemBindingBase;
    }
}
