package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public final class Rewarded {
    private static RewardedListener listener;

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
