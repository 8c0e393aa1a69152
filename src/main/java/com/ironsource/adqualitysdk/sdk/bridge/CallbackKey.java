package com.ironsource.adqualitysdk.sdk.bridge;

// A callback that FrameDispatcher runs on each frame while it is registered.
interface CallbackKey {
    void invoke();
}
