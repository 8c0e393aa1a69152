/*
 * A bottom popup with two permission shortcuts: one for exemption from battery optimization and
 * one for notifications. When the views are set up, each row is hidden if the app already has that
 * permission. Both rows then get a SettingsClickListener, with code 0 for the battery row and 1
 * for the notification row. The checks run only once, so a row's visibility does not change if the
 * permission changes while the popup is open.
 */
package app.widget;

import android.content.Context;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import yingshidaquan.non_market.R;

public class PermissionSettingsView extends BottomPopup {

    public static final int FLAG_NONE = 0;
    public ConstraintLayout allowBackLayout;
    public ConstraintLayout allowNotifyLayout;

    public PermissionSettingsView(@NonNull Context context) {
        super(context);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.popup_permission_settings;
    }

    @Override
    public final void initViews() {
        setPopupGravity(Gravity.BOTTOM);
        allowBackLayout = (ConstraintLayout) findViewById(R.id.allowBack);
        allowNotifyLayout = (ConstraintLayout) findViewById(R.id.allowNotify);
        // Both layouts must be looked up before these checks, since the checks call setVisibility
        // on them.
        checkNotifyPermission();
        checkBackPermission();
        allowBackLayout.setOnClickListener(new SettingsClickListener(this, 0));
        allowNotifyLayout.setOnClickListener(new SettingsClickListener(this, 1));
    }

    private void checkNotifyPermission() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
        boolean enabled = manager.areNotificationsEnabled();
        if (enabled) {
            // If notifications are enabled, the notification row is hidden; otherwise it keeps its
            // layout visibility.
            allowNotifyLayout.setVisibility(View.GONE);
        }
    }

    private void checkBackPermission() {
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // The app's own package name is checked. isIgnoringBatteryOptimizations is available from
        // API 23.
        boolean ignoring = powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName());
        if (ignoring) {
            allowBackLayout.setVisibility(View.GONE);
        }
    }
}
