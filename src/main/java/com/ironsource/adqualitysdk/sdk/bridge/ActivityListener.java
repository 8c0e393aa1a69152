package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

// Follows the app's activities, and is told when an activity's tracked views are detached or hidden.
interface ActivityListener extends Application.ActivityLifecycleCallbacks {
    void forwardActivityDetached(Activity activity);

    void forwardActivityHidden(Activity activity);
}
