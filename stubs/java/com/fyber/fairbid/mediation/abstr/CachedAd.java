package com.fyber.fairbid.mediation.abstr;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class CachedAd {
}
