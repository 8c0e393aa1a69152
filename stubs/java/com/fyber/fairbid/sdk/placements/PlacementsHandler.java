package com.fyber.fairbid.sdk.placements;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class PlacementsHandler {
}
