package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The SDK's event bus: scripts and tasks dispatch named events, listeners registered under a name run on the
// worker thread when it is dispatched. Revenue events go to the reporter.
final class EventSink {
    private final Map<String, List<Runnable>> handlers = new HashMap<>();
    private final AdReporter reporter;
    private final AdQualityState settings;

    EventSink(AdReporter reporter, AdQualityState settings) {
        this.reporter = reporter;
        this.settings = settings;
    }

    public final synchronized void register(String event, Runnable handler) {
        List<Runnable> list = handlers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(event, list);
        }
        list.add(handler);
    }

    public final void dispatch(String event, List<?> data) {
        List<Runnable> list;
        synchronized (this) {
            List<Runnable> registered = handlers.get(event);
            list = registered != null ? new ArrayList<>(registered) : new ArrayList<Runnable>();
        }
        Handler worker = MainThreadPoster.getWorkerHandler();
        for (Runnable handler : list) {
            worker.post(handler);
        }
    }

    // Paused while the SDK's config pauses it.
    public final boolean isPaused() {
        return settings.isPaused();
    }

    // Runs the task on the worker thread that also sends the data.
    public final void postDataSync(Runnable task) {
        MainThreadPoster.getWorkerHandler().post(task);
    }

    public static void postRevenue(EventSink sink, JSONObject payload) {
        if (sink.reporter != null) {
            sink.reporter.send(JsonKeys.EVENT_TYPE_INTERNAL_EVENT, payload);
        }
    }
}
