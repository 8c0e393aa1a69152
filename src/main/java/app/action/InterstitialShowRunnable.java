/*
 * Shows an interstitial ad on an OfflineTaskActivity and then hides its loading overlay. The two
 * flags pick the ad source in a fixed order: Google first, then MAX, otherwise IronSource's
 * "offline" placement.
 */
package app.action;

import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import app.ui.activity.OfflineTaskActivity;

public final class InterstitialShowRunnable implements Runnable {

    public final OfflineTaskActivity activity;
    public final boolean useGoogleAd;
    public final boolean useMaxAd;

    public InterstitialShowRunnable(OfflineTaskActivity activity, boolean useGoogleAd, boolean useMaxAd) {
        this.activity = activity;
        this.useGoogleAd = useGoogleAd;
        this.useMaxAd = useMaxAd;
    }

    @Override
    public final void run() {
        OfflineTaskActivity activity = this.activity;
        // An activity that is finishing gets no ad and keeps its loading overlay as it is.
        if (activity.isFinishing()) {
            return;
        }
        // If both flags are true, the Google branch wins. Each cast assumes that the matching
        // loader's ad field holds an ad of that exact type.
        if (useGoogleAd) {
            InterstitialAd interstitialAd = (InterstitialAd) activity.downloadLoader.ad;
            interstitialAd.show(activity);
        } else if (useMaxAd) {
            MaxInterstitialAd interstitialAd = (MaxInterstitialAd) activity.offlineLoader.ad;
            interstitialAd.showAd();
        } else {
            IronSource.showInterstitial("offline");
        }
        // The overlay is hidden after whichever of the three show calls ran.
        activity.binding.rlLoading.setVisibility(View.GONE);
    }
}
