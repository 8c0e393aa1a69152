package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Stand-in for the ad-quality SDK's activity start/stop observer (the SDK isn't served).
interface ActivityLifecycleObserver {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
