package com.ironsource.adqualitysdk.sdk.bridge;

// Stand-in for the ad-quality SDK's chain of network configs (the SDK isn't served): a config and the one it
// inherits from.
final class Node {
    private final NetworkConfig config;
    private final Node parent;

    Node(NetworkConfig config, Node parent) {
        this.config = config;
        this.parent = parent;
    }

    final String getName() {
        return config.getName();
    }
}
