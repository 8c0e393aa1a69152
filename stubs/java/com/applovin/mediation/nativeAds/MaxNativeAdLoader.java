package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for AppLovin MAX's native ad loader, which isn't served: a load reports a loaded, empty
 * ad in the given view to the listener the code set. No ad server is reached.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        if (listener != null) {
            listener.onNativeAdLoaded(nativeAdView, new MaxAd(adUnitId));
        }
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
