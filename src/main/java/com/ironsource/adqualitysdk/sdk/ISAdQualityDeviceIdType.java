package com.ironsource.adqualitysdk.sdk;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
public enum ISAdQualityDeviceIdType {
}
