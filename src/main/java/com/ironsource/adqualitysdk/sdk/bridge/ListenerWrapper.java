package com.ironsource.adqualitysdk.sdk.bridge;

// Wraps the listener a view or player had, so the SDK sees its events and still hands them on.
abstract class ListenerWrapper<L> {
    private final L listener;

    ListenerWrapper(L listener) {
        this.listener = listener;
    }

    final L getListener() {
        return listener;
    }
}
