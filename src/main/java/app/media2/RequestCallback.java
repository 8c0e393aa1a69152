/*
 * Reports an OkHttp request's outcome: the response on success, otherwise the exception.
 */
package app.media2;

import okhttp3.Response;

/**
 * 请求回调接口
 */
public interface RequestCallback {
    void onSuccess(Response response);

    void onFailure(Exception e);
}
