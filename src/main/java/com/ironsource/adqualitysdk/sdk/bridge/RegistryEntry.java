package com.ironsource.adqualitysdk.sdk.bridge;

// A named entry of EntryManager. The SDK's loading of entries is not here: an entry holds no value, is never busy,
// and its load, result and event requests have nothing to report.
final class RegistryEntry {
    // Told when an entry has loaded.
    interface LoadCallback {
    }

    // Told of an entry's result.
    interface ResultCallback {
    }

    private final String name;
    private String value;
    private boolean busy;

    RegistryEntry(String name) {
        this.name = name;
    }

    final boolean isBusy() {
        return busy;
    }

    final String getValue() {
        return value;
    }

    final void load(LoadCallback callback) {
    }

    final void requestResult(ResultCallback callback) {
    }

    final void sendEvents(HandlerRegistry registry) {
    }
}
