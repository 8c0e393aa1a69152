package app.mapper;

import app.callback3.ErrorCallback;

/**
 * Error callback of requests whose failure needs no answer, chosen by kind (15: deleting a short
 * drama from the rank list, 24: deleting a video from the search results).
 */
public final class ResponseMapper implements ErrorCallback {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(int code, Exception e) {
        e.printStackTrace();
    }
}
