/*
 * Handles a dialog button in one of three ways chosen by mode. 0 lets a WebView load continue past
 * an SSL error, 1 cancels that load, and any other value opens this app's settings page from a
 * permission fragment. Both SSL modes act only while the WebView and its context are present, and
 * then dismiss the dialog.
 */
package app.webui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.lanlato.permissionhelper.PermissionFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object payload;
    public final KeyEvent.Callback target;

    public DialogClickListener(PermissionFragment payload, FragmentActivity target) {
        this.mode = 2;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Callers pass 0 or 1 here. Any other value reaches the default branch, whose casts expect a
     * PermissionFragment payload and a FragmentActivity target.
     */
    public DialogClickListener(WebView webView, SslErrorHandler sslErrorHandler, int i) {
        this.mode = i;
        this.target = webView;
        this.payload = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                WebView webView = (WebView) this.target;
                // If the WebView is gone or has no context, nothing runs and the dialog is left
                // open.
                if (webView != null && webView.getContext() != null) {
                    SslErrorHandler sslErrorHandler = (SslErrorHandler) this.payload;
                    if (sslErrorHandler != null) {
                        sslErrorHandler.proceed();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                WebView webView2 = (WebView) this.target;
                if (webView2 != null && webView2.getContext() != null) {
                    SslErrorHandler sslErrorHandler2 = (SslErrorHandler) this.payload;
                    if (sslErrorHandler2 != null) {
                        sslErrorHandler2.cancel();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                PermissionFragment permissionFragment = (PermissionFragment) this.payload;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts yields package:<package name>, which points the settings screen at
                // this app.
                intent.setData(Uri.fromParts("package", ((FragmentActivity) this.target).getPackageName(), null));
                // The result comes back to this fragment's onActivityResult with request code
                // 4098.
                permissionFragment.startActivityForResult(intent, 4098);
                return;
        }
    }
}
