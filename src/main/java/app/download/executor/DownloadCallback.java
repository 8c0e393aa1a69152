package app.download.executor;

import app.api.ApiResponse;

/**
 * Reports how a download ended: either a response or an exception.
 */
public interface DownloadCallback {
    void onSuccess2(ApiResponse response);

    void onFailure(Exception e);
}
