package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' error, which isn't served: a message only.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
