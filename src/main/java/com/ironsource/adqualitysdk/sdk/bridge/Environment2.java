package com.ironsource.adqualitysdk.sdk.bridge;

// A scope of a script run: a block's scope lies inside the scope it runs in.
public final class Environment2 {
    private final Environment2 parent;

    public Environment2(Environment2 parent) {
        this.parent = parent;
    }
}
