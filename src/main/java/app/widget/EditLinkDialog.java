/*
 * A dialog with two text inputs, source and vod id, plus cancel and confirm buttons, inflated from
 * dialog_edit_link at seven ninths of the screen width. Both buttons use EditDialogClickListener,
 * with code 0 to close and 1 to submit. The submit path reads the inputs through this dialog's
 * public fields.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.download3.DownloadHolder;

import yingshidaquan.non_market.R;

public class EditLinkDialog extends Dialog {

    /**
     * The caller must set this before a button is clicked; while it is null, both buttons do
     * nothing.
     */
    public DownloadHolder listener;
    public EditText vodIdInput;
    public EditText sourceInput;
    public TextView confirmButton;
    public TextView cancelButton;

    public EditLinkDialog(@NonNull Context context) {
        super(context, R.style.PlayListDialogStyle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_link);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // On a 1080-pixel screen this is 840 pixels wide.
        params.width = dm.widthPixels * 7 / 9;
        getWindow().setAttributes(params);
        cancelButton = findViewById(R.id.cancle);
        confirmButton = findViewById(R.id.confirm);
        sourceInput = findViewById(R.id.source);
        // These lookups must run before any click, because the submit path reads both fields.
        vodIdInput = findViewById(R.id.vodid);
        cancelButton.setOnClickListener(new EditDialogClickListener(this, 0));
        confirmButton.setOnClickListener(new EditDialogClickListener(this, 1));
    }
}
