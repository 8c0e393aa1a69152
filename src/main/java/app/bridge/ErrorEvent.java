package app.bridge;

import app.request.RequestArgs;

/**
 * A failed info request of the video proxy cache (message 1 of ListenerRegistry's handler): the
 * request and the failure's message.
 */
public final class ErrorEvent {
    public final RequestArgs request;
    public final String message;

    public ErrorEvent(RequestArgs request, String message) {
        this.request = request;
        this.message = message;
    }
}
