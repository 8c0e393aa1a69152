package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's script-run storage (the SDK isn't served; the runs here keep nothing in it).
final class DataStore {
}
