package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class Placement {
    private String name;
    private Constants.AdType adType;

    public String getName() {
        return name;
    }

    public Constants.AdType getAdType() {
        return adType;
    }
}
