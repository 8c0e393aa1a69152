package com.monetization.ads.base.model.reward;

// Stand-in for the Yandex Mobile Ads SDK, not served: only what the ad-quality bridge uses.
public class RewardData {
}
