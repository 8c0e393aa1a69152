package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' request, which isn't served: it carries nothing.
 */
public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
