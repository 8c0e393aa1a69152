package io.presage.interstitial;

// Stand-in for the Ogury Presage SDK (io.presage), not served: only what the ad-quality bridge uses.
public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
