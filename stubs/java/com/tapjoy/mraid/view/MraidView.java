package com.tapjoy.mraid.view;

// Stand-in for the Tapjoy SDK (com.tapjoy), not served: only what the ad-quality bridge uses.
public class MraidView {
}
