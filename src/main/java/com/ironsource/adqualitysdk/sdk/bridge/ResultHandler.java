package com.ironsource.adqualitysdk.sdk.bridge;

// A statement of a server script, executed in a scope for a script run. Its result tells an enclosing block
// whether to return, break or continue.
public abstract class ResultHandler {
    public abstract ValueWrapper execute(Environment2 environment, CallbackRequest callbackRequest);
}
