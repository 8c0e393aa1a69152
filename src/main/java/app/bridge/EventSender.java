package app.bridge;

import app.callback3.RequestState;
import app.callback3.ValueCallback;
import app.network.RequestClient;

/**
 * One request to the server, made by TaggedDelegate.newTagged: method 0 is a GET with the
 * attributes as query, 1 a form POST. The caller fills in state, then calls send().
 */
public final class EventSender {
    public final int method;
    public int kind;
    public Object context;
    public final RequestState state = new RequestState();

    public EventSender(int method) {
        this.method = method;
    }

    /**
     * The merged kinds (callers pass 11, 16, 25, 26, 27): context is what the kind acts on; such
     * an instance is no request (method -1).
     */
    public EventSender(Object context, int kind) {
        this.method = -1;
        this.kind = kind;
        this.context = context;
    }

    /**
     * The reply is parsed by fastjson into type and handed to callback.
     */
    public void toClassObserver(Class type, ValueCallback callback) {
        state.type = type;
        state.valueCallback = callback;
    }

    public void send() {
        RequestClient.INSTANCE.send(state, method);
    }
}
