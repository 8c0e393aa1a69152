package com.ironsource.adqualitysdk.sdk.bridge;

// Gets one server response for a listener: waits for the network if it is down, then hands the listener the
// response, or the response and its failure.
final class RequestTask extends Task2 {
    final RequestManager requestManager;
    private final ResponseListener listener;
    private final RequestManager.ResponseProvider provider;

    RequestTask(RequestManager requestManager, ResponseListener listener, RequestManager.ResponseProvider provider) {
        this.requestManager = requestManager;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final void execute() throws Exception {
        ConnectivityReceiver network = RequestManager.networkOf(requestManager);
        if (!network.isConnected()) {
            network.addListener(new ConnectionAction(this, listener, provider));
            return;
        }
        ServerResponse response = provider.getResponse();
        int code = response != null && response.getStatus() != null ? response.getStatus().getCode() : -1;
        if (code >= 200 && code < 300) {
            MainThreadPoster.postToMainThread(new ResultTask(listener, response));
        } else {
            MainThreadPoster.postToMainThread(new ResponseTask(response, listener));
        }
    }
}
