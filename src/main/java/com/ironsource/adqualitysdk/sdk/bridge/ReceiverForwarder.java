/*
 * A broadcast receiver that passes each received intent to a ProviderConfig, with the receiver,
 * context and intent first and the stored list after them. The enabled flag chooses inline
 * execution inside onReceive. Otherwise a ReceiverTask posts the work through MainThreadPoster and
 * later calls dispatch, which builds the identical argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverForwarder extends BroadcastReceiver {

    private boolean enabled;
    final CallbackRequest request;
    final Environment2 env;
    final List args;
    final ProviderConfig config;
    private ListenerBridge bridge;

    public ReceiverForwarder(ListenerBridge listenerBridge, boolean z, ProviderConfig providerConfig, Environment2 environment2, CallbackRequest callbackRequest, List list) {
        this.bridge = listenerBridge;
        this.enabled = z;
        this.config = providerConfig;
        this.env = environment2;
        this.request = callbackRequest;
        this.args = list;
    }

    /**
     * Static and taking every value as a parameter, so that ReceiverTask can run the same merge
     * and execute from outside the receiver.
     */
    public static void dispatch(ReceiverForwarder receiverForwarder, ProviderConfig providerConfig, Environment2 environment2, CallbackRequest callbackRequest, List list, Context context, Intent intent) {
        providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(list, new Object[]{receiverForwarder, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.enabled) {
            this.config.execute(this.env, this.request, ListenerBridge.mergeArgs(this.args, new Object[]{this, context, intent}));
        } else {
            MainThreadPoster.runOnMainThreadNow(new ReceiverTask(this, context, intent));
        }
    }
}
