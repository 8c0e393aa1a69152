package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class InterstitialAd {
    private AdInfo info;
    private InterstitialAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }
}
