package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Stand-in for IronSource's (LevelPlay) mediation SDK, which isn't used from the registry: a load
 * reports a loaded, empty interstitial to the listener the code set; a shown interstitial reports
 * opened, shown and then closed. No ad server is reached.
 */
public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static AdInfo interstitial;

    public static void init(Context context, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitial = new AdInfo();
        if (interstitialListener != null) {
            interstitialListener.onAdReady(interstitial);
        }
    }

    public static boolean isInterstitialReady() {
        return interstitial != null;
    }

    public static void showInterstitial(String placementName) {
        AdInfo shown = interstitial;
        if (shown == null) {
            return;
        }
        interstitial = null;
        if (interstitialListener != null) {
            interstitialListener.onAdOpened(shown);
            interstitialListener.onAdShowSucceeded(shown);
            interstitialListener.onAdClosed(shown);
        }
    }
}
