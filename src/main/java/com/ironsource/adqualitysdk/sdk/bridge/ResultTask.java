/*
 * Task that, when executed, hands its stored ServerResponse to the listener's onResponse
 * unchanged, with no status text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends Task2 {
    private ResponseListener listener;
    private ServerResponse response;

    public ResultTask(ResponseListener responseListener, ServerResponse serverResponse) {
        this.listener = responseListener;
        this.response = serverResponse;
    }

    @Override
    public final void execute() throws Exception {
        listener.onResponse(response);
    }
}
