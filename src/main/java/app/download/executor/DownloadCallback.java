/*
 * Callback contract reporting either a completed HTTP response or a failure exception.
 */
package app.download.executor;

import okhttp3.Response;

public interface DownloadCallback {
    void onSuccess2(Response response);

    void onFailure(Exception e);
}
