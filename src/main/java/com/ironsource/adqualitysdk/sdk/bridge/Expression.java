package com.ironsource.adqualitysdk.sdk.bridge;

// An expression of a server script, evaluated in a scope for a script run.
public abstract class Expression {
    private final Token token;

    protected Expression(Token token) {
        this.token = token;
    }

    public final ValueWrapper evaluate(Environment2 environment, CallbackRequest callbackRequest) {
        return onEvaluate(environment, callbackRequest);
    }

    public abstract ValueWrapper onEvaluate(Environment2 environment, CallbackRequest callbackRequest);

    final Token getToken() {
        return token;
    }
}
