/*
 * Routes a click on a ConfirmDialog button to that dialog's DialogListener: kind 0 confirms and
 * any other kind cancels.
 */
package app.widget;

import android.view.View;

public final class DialogButtonClickListener
        implements View.OnClickListener {

    public final int kind;

    public final ConfirmDialog owner;

    public DialogButtonClickListener(ConfirmDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 is treated as confirm; every other value, including negative ones, takes the
        // cancel branch.
        switch (this.kind) {
            case 0:
                DialogListener listener = this.owner.listener;
                // The listener is read from the owner at click time, so one set after construction
                // is used, and a null listener makes the click do nothing.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;

            default:
                listener = this.owner.listener;
                if (listener != null) {
                    listener.onCancel();
                }
        }
    }
}
