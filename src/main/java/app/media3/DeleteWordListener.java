package app.media3;

import app.widget.ConfirmDialog;
import app.widget.DialogListener;
import listener.ItemClickListener;
import z.ju.ma.db.AppDatabase;

/**
 * Confirm dialog listener for removing one search-history word: the delete button (ConfirmDialog
 * routes it to onCancel) deletes the word's entries from SearchHistoryBean, either button closes
 * the dialog.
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

    @Override
    public void onCancel() {
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("delete from SearchHistoryBean where keyword = ?", new Object[]{text});
        dialog.dismiss();
    }
}
