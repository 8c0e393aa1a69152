package com.yandex.mobile.ads.common;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public interface VideoEventListener {
}
