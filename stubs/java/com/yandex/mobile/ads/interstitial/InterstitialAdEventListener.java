package com.yandex.mobile.ads.interstitial;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public interface InterstitialAdEventListener {
}
