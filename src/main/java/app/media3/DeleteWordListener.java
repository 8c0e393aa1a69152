package app.media3;

import java.util.List;

import app.ui.list.ListAdapter;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;
import listener.ItemClickListener;

/**
 * Confirm dialog listener for removing one word from the search screen's hot-search list: confirm
 * takes the word out of the shown list, either button closes the dialog.
 */
public final class DeleteWordListener implements DialogListener {
    public ItemClickListener owner;
    public ConfirmDialog dialog;
    public String text;

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        ListAdapter adapter = owner.activity.hotSearchAdapter;
        List items = adapter.items;
        if (items != null && items.remove(text)) {
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
