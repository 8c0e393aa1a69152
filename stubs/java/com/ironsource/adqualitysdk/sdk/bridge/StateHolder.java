package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's holder of a state handed to its scripts (the SDK isn't served).
final class StateHolder {
    private final Object state;

    StateHolder(Object state) {
        this.state = state;
    }

    final Object getState() {
        return state;
    }
}
