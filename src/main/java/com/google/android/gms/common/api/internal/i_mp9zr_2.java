package com.google.android.gms.common.api.internal;

/**
 * The app's merged code in Play Services' package: an HTTP reply, its status code and body, as
 * app.media3.ProxyRequest.fetchUrl returns it.
 */
public final class i_mp9zr_2 {
    public final int code;
    public final String body;

    public i_mp9zr_2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
