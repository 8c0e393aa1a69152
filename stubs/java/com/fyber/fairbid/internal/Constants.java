package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public final class Constants {
    private Constants() {
    }

    public enum AdType {
        UNKNOWN, BANNER, REWARDED, INTERSTITIAL;

        public PlacementType getPlacementType() {
            return null;
        }
    }
}
