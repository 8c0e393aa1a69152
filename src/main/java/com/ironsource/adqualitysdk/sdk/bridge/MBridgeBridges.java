package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Bridges of Mintegral's two SDKs, which the SDK only reports by name and version: scripts have no calls or classes on them.
final class MBridgeBridges {
    private MBridgeBridges() {
    }

    static final class MBridgeBridge extends AdBridgeBase {
        MBridgeBridge(String name) {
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

    static final class MIntegralBridge extends AdBridgeBase {
        MIntegralBridge(String name) {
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
}
