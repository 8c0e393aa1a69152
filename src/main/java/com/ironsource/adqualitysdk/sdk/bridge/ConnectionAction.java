/*
 * Holds a pending request and, when run, detaches itself from the request manager's connectivity
 * receiver and then resubmits the stored listener and provider through RequestManager.fetchFor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectionAction implements Action {
    private RequestTask requestTask;
    private ResponseListener responseListener;
    private RequestManager.ResponseProvider responseProvider;

    public ConnectionAction(RequestTask requestManager, ResponseListener responseListener, RequestManager.ResponseProvider responseProvider) {
        this.requestTask = requestManager;
        this.responseListener = responseListener;
        this.responseProvider = responseProvider;
    }

    @Override
    public final void run() {
        // Removal comes before the fetch, so a single run uses up this registration before the
        // request is passed on.
        RequestManager.networkOf(requestTask.requestManager).removeListener(ConnectionAction.this);
        RequestManager.fetchFor(requestTask.requestManager, responseListener, responseProvider);
    }
}
