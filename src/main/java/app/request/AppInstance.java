package app.request;

import app.callback3.ErrorCallback;

/**
 * Error callback of requests whose failure needs no answer, chosen by type. Type 21: the splash's
 * types request (/video/types or /short/types); the filter pages then fall back to the cached or
 * bundled types.
 */
public final class AppInstance implements ErrorCallback {
    public final int type;

    public AppInstance(int type) {
        this.type = type;
    }

    @Override
    public void onError(int code, Exception e) {
        e.printStackTrace();
    }
}
