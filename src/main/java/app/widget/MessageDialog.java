/*
 * A message dialog inflated from dialog_message at seven ninths of the screen width that touches
 * outside it do not close. setMessage does nothing until onCreate has found the message view, so
 * set the text after the dialog is shown.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import yingshidaquan.non_market.R;

public class MessageDialog extends Dialog {

    public TextView messageView;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.PlayListDialogStyle);
    }

    public final void setMessage(String text) {
        if (messageView == null) {
            return;
        }
        messageView.setText(text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // On a 1080-pixel screen this gives 840 pixels.
        params.width = dm.widthPixels * 7 / 9;
        getWindow().setAttributes(params);
        messageView = findViewById(R.id.tv_message);
        // Only outside touches are blocked; the back key can still cancel, since setCancelable is
        // never called.
        setCanceledOnTouchOutside(false);
    }

}
