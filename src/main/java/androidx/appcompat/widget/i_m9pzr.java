package androidx.appcompat.widget;

import app.callback3.RequestState;

/**
 * Delivers a request's failure to its error callback on the thread it is posted to.
 */
public final class i_m9pzr implements Runnable {
    public final Exception exception;
    public final RequestState request;
    public final int statusCode;
    public final int kind;

    public i_m9pzr(Exception exception, RequestState request, int statusCode, int kind) {
        this.exception = exception;
        this.request = request;
        this.statusCode = statusCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.errorCallback.onError(statusCode, exception);
    }
}
