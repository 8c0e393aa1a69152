package com.fyber.fairbid.mediation.adapter;

// Stand-in for the Fyber FairBid SDK, not served: only what the ad-quality bridge uses.
public class AdapterPool {
}
