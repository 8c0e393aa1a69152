/*
 * ConfirmTipDialog calls this when its confirm button is pressed, just before it closes.
 */
package app.widget;

public interface OnConfirmListener {

    void onConfirm();

}
