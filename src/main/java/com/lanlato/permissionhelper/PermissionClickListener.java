/*
 * Turns a dialog button press into a step of the permission flow, chosen by the action code fixed
 * at construction. Action 0 asks again for the fragment's permissions, 1 and 2 report a refusal,
 * and 3 opens the system page for installing unknown apps for this package. Action 4 does nothing,
 * and any other code cancels and clears the dialog the fragment holds.
 */
package com.lanlato.permissionhelper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;


/**
 * Every action but 4 needs the host to be a PermissionFragment; otherwise the cast throws
 * ClassCastException.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Fragment host;

    public PermissionClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                final PermissionFragment fragment = ((PermissionFragment) host);
                // Asks again for the same permissions array the fragment holds, under request code
                // 4097.
                fragment.requestPermissions(fragment.permissions, 4097);
                break;
            case 1:
                final PermissionFragment fragment0 = ((PermissionFragment) host);
                fragment0.dispatchResult(false, false);
                break;
            case 2:
                final PermissionFragment fragment1 = ((PermissionFragment) host);
                fragment1.dispatchResult(false, false);
                break;
            case 3:
                // 跳转到“安装未知应用”授权页面
                final PermissionFragment fragment2 = ((PermissionFragment) host);
                // The package: URI scopes the settings page to this app, for example
                // package:com.example.app.
                Uri packageURI = Uri.parse("package:" + fragment2.context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // Code 4099 comes back with the activity result when the user leaves the settings
                // page.
                fragment2.startActivityForResult(intent, 4099);
                break;
            case 4:
                // 不做处理
                break;
            default:
                // This local shadows the host field, so the cast must read this.host.
                final PermissionFragment host = ((PermissionFragment) this.host);
                Dialog hostDialog = host.dialog;
                if (hostDialog != null) {
                    hostDialog.cancel();
                    // Clearing the field after cancel stops a later press from cancelling the same
                    // dialog again.
                    host.dialog = null;
                }
                break;
        }
    }
}
