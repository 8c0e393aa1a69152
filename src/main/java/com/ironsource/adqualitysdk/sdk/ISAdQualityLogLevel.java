package com.ironsource.adqualitysdk.sdk;

// Public API type of the ad-quality SDK, written from the bridge code that uses it.
public enum ISAdQualityLogLevel {
    VERBOSE, DEBUG, INFO, ERROR;

    // A message of the given level is printed when it is at least this level.
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() >= ordinal();
    }
}
