package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// One run of a network's server script: its node, its registry and options, its scope and the listeners of its
// replies. The script's handlers come from the parser, which builds none here, so a dispatched event runs nothing.
public final class CallbackRequest {
    private final HandlerRegistry registry;
    private final AdBridgeBase options;
    private final Node node;
    private final Environment2 scope = new Environment2(null);
    private final JSONObject params = new JSONObject();
    private final List<JsonListener> listeners = new ArrayList<>();

    CallbackRequest(HandlerRegistry registry, DataStore storage, AdBridgeBase options, Node node, NodeRegistry.Scope root) {
        this.registry = registry;
        this.options = options;
        this.node = node;
    }

    static void dispatch(CallbackRequest request, String event, boolean before, boolean after, List params) {
    }

    // Runs a task on the main thread or on the worker.
    static void schedule(CallbackRequest request, Task2 task, boolean onMainThread) {
        if (onMainThread) {
            MainThreadPoster.postToMainThread(task);
        } else {
            MainThreadPoster.postToWorker(task);
        }
    }

    // Whether the activity is one of those named (all are, when none is named).
    static boolean isEligible(Activity activity, List<String> names) {
        return names == null || names.isEmpty() || names.contains(activity.getClass().getName());
    }

    static Environment2 getContext(CallbackRequest request) {
        return request.scope;
    }

    final void dispatch(String event, List<Object> params) {
        dispatch(this, event, false, false, params);
    }

    final String getTag() {
        return node.getName();
    }

    final Node getNode() {
        return node;
    }

    final HandlerRegistry getData() {
        return registry;
    }

    final AdBridgeBase getOptions() {
        return options;
    }

    final Context getContext() {
        return registry.getContext();
    }

    final JSONObject getParamsJson() {
        return params;
    }

    final synchronized void addListener(JsonListener listener) {
        listeners.add(listener);
    }

    // Hands a reply to each listener of the run.
    final void respond(String id, JSONObject data) {
        List<JsonListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (JsonListener listener : copy) {
            listener.invoke(id, data);
        }
    }

    final synchronized void release() {
        listeners.clear();
    }
}
