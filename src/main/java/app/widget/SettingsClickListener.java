/*
 * Handles the two buttons of a PermissionSettingsView popup. Kind 0 opens the system prompt asking
 * to exempt this app's package from battery optimizations. Any other kind opens the app's
 * permission settings through AppInstance. Both branches then dismiss the popup.
 */
package app.widget;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.AppInstance;

import razerdp.basepopup.BasePopupWindow;

public final class SettingsClickListener
        implements View.OnClickListener {

    public final int kind;

    public final PermissionSettingsView owner;

    public SettingsClickListener(PermissionSettingsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        BasePopupWindow base = this.owner;
        switch (this.kind) {
            case 0:
                int propagated = PermissionSettingsView.FLAG_NONE;

                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

                // The prompt expects a package: URI carrying the package name, taken here from the
                // popup's own context.
                intent.setData(Uri.parse("package:" + base.getContext().getPackageName()));
                base.getContext().startActivity(intent);
                // The popup is dismissed only after the settings activity has been started.
                base.dismiss();
                break;

            default:
                propagated = PermissionSettingsView.FLAG_NONE;

                AppInstance.openPermissionSettings(base.getContext());
                base.dismiss();
        }
    }
}
