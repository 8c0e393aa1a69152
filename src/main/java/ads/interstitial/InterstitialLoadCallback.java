/*
 * Receives the result of an AdMob interstitial load started by InterstitialAdManager.loadAdmob. On
 * success it stores the ad in the manager, resets the retry counter and attaches an
 * AdFullScreenListener that reuses this callback's activity and listener. On failure it clears the
 * slot and posts a bounded retry.
 */
package ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.activity.BaseActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final BaseActivity activity;
    public final MaxInterstitialListener request;

    public InterstitialLoadCallback(BaseActivity activity, MaxInterstitialListener request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        if (!this.activity.isFinishing()) {
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) this.request.manager;
            interstitialadmanager.ad = ad;
            interstitialadmanager.adShowing = false;
            // Resetting here gives the show-failure and load-failure paths a fresh budget of three
            // retries after each successful load.
            interstitialadmanager.retryCount = 0;
            ad.setFullScreenContentCallback(new AdFullScreenListener(this));
            return;
        }
        return;
    }

    public final void onAdFailedToLoad(LoadAdError loadadError) {
        if (!this.activity.isFinishing()) {
            loadadError.getMessage();
            Object obj = this.request;
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) ((MaxInterstitialListener) obj).manager;
            interstitialadmanager.ad = null;
            interstitialadmanager.adShowing = false;
            loadadError.getMessage();
            int i = interstitialadmanager.retryCount;
            // Retries at most three times in a row: counts 0, 1 and 2 each post a reload 8 s
            // later, and at 3 nothing more is scheduled.
            if (i < 3) {
                interstitialadmanager.retryCount = i + 1;
                interstitialadmanager.handler.postDelayed(new RetryRunnable((MaxInterstitialListener) obj, 0), 8000L);
            }
            return;
        }
    }
}
