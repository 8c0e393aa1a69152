/*
 * Puts a freshly built item list into the offline screen's adapter and closes the delete dialog,
 * and does nothing if the activity is finishing. Kind 0 only refreshes. Any other kind also leaves
 * edit mode by clearing editMode before calling toggleEditMode.
 */
package app.action;

import java.util.ArrayList;

import app.ui.activity.OfflineTaskActivity;

public final class ListUpdater implements Runnable {
    public final int kind;
    public final ArrayList items;
    public final OfflineTaskActivity activity;

    public ListUpdater(OfflineTaskActivity activity, ArrayList items, int i) {
        this.kind = i;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayList list = this.items;
        OfflineTaskActivity downloadedVideoActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = OfflineTaskActivity.DEFAULT_MODE;
                if (!downloadedVideoActivity.isFinishing()) {
                    // The list reference is assigned directly, so the adapter shares this list
                    // object with whoever built it.
                    downloadedVideoActivity.adapter.items = list;
                    downloadedVideoActivity.adapter.notifyDataSetChanged();
                    downloadedVideoActivity.dismissDeleteDialog();
                    return;
                }
                return;
            default:
                int i2 = OfflineTaskActivity.DEFAULT_MODE;
                if (!downloadedVideoActivity.isFinishing()) {
                    downloadedVideoActivity.adapter.items = list;
                    downloadedVideoActivity.adapter.notifyDataSetChanged();
                    downloadedVideoActivity.editMode = false;
                    downloadedVideoActivity.toggleEditMode();
                    downloadedVideoActivity.dismissDeleteDialog();
                    return;
                }
                return;
        }
    }
}
