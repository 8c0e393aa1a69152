/*
 * Reacts to AppLovin SDK initialization by calling i_rmzp9 on a new i_rz9pm_2 with the Korp held
 * in the callback's target, unless AppHelper.isSupported() returns true.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.internal.ads.i_rz9pm_2;

import app.action.PermissionCallback2;
import app.net.AppHelper;
import z.ju.ma.utils.Korp;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final PermissionCallback2 sdkHolder;

    public SdkInitListener(PermissionCallback2 cb) {
        this.sdkHolder = cb;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        PermissionCallback2 sdkHolder = this.sdkHolder;
        Korp folder = Korp.instance;
        // A true result skips the call entirely; the configuration argument is never consulted.
        if (AppHelper.isSupported()) {
            return;
        }
        new i_rz9pm_2().i_rmzp9((Korp)sdkHolder.target);
    }
}
