package com.yandex.mobile.ads.banner;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public interface BannerAdEventListener {
}
