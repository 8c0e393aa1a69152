/*
 * Handles the update button by opening the model's URL in a viewer, optionally limited to one
 * package, with a fallback when that launch fails. Afterwards it dismisses the dialog unless the
 * update is forced.
 */
package update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanlato.update.model.UpdateModel;

public final class UpdateClickListener implements View.OnClickListener{

    public final UpdateDialog dialog;
    public final boolean forced;

    public UpdateClickListener(UpdateDialog dialog, boolean forced) {
        this.dialog = dialog;
        this.forced=forced;
    }

    @Override
    public final void onClick(View v) {
        Activity activity=dialog.activity;
        UpdateModel model=dialog.model;
        // With no URL there is nothing to open, and a forced dialog stays shown.
        if(TextUtils.isEmpty(model.url)){
            if (!forced) {
                dialog.dismiss();
            }
        }else{
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(model.url));
                // When active is 1, only the fixed package may handle the link; if that package is
                // absent, startActivity throws and the catch below retries without it.
                if(model.active==1) {
                    intent.setPackage("com.android.vending");
                }
                activity.startActivity(intent);
            }catch (Exception e){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.url));
                // If some app resolves the plain intent, a chooser with an empty title is shown;
                // otherwise a direct start is tried and any failure is ignored.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent,""));
                } else {
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
            if (!forced) {
                dialog.dismiss();
            }
        }
    }

}
