/*
 * When the storage operation reports that it is done, asks the init task's manager to retry
 * initialization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitRetryCallback implements AsyncStorage.DoneCallback {
    private InitTask outer;

    public InitRetryCallback(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onDone() {
        AdQualityManager.retryInit(outer.manager);
    }
}
