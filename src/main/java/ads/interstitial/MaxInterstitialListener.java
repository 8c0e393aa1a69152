/*
 * Serves two roles: it is the AppLovin MAX listener for a MaxInterstitialAd, and it is the record
 * of load parameters that the AdMob callbacks pass to RetryRunnable. As a MAX listener it updates
 * the manager's showing flag and retry counter and fires the close listener after the ad is
 * hidden. It also posts a FullscreenAdTask 8 s later after a close with autoReload or after a
 * counted failure. The two constructors fill the same fields for the two networks.
 */
package ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.FullscreenAdTask;
import app.callback2.Callback;
import app.ui.activity.BaseActivity;

public final class MaxInterstitialListener implements MaxAdListener {

    public final boolean autoReload;
    /**
     * Typed as Object, so every use casts it back to InterstitialAdManager.
     */
    public final Object manager;
    public final String adUnitType;
    public final String adUnitId;
    public final Activity activity;

    /**
     * Used by loadAdmob. Each string lands in the field of the same name, matching the order in
     * which RetryRunnable passes them back to loadAdmob.
     */
    public MaxInterstitialListener(InterstitialAdManager interstitialadmanager, String adUnitType, BaseActivity activity, String adUnitId, boolean autoReload) {
        this.manager = interstitialadmanager;
        this.adUnitType = adUnitType;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.autoReload = autoReload;
    }

    public MaxInterstitialListener(InterstitialAdManager interstitialadmanager, Activity activity, boolean autoReload, String adUnitId, String adUnitType) {
        this.manager = interstitialadmanager;
        this.activity = activity;
        this.autoReload = autoReload;
        // For AppLovin the two strings are kept in the opposite fields, in the order FullscreenAdTask takes them.
        this.adUnitType = adUnitId;
        this.adUnitId = adUnitType;
    }

    /**
     * Leaves ad alone, because loadApplovin already stored the MaxInterstitialAd before loading
     * it.
     */
    public final void onAdLoaded(MaxAd maxad) {
        if (this.activity != null && !this.activity.isFinishing()) {
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) this.manager;
            interstitialadmanager.adShowing = false;
            interstitialadmanager.retryCount = 0;
            return;
        }
    }

    /**
     * The task is posted before the close listener runs. Neither step depends on retryCount, so
     * with autoReload every close queues one.
     */
    public final void onAdHidden(MaxAd maxad) {
        if (this.activity != null && !this.activity.isFinishing()) {
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) this.manager;
            interstitialadmanager.adShowing = false;
            if (this.autoReload) {
                interstitialadmanager.handler.postDelayed(new FullscreenAdTask(this, this.activity, this.adUnitType, this.autoReload, this.adUnitId, 0), 8000L);
            }
            Callback callback = interstitialadmanager.closeListener;
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
    }

    /**
     * Unlike the other callbacks, this one sets the flag without checking the activity.
     */
    public final void onAdDisplayed(MaxAd maxad) {
        ((InterstitialAdManager) this.manager).adShowing = true;
    }

    public final void onAdLoadFailed(String s, MaxError maxerror) {
        if (maxerror != null) {
            maxerror.getMessage();
        }
        if (this.activity != null && !this.activity.isFinishing()) {
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) this.manager;
            interstitialadmanager.adShowing = false;
            int i = interstitialadmanager.retryCount;
            if (i < 3) {
                interstitialadmanager.retryCount = i + 1;
                interstitialadmanager.handler.postDelayed(new FullscreenAdTask(this, this.activity, this.adUnitType, this.autoReload, this.adUnitId, 2), 8000L);
                return;
            }
        }
    }

    public final void onAdClicked(MaxAd maxad) {
    }

    /**
     * Display failures draw on the same counter as load failures. After two failed loads, one
     * failed display takes it to 3, and later failures post nothing until onAdLoaded resets it.
     */
    public final void onAdDisplayFailed(MaxAd maxad, MaxError maxerror) {
        if (this.activity != null && !this.activity.isFinishing()) {
            InterstitialAdManager interstitialadmanager = (InterstitialAdManager) this.manager;
            interstitialadmanager.adShowing = false;
            if (interstitialadmanager.retryCount < 3) {
                interstitialadmanager.retryCount++;
                interstitialadmanager.handler.postDelayed(new FullscreenAdTask(this, this.activity, this.adUnitType, this.autoReload, this.adUnitId, 1), 8000L);
            }
        }
    }
}
