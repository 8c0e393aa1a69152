package ui;

import java.util.List;

import yingshidaquan.non_market.R;

import app.ui.activity.TaskListActivity;

/**
 * Work handed to the UI thread: kind picks what is done with value on target. Kind 18 shows the download
 * list's rows (built off the UI thread) on TaskListActivity, or its no-data state when there are none.
 */
public final class UiRunnable implements Runnable {

    public final Object target;
    public final int kind;
    public final Object value;

    public UiRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                TaskListActivity activity = (TaskListActivity) target;
                if (activity.isFinishing()) {
                    return;
                }
                List rows = (List) value;
                activity.adapter.items = rows;
                activity.adapter.notifyDataSetChanged();
                if (rows.isEmpty()) {
                    activity.binding.empty.showEmpty(0, activity.getString(R.string.nodata));
                } else {
                    activity.binding.empty.showContent();
                }
                break;
        }
    }
}
