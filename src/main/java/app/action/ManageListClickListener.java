/*
 * Handles the list-management controls of FavoriteActivity, with actionIndex choosing the action.
 * 0 closes the screen, 1 and 3 enter selection mode, 2 leaves it, 4 asks for delete confirmation,
 * and any other value toggles select-all. Selection mode is the adapter's selectable flag together
 * with the visibility of rlDeleteLayout; these two always change together. After the selection
 * changes, updateCount() is called.
 */
package app.action;

import android.view.View;

import yingshidaquan.non_market.R;

import app.multi.MultiDispatcher;
import app.ui.activity.FavoriteActivity;
import app.ui.list.SelectableAdapter;
import app.widget.ConfirmTipDialog;

/**
 * @description 管理列表 onclick 事件
 */
public final class ManageListClickListener implements View.OnClickListener {

    public final int actionIndex;
    public final FavoriteActivity activity;

    public ManageListClickListener(FavoriteActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FavoriteActivity activity = this.activity;
        switch (actionIndex) {
            case 0:
                activity.finish();
                break;
            case 1:
                SelectableAdapter multiListAdapter = activity.adapter;
                // With no adapter or an empty list, selection mode is not entered at all.
                if (multiListAdapter == null || multiListAdapter.getItemCount() == 0) {
                    return;
                }
                multiListAdapter = activity.adapter;
                multiListAdapter.selectable = true;
                multiListAdapter.notifyDataSetChanged();
                activity.binding.rlDeleteLayout.setVisibility(View.VISIBLE);
                // Entering selection mode clears any earlier selection before the count is
                // refreshed.
                activity.adapter.setAllSelected(false);
                activity.updateCount();
                break;
            case 2:
                // This branch reads the adapter without a null check, so the adapter must already
                // be set when it runs.
                SelectableAdapter adapter2 = activity.adapter;
                adapter2.selectable = false;
                adapter2.notifyDataSetChanged();
                activity.binding.rlDeleteLayout.setVisibility(View.GONE);
                break;
            // Index 3 performs the same steps as index 1.
            case 3:
                SelectableAdapter adapter3 = activity.adapter;
                if (adapter3 == null || adapter3.getItemCount() == 0) {
                    return;
                }
                adapter3 = activity.adapter;
                adapter3.selectable = true;
                adapter3.notifyDataSetChanged();
                activity.binding.rlDeleteLayout.setVisibility(View.VISIBLE);
                activity.adapter.setAllSelected(false);
                activity.updateCount();
                break;
            case 4:
                // This branch deletes nothing itself; confirming is handed to a MultiDispatcher
                // built on the activity with kind 26.
                ConfirmTipDialog confirmTipDialog = new ConfirmTipDialog(activity, new MultiDispatcher(activity, 26));
                confirmTipDialog.show();
                confirmTipDialog.setTitleText(activity.getString(R.string.confirm_delete));
                confirmTipDialog.setConfirmText(activity.getString(R.string.delete));
                break;
            default:
                SelectableAdapter adapter = activity.adapter;
                if (adapter == null) {
                    return;
                }
                int selectedItemCount = adapter.getSelectedCount();
                int count = activity.adapter.getItemCount();
                // For example, 3 of 3 selected clears every selection, while 2 of 3 selects all.
                // An empty list has count 0, so it takes the select-all path.
                if (count > 0 && selectedItemCount == count) {
                    activity.adapter.setAllSelected(false);
                } else {
                    activity.adapter.setAllSelected(true);
                }
                activity.updateCount();
                break;
        }
    }
}
