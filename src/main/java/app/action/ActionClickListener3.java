/*
 * Handles the buttons of an offline-task screen, choosing the action by kind: 0 toggles
 * select-all, 1 deletes, 2 toggles edit mode, and any other kind closes the activity. Each case
 * reads and writes state held on the shared activity, so one listener class serves several
 * buttons.
 */
package app.action;

import android.view.View;

import app.net.BackgroundExecutor;

import app.ui.activity.OfflineTaskActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final OfflineTaskActivity activity;

    public ActionClickListener3(OfflineTaskActivity downloadedVideoActivity, int i) {
        this.kind = i;
        this.activity = downloadedVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        OfflineTaskActivity act = this.activity;
        // Kind 0 flips allSelected and passes the same value to the adapter, then refreshes the
        // delete button, so the label, the flag and the rows stay in step.
        switch (this.kind) {
            case 0:
                if (act.allSelected) {
                    act.adapter.selectAll(false);
                    act.allSelected = false;
                    act.binding.tvSelect.setText("全选");
                } else {
                    act.adapter.selectAll(true);
                    act.allSelected = true;
                    act.binding.tvSelect.setText("取消全选");
                }
                act.updateDeleteButton();
                return;
            case 1:
                int i = OfflineTaskActivity.DEFAULT_MODE;
                act.showDeleteDialog();
                BackgroundExecutor.execute(new VideoTaskLoader(act, 2));
                return;
            case 2:
                // editMode is written before toggleEditMode is called.
                boolean edit = act.editMode;
                if (edit) {
                    edit = false;
                } else {
                    edit = true;
                }
                act.editMode = edit;
                act.toggleEditMode();
                return;
            default:
                break;
        }
        int i = OfflineTaskActivity.DEFAULT_MODE;
        act.finish();
    }
}
