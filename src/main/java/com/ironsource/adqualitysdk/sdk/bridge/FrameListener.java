package com.ironsource.adqualitysdk.sdk.bridge;

// Told when the app comes to the foreground and when it goes to the background.
interface FrameListener {
    void onForeground();

    void onBackground();
}
