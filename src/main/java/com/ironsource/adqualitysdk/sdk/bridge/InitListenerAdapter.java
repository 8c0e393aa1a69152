/*
 * Maps the public init listener interface onto the manager of the enclosing init task: a failure
 * passes its error and message to notifyInitFailed, and a success calls notifyInitSuccess.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerAdapter implements ISAdQualityInitListener {
    private InitTask outer;

    public InitListenerAdapter(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        AdQualityManager.notifyInitFailed(outer.manager, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualityManager.notifyInitSuccess(outer.manager);
    }
}
