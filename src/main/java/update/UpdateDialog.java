/*
 * Shows an update prompt built from an UpdateModel. The prompt is 80% of the screen width and
 * shows the model's content, with the model's name or a default title. onCreate compares the
 * installed version code with force_version to decide whether the prompt can be dismissed. It
 * passes that choice to the update button's UpdateClickListener.
 */
package update;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.i_rmzp9_2;
import com.lanlato.update.R;
import com.lanlato.update.model.UpdateModel;

public final class UpdateDialog extends Dialog {

    public final UpdateModel model;
    public final Activity activity;

    public TextView contentView,titleView,updateButton,cancelButton;

    public UpdateDialog(Activity activity, UpdateModel model) {
        super(activity, R.style.UpdateDialogStyle);
        this.activity = activity;
        this.model = model;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        Window dialogWindow = getWindow();
            /* 设置窗体大小 */
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Integer math truncates, so a 1080-pixel-wide screen gives 864.
        p.width = width * 8 / 10;
        dialogWindow.setAttributes(p);

        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.tvTitle);
        updateButton = (TextView) findViewById(R.id.tvUpdate);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        contentView.setText(model.content);
        if(TextUtils.isEmpty(model.name)){
            titleView.setText(activity.getString(R.string.update_title));
        }else{
            titleView.setText(model.name);
        }
        int version = 0;
        try {
            // If the lookup fails, version stays 0, so any force_version of 0 or more makes the
            // prompt forced.
            version = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean forced = false;
        // Installed versions at or below force_version are forced. The cancel button is hidden,
        // and back presses and outside touches no longer close the dialog.
        if (version <= model.force_version) {
            forced = true;
            cancelButton.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            setCanceledOnTouchOutside(true);
        }
        // The listener gets the same forced flag, so a tap does not dismiss a forced dialog.
        updateButton.setOnClickListener(new UpdateClickListener(this, forced));
        cancelButton.setOnClickListener(new i_rmzp9_2(this, 11));
    }




}
