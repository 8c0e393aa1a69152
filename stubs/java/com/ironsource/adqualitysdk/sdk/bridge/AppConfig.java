package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's app config from its server (the SDK isn't served; none is loaded here).
final class AppConfig {
}
