package com.ogury.ad.interstitial.ui;

// Stand-in for the Ogury SDK, not served: only what the ad-quality bridge uses.
public class InterstitialActivity {
}
