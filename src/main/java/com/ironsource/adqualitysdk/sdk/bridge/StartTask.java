package com.ironsource.adqualitysdk.sdk.bridge;

// The session report of a start: sent when the named event comes, for the given session, flushed when notifyDone.
final class StartTask {
    final AdQualityManager manager;
    final boolean shouldSend;
    final String eventName;
    final boolean hasSession;
    final String sessionId;
    final boolean notifyDone;

    StartTask(AdQualityManager manager, boolean shouldSend, String eventName, boolean hasSession, String sessionId,
              boolean notifyDone) {
        this.manager = manager;
        this.shouldSend = shouldSend;
        this.eventName = eventName;
        this.hasSession = hasSession;
        this.sessionId = sessionId;
        this.notifyDone = notifyDone;
    }
}
