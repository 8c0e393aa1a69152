package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public final class Interstitial {
    private static InterstitialListener listener;

    private Interstitial() {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }
}
