package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's deferred settings load (the SDK isn't served; nothing here creates one): the
// two settings it captured, applied to their owner when the load runs.
final class SettingsLoader {
    interface Owner {
        void applySettings(Object first, Object second, boolean notify);
    }

    final Owner outer;
    final Object capturedFirst;
    final Object capturedSecond;

    SettingsLoader(Owner outer, Object first, Object second) {
        this.outer = outer;
        this.capturedFirst = first;
        this.capturedSecond = second;
    }
}
