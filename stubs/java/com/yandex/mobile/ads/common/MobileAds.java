package com.yandex.mobile.ads.common;

// Stand-in for com.yandex.mobile.ads.common.MobileAds (Yandex Mobile Ads SDK), not served: only what the ad-quality bridge uses.
public final class MobileAds {
    private MobileAds() {
    }

    public static String getLibraryVersion() {
        return "0.0.0";
    }
}
