package com.fyber.inneractive.sdk.external;

// Stand-in for com.fyber.inneractive.sdk.external.InneractiveAdManager (Fyber Inneractive SDK), not served: the ad-quality bridge only names the class.
public final class InneractiveAdManager {
    private InneractiveAdManager() {
    }
}
