package com.yandex.mobile.ads.banner;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class BannerAdView {
    private BannerAdEventListener listener;

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
