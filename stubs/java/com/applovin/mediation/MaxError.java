package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's error, which isn't served: a message only.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
