package com.ironsource.adqualitysdk.sdk.bridge;

// Run when the network connects.
interface Action {
    void run();
}
