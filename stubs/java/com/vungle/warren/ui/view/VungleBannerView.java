package com.vungle.warren.ui.view;

// Stand-in for the Vungle SDK 6 (com.vungle.warren), not served: only what the ad-quality bridge uses.
public class VungleBannerView {
}
