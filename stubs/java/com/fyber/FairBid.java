package com.fyber;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public final class FairBid {
    private FairBid() {
    }

    public static boolean assertStarted() {
        return false;
    }

    public static final class AdsConfig {
        public String appId;
        public String store;
    }
}
