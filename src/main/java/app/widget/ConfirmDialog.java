/*
 * A confirmation dialog built from dialog_confirm at seven ninths of the screen width. Its cancel
 * and confirm buttons get DialogButtonClickListener instances holding this dialog and codes 0 and
 * 1. The text setters write straight into views that onCreate looks up, so they must be called
 * after the dialog has been created, for example after show(); before that the fields are null.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import yingshidaquan.non_market.R;

public class ConfirmDialog extends Dialog {

    public DialogListener listener;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.PlayListDialogStyle);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void setConfirmText() {
        confirmButton.setText("删除");
    }

    public final void setCancelText() {
        cancelButton.setText("取消");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // On a 1080-pixel-wide screen this gives 1080 * 7 / 9 = 840 pixels; multiplying first
        // keeps integer precision.
        params.width = dm.widthPixels * 7 / 9;
        getWindow().setAttributes(params);
        cancelButton = findViewById(R.id.cancle);
        confirmButton = findViewById(R.id.confirm);
        messageView = findViewById(R.id.message);
        // Code 0 goes with the cancel button and code 1 with the confirm button.
        cancelButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        confirmButton.setOnClickListener(new DialogButtonClickListener(this, 1));
    }
}
