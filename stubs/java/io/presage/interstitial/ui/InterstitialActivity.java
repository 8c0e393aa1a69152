package io.presage.interstitial.ui;

// Stand-in for the Ogury Presage SDK (io.presage), not served: only what the ad-quality bridge uses.
public class InterstitialActivity {
}
