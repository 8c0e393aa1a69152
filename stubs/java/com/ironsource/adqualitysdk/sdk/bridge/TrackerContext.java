package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's context of its activity trackers (the SDK isn't served; none is made here).
final class TrackerContext {
}
