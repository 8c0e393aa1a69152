/*
 * Static helpers for toasts, the clipboard and package info, with shared state read from
 * BaseApplication.instance. showToast keeps its toast and default view on the application object,
 * the clipboard and version lookups catch their errors and print them, and isVip returns a fixed
 * false.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanlato.base.BaseApplication;

public abstract class AppUtils {
    public static void showToast(Object text) {
        Context context = BaseApplication.instance.getApplicationContext();
        // Null input, or text whose toString is empty, shows nothing and leaves the stored toast
        // untouched.
        if (text != null && !TextUtils.isEmpty(text.toString())) {
            if (BaseApplication.instance.toast == null) {
                BaseApplication.instance.toast = new Toast(context);
                if (BaseApplication.instance.contentView == null) {
                    BaseApplication.instance.contentView = Toast.makeText(BaseApplication.instance, "", Toast.LENGTH_SHORT).getView();
                }
                BaseApplication.instance.toast.setView(BaseApplication.instance.contentView);
            }
            // Cancels the previous toast before replacing it, so rapid calls show only the latest
            // text instead of queuing.
            BaseApplication.instance.toast.cancel();
            BaseApplication.instance.toast = Toast.makeText(BaseApplication.instance, "", Toast.LENGTH_SHORT);
            BaseApplication.instance.toast.setDuration(Toast.LENGTH_SHORT);
            BaseApplication.instance.toast.setText(text.toString());
            BaseApplication.instance.toast.show();
        }
    }
    public static void copyToClipboard(Context context, String copiedText) {
        try {
            // A failure such as a null service is caught and printed, so the copy then does
            // nothing and the caller is not told.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "main" is the clip's description, not the copied content.
            ClipData clip = ClipData.newPlainText("main", copiedText);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Flags of 0 request no extra package details.
            PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the method still returns the initial 0.
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Entitlement check: the app has no billing, so no user is VIP.
     */
    public static boolean isVip() {
        return false;
    }
}
