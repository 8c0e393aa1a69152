package com.ogury.ad;

// Stand-in for the Ogury SDK, not served: only what the ad-quality bridge uses.
public class OguryInterstitialAd {
    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }
}
