package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ad-quality SDK's store of the server's network configs (the SDK isn't served, and no config
// comes from its server here): no configs, no keys, and a root scope under which the runs register by name.
final class NodeRegistry {
    private final Map<String, NetworkConfig> nodes = new HashMap<>();
    private final Scope root = new Scope();

    // Named entries, and the scope of their children.
    static final class Scope {
        private final Map<String, Object> entries = new HashMap<>();
        private Scope children;

        final synchronized void register(String name, Object entry) {
            entries.put(name, entry);
        }

        final synchronized Scope getChildren() {
            if (children == null) {
                children = new Scope();
            }
            return children;
        }
    }

    final Map<String, NetworkConfig> getNodes() {
        return nodes;
    }

    final Scope getRoot() {
        return root;
    }

    final AppConfig loadConfig() {
        return null;
    }

    final String getHost() {
        return null;
    }

    final String getSecret() {
        return null;
    }

    final String getId() {
        return null;
    }

    final String getKey() {
        return null;
    }

    final String getName() {
        return null;
    }

    final String resolve(String token) {
        return null;
    }
}
