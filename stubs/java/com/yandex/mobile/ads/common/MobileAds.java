package com.yandex.mobile.ads.common;

// Stand-in for com.yandex.mobile.ads.common.MobileAds (Yandex Mobile Ads SDK), not served: the ad-quality bridge only names the class.
public final class MobileAds {
    private MobileAds() {
    }
}
