package com.yandex.mobile.ads.common;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class AdInfo {
    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }
}
