package app.media3;

import java.util.List;

import app.ui.list.ListAdapter;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;
import listener.ItemClickListener;

/**
 * Confirm dialog listener for removing one word from the search screen's hot-search list: the
 * delete button takes the word out of the shown list, either button closes the dialog.
 */
public final class DeleteWordListener implements DialogListener {
    public ItemClickListener owner;
    public ConfirmDialog dialog;
    public String text;

    /** The dialog's first button: closes it. */
    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    /** The dialog's delete button (ConfirmDialog routes it to onCancel). */
    @Override
    public void onCancel() {
        ListAdapter adapter = owner.activity.hotSearchAdapter;
        List items = adapter.items;
        if (items != null && items.remove(text)) {
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
