/*
 * Click handler for the history screen's toolbar and edit bar, with the action chosen by type.
 * Type 0 closes the screen. Types 1 and 2 open and close the search bar. Types 3 and 4 leave and
 * enter edit mode. Type 5 asks the user to confirm deletion, and any other type toggles
 * select-all. These actions share the adapter's editable flag and check state, and updateCount
 * runs after the selection changes.
 */
package app.action;

import android.view.View;

import java.util.ArrayList;

import yingshidaquan.non_market.R;

import app.callback3.TaggedDelegate;
import app.ui.activity.HistoryActivity;
import app.widget.ConfirmTipDialog;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final HistoryActivity target;

    public ToolbarClickListener(HistoryActivity sw , int i) {
        this.target = sw;
        this.type = i;
    }

    @Override
    public final void onClick(View v) {
        HistoryActivity activity = this.target;
        switch(type) {
            case 0:
                int defaultType = HistoryActivity.DEFAULT_TYPE;
                activity.finish();
                break;
            case 1:
                activity.binding.titleLayout.setVisibility(View.INVISIBLE);
                activity.binding.searchLayout.setVisibility(View.VISIBLE);
                activity.filterItems("");
                break;
            case 2:
                activity.binding.titleLayout.setVisibility(View.VISIBLE);
                activity.binding.searchLayout.setVisibility(View.GONE);
                // Closing search puts the full items list back on the adapter and shows the empty
                // view with the no-data text when that list is null or empty.
                ArrayList items = activity.items;
                if (items == null || items.isEmpty()) {
                    activity.binding.emptyView.showEmpty(0,
                            activity.getString(R.string.no_data));
                } else {
                    activity.binding.emptyView.showContent();
                }
                activity.adapter.items = activity.items;
                activity.adapter.notifyDataSetChanged();
                activity.binding.editText.setText("");
                break;
            case 3:
                activity.adapter.editable = false;
                activity.adapter.notifyDataSetChanged();
                activity.binding.deleteLayout.setVisibility(View.GONE);
                break;
            case 4:
                // Edit mode is not entered when there is no adapter or no rows, and entering it
                // starts with nothing checked.
                if (activity.adapter == null || activity.adapter.getItemCount() == 0) break;
                activity.adapter.editable = true;
                activity.adapter.notifyDataSetChanged();
                activity.binding.deleteLayout.setVisibility(View.VISIBLE);
                activity.adapter.setAllChecked(false);
                activity.updateCount();
                break;
            case 5:
                int defaultType2 = HistoryActivity.DEFAULT_TYPE;
                // The confirmation dialog is given a TaggedDelegate bound to the activity, and its
                // title and button texts are set after show().
                ConfirmTipDialog confirmTipDialog = new ConfirmTipDialog(activity, new TaggedDelegate(activity, 25));
                confirmTipDialog.show();
                confirmTipDialog.setTitleText(activity.getString(R.string.confirm_delete));
                confirmTipDialog.setConfirmText(activity.getString(R.string.delete));
                break;
            default:
                if (activity.adapter != null) {
                    int selectedCount = 0;
                    selectedCount = activity.adapter.countSelected();
                    int itemCount = activity.adapter.getItemCount();
                    // Select-all checks every row unless all are already checked, in which case it
                    // unchecks them. For example, 3 of 3 selected clears all, while 2 of 3 checks
                    // all. With no rows it calls setAllChecked(true).
                    if (itemCount <= 0 || selectedCount != itemCount) {
                        activity.adapter.setAllChecked(true);
                    } else {
                        activity.adapter.setAllChecked(false);
                    }
                    activity.updateCount();
                    break;
                }

        }
    }
}
