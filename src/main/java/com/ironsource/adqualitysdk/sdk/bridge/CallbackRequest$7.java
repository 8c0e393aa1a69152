/*
 * Task that, when run, hands its wrapped task to MainThreadPoster.postToWorker rather than running
 * it directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackRequest$7 extends Task2 {
    private Task2 task;

    public CallbackRequest$7(Task2 in1) {
        task = in1;
    }

    @Override
    public final void run() {
        MainThreadPoster.postToWorker(task);
    }
}
