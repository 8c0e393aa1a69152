/*
 * Runnable that shows one interstitial ad on VideoDetailActivity from the network its two flags
 * select, then dismisses the activity's loading indicator.
 */
package app.action;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import z.ju.ma.ui.activity.VideoDetailActivity;

public final class InterstitialTask implements Runnable {

    public final VideoDetailActivity activity;
    public final boolean useAdmob;
    public final boolean useMax;

    public InterstitialTask(VideoDetailActivity activity, boolean useAdmob, boolean useMax) {
        this.activity = activity;
        this.useAdmob = useAdmob;
        this.useMax = useMax;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity gets no ad, and its loading indicator is left as it
        // is.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // useAdmob takes precedence over useMax. When neither is set, IronSource shows its
        // interstitial for the "detail" placement.
        if (useAdmob) {
            ((InterstitialAd) activity.changeAd.ad).show(activity);
        } else if (useMax) {
            ((MaxInterstitialAd) activity.changeAdLoader.ad).showAd(activity);
        } else {
            IronSource.showInterstitial("detail");
        }
        activity.dismissLoading();
    }
}
