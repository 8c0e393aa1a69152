package com.fyber.fairbid.ads;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class ShowOptions {
}
