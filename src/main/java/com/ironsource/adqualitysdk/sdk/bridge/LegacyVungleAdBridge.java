package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Bridge of a network the SDK only reports by name and version: scripts have no calls or classes on it.
final class LegacyVungleAdBridge extends AdBridgeBase {
    LegacyVungleAdBridge(String name) {
        super(name);
    }

    @Override
    public final Map<String, Invoker> getHandlers() {
        return new HashMap<>();
    }

    @Override
    public final Class<?> findClass(String key) {
        return null;
    }
}
