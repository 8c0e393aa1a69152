package app.media2;

import api.ApiResponse;

/**
 * 请求回调接口
 */
public interface RequestCallback {
    void onSuccess(ApiResponse response);

    /**
     * Receives the exception that ended the request, in place of a response.
     */
    void onFailure(Exception e);
}
