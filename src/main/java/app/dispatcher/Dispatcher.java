package app.dispatcher;

import app.request.Request;

/**
 * Carries out requests and hands on events, each posted as a TaskRunnable (kinds 12 and 13).
 */
public interface Dispatcher {
    void dispatch(Request request);

    void dispatchEvent(Event event);
}
