package com.yandex.mobile.ads.rewarded;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class Reward {
    private int amount;
    private String type;

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
