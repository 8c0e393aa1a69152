package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's script-side reporter (the SDK isn't served; the scripts call none of it here).
final class Reporter {
}
