/*
 * Checkbox listener that copies the box's checked state into a VideoTaskItem's isSelect flag.
 * VideoListAdapter attaches one to each download row, so the selection is kept on the item rather
 * than on the reused row view.
 */
package app.ui.list;

import android.widget.CompoundButton;

import com.lanlato.downloader.model.VideoTaskItem;

public final class SelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final VideoTaskItem item;

    public SelectionListener(VideoTaskItem videoTaskItem, int i) {
        this.variant = i;
        this.item = videoTaskItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Both branches make the same assignment, so the variant number never changes the result.
        int i = this.variant;
        VideoTaskItem videoTaskItem = this.item;
        switch (i) {
            case 0:
                videoTaskItem.isSelect = z;
                return;
            default:
                videoTaskItem.isSelect = z;
                return;
        }
    }
}
