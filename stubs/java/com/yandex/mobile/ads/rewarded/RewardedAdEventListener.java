package com.yandex.mobile.ads.rewarded;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public interface RewardedAdEventListener {
}
