/*
 * Repeats an AdMob interstitial load after a delay, using the parameters held by a
 * MaxInterstitialListener. It is posted on the manager's main-thread handler by
 * InterstitialLoadCallback after a failed load (type 0). AdFullScreenListener posts it after a
 * dismissal (type 1) or a failed show (type 2).
 */
package ads.interstitial;

import app.ui.activity.BaseActivity;

public final class RetryRunnable implements Runnable {

    public final int type;

    public final MaxInterstitialListener retry;

    public RetryRunnable(MaxInterstitialListener interstitiallistener, int type) {
        this.type = type;
        this.retry = interstitiallistener;
    }

    public final void run() {
        // All three branches make the same loadAdmob call, so type only records which event
        // scheduled it.
        switch (this.type) {
            case 0:
                MaxInterstitialListener interstitiallistener = this.retry;
                InterstitialAdManager interstitialadmanager = (InterstitialAdManager) interstitiallistener.manager;
                String adunittype = interstitiallistener.adUnitType;
                // The cast holds because each RetryRunnable here is built from a listener that
                // loadAdmob created with a BaseActivity.
                interstitialadmanager.loadAdmob((BaseActivity) interstitiallistener.activity, interstitiallistener.adUnitId, interstitiallistener.autoReload, adunittype);
                return;
            case 1:
                MaxInterstitialListener interstitiallistener1 = this.retry;
                InterstitialAdManager interstitialadmanager1 = (InterstitialAdManager) interstitiallistener1.manager;
                String adunittype1 = interstitiallistener1.adUnitType;
                interstitialadmanager1.loadAdmob((BaseActivity) interstitiallistener1.activity, interstitiallistener1.adUnitId, interstitiallistener1.autoReload, adunittype1);
                return;
            default:
                MaxInterstitialListener interstitiallistener2 = this.retry;
                InterstitialAdManager interstitialadmanager2 = (InterstitialAdManager) interstitiallistener2.manager;
                String adunittype2 = interstitiallistener2.adUnitType;
                interstitialadmanager2.loadAdmob((BaseActivity) interstitiallistener2.activity, interstitiallistener2.adUnitId, interstitiallistener2.autoReload, adunittype2);
                return;
        }
    }
}
