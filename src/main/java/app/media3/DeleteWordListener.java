package app.media3;

import app.action.ItemSelectCallback;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;
import z.ju.ma.db.AppDatabase;

/**
 * Confirm dialog listener for removing one search-history word: confirm deletes the word's entries
 * from SearchHistoryBean, either button closes the dialog.
 */
public final class DeleteWordListener implements DialogListener {
    public ItemSelectCallback owner;
    public ConfirmDialog dialog;
    public String text;

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase()
                .execSQL("delete from SearchHistoryBean where keyword = ?", new Object[]{text});
        dialog.dismiss();
    }
}
