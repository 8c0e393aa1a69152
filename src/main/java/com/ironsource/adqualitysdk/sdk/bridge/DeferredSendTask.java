/*
 * When the start task's shouldSend flag is set, registers a new RequestStarter on the manager's
 * event sink under the start task's event name; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredSendTask extends Task2 {
    final StartTask startTask;

    public DeferredSendTask(StartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public final void run() {
        if (startTask.shouldSend) {
            String eventName = startTask.eventName;
            EventSink sink = AdQualityManager.getEventSink(startTask.manager);
            sink.register(eventName, new RequestStarter(this));
        }
    }
}
