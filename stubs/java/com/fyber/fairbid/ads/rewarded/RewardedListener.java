package com.fyber.fairbid.ads.rewarded;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public interface RewardedListener {
}
