package app;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system settings page behind the notification row of PermissionSettingsView.
 */
public final class AppInstance {

    private AppInstance() {
    }

    /**
     * Opens this app's notification settings, where the user can allow notifications.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
}
