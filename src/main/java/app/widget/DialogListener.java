/*
 * Callbacks a dialog invokes when the user confirms or cancels it.
 */
package app.widget;

public interface DialogListener {

    void onCancel();

    void onConfirm();
}
