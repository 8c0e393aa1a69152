package com.five_corp.ad;

// Stand-in for the Five ad SDK (com.five_corp.ad), not served: only what the ad-quality bridge uses.
public interface FiveAdVideoRewardEventListener {
}
