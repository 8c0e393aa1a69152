/*
 * Keeps a receiver's context and intent until MainThreadPoster runs it. It then passes the
 * receiver's config, environment, request and stored args to ReceiverForwarder.dispatch, so the
 * posted path sees the same arguments as the inline path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends Task2 {

    private ReceiverForwarder receiver;
    private Context context;
    private Intent intent;


    public ReceiverTask(ReceiverForwarder receiverForwarder, Context context, Intent intent) {
        super();
        this.receiver = receiverForwarder;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ReceiverForwarder receiverForwarder = this.receiver;
        ReceiverForwarder.dispatch(receiverForwarder, receiverForwarder.config, receiverForwarder.env, receiverForwarder.request, receiverForwarder.args, this.context, this.intent);
    }
}
