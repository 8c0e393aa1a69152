package com.lanlato.permissionhelper;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.media3.MultiHolder;
import app.webui.DialogClickListener;

/**
 * Headless fragment that asks for runtime permissions. A refusal shows a dialog that asks again;
 * a refusal with "never ask again" shows one that opens the app's settings page. The result goes
 * to the callback the helper holds.
 */
public final class PermissionFragment extends Fragment {

    /** The helper that added this fragment; its primary holds the dialog texts, tertiary the callback. */
    public MultiHolder helper;
    public Dialog dialog;
    public String tag;
    public String[] permissions;
    public Context context;
    /** A request made before the fragment was attached, run once it is. */
    public boolean pending;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pending) {
            pending = false;
            request(tag, permissions);
        }
    }

    /**
     * tag is the text that explains why the permissions are needed.
     */
    public void request(String tag, String[] permissions) {
        this.tag = tag;
        this.permissions = permissions;
        // The helper adds this fragment with a commit that runs later: until then the request waits.
        if (!isAdded()) {
            pending = true;
            return;
        }
        if (allGranted()) {
            dispatchResult(true, false);
            return;
        }
        requestPermissions(permissions, 4097);
    }

    public boolean allGranted() {
        Context context = this.context != null ? this.context : requireActivity();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 4097) {
            return;
        }
        if (allGranted()) {
            dispatchResult(true, false);
            return;
        }
        // A refused permission the system may still ask for gets the retry dialog; otherwise only
        // the settings page can grant it.
        boolean canAskAgain = false;
        for (String permission : this.permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                canAskAgain = true;
                break;
            }
        }
        i_rmpz9_2 config = (i_rmpz9_2) helper.primary;
        if (canAskAgain) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setTitle(config.i_rmzp9)
                    .setMessage(tag)
                    .setPositiveButton(config.i_rmz9p, new PermissionClickListener(this, 0))
                    .setNegativeButton(config.i_rmpz9, new PermissionClickListener(this, 1))
                    .setOnCancelListener(new PermissionCancelListener(this, 0));
            showDialog(builder, config);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setTitle(config.i_rmzp9)
                    .setMessage(config.i_rmp9z)
                    .setPositiveButton(config.i_rm9zp, new DialogClickListener(this, requireActivity()))
                    .setNegativeButton(config.i_rm9pz, new PermissionClickListener(this, 2))
                    .setOnCancelListener(new PermissionCancelListener(this, 1));
            showDialog(builder, config);
        }
    }

    public void showDialog(AlertDialog.Builder builder, i_rmpz9_2 config) {
        AlertDialog alertDialog = builder.show();
        this.dialog = alertDialog;
        TextView messageView = alertDialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(config.i_rzpm9);
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(config.i_rzp9m);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(config.i_rz9mp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app's settings page: what the user set there is the result.
        if (requestCode == 4098) {
            boolean granted = allGranted();
            dispatchResult(granted, !granted);
        }
    }

    /**
     * Reports the result to the helper's callback; neverAskAgain is true when only the settings
     * page could still grant the permissions.
     */
    public void dispatchResult(boolean granted, boolean neverAskAgain) {
        this.dialog = null;
        PermissionResultCallback callback = (PermissionResultCallback) helper.tertiary;
        if (callback != null) {
            callback.onPermissionResult(granted, neverAskAgain);
        }
    }
}
