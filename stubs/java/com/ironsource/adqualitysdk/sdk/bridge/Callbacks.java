package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's JavaScript bridge callbacks (the SDK isn't served): the bridge's callback that a
// page's call is reported with.
final class Callbacks {
    interface Callback {
    }
}
