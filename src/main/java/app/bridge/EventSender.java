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
    public final RequestState state = new RequestState();

    public EventSender(int method) {
        this.method = method;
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
