/*
 * Shows an AppLovin app-open ad when a lifecycle owner starts, using the wrapped i_rz9pm_2 object
 * for the ad instance in i_rmp9z, a timestamp in i_rmz9p and a flag in i_rmzp9.
 */
package app.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.internal.ads.i_rz9pm_2;

public final class AppOpenObserver implements DefaultLifecycleObserver {

    public final i_rz9pm_2 appOpenAd;

    public AppOpenObserver(i_rz9pm_2 appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        i_rz9pm_2 ad = appOpenAd;
        // Milliseconds since the timestamp stored in i_rmz9p, compared below against 180000, which
        // is three minutes.
        long timeSinceShow = System.currentTimeMillis() - ad.i_rmz9p;
        MaxAppOpenAd ins = (MaxAppOpenAd) ad.i_rmp9z;
        // All four must hold to show: an instance exists, it reports ready, i_rmzp9 is false, and
        // more than 180000 ms have passed; at exactly 180000 nothing is shown.
        if (ins != null && ins.isReady() && !ad.i_rmzp9 && timeSinceShow > 180000L) {
            ((MaxAppOpenAd)ad.i_rmp9z).showAd();
        } else {
            MaxAppOpenAd ins1 = (MaxAppOpenAd) ad.i_rmp9z;
            if (ins1 != null) {
                ins1.isReady();
            }
        }

    }
}
