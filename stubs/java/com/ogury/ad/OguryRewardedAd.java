package com.ogury.ad;

// Stand-in for the Ogury SDK, not served: only what the ad-quality bridge uses.
public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }
}
