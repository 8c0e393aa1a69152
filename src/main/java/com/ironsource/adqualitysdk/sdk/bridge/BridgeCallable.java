package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A script-facing object whose calls are looked up by name.
interface BridgeCallable {
    Object dispatch(String method, List<Object> args, BridgeContext context);
}
