package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

// A scope of a script run: a block's scope lies inside the scope it runs in; a provider's arguments get a scope
// of their own inside the outermost one.
public final class Environment2 {
    private final Environment2 parent;
    private final Map<String, Object> variables;

    public Environment2(Environment2 parent) {
        this(null, parent);
    }

    public Environment2(Map<String, Object> variables, Environment2 parent) {
        this.variables = variables;
        this.parent = parent;
    }

    // The outermost scope.
    public final Environment2 getValue() {
        return parent == null ? this : parent.getValue();
    }
}
