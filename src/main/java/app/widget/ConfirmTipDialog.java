/*
 * A dialog with a title, an optional tip line and confirm and cancel buttons, inflated from
 * dialog_confirm_tip at 80% of the screen width. The dialog handles both clicks itself: cancel
 * only closes it, while confirm calls the OnConfirmListener given at construction and then closes
 * it. Each setter checks its view for null, so a call made before onCreate is dropped rather than
 * stored.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import yingshidaquan.non_market.R;

public final class ConfirmTipDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; onClick checks it before calling.
     */
    public final OnConfirmListener callback;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView tipView;

    public ConfirmTipDialog(Activity activity, OnConfirmListener callback) {
        super(activity, R.style.DialogStyle);
        this.callback = callback;
    }

    public final void setTitleText(String value) {
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    /**
     * Shows the text in the tip line, which the layout keeps hidden until there is a message.
     */
    public final void setMessage(String value) {
        if (tipView != null) {
            tipView.setText(value);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    public final void setConfirmText(String value) {
        if (confirmButton != null) {
            confirmButton.setText(value);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        OnConfirmListener callback = this.callback;
        // Clicks from any other view id are ignored.
        if (id == R.id.tv_cancel) {
            cancel();
        } else if (id == R.id.tv_confirm) {
            if (callback != null) {
                callback.onConfirm();
            }
            // cancel() runs after the callback, so the dialog is still showing while the callback
            // runs; cancel also triggers any cancel listener before dismissing.
            cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_tip);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tvTip);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel screen this gives 1080 * 8 / 10 = 864 pixels.
        wlp.width = (width * 8) / 10;
        window.setAttributes(wlp);
    }

}
