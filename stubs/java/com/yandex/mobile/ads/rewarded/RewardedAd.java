package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class RewardedAd {
    private AdInfo info;
    private RewardedAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
