package com.fyber.fairbid.common.lifecycle;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class EventStream {
}
