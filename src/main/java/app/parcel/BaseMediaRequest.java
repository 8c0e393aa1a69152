/*
 * Abstract pending result that sends one media request through a MediaClient. Subclasses put the
 * actual send in executeRequest. Callers start it with execute, which may first broadcast onCancel
 * to the client's callbacks and then runs executeRequest while holding the client's lock. If
 * executeRequest throws MediaRequestException, the request completes itself with a failure result
 * instead of waiting for a reply.
 */
package app.parcel;

import app.channel.MediaRequestException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaRequest extends BasePendingResult {
    public final MediaClient channel;
    public final boolean notifyListeners;
    public final app.bridge.EventSender callback;

    public BaseMediaRequest(MediaClient channel, boolean notifyListeners) {
        super();
        this.channel = channel;
        this.notifyListeners = notifyListeners;
        // Subclasses register this sender with a tracker, keyed by request id, so a later reply
        // can reach this result.
        this.callback = new app.bridge.EventSender(this, 11);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Failures produced by the base class are wrapped as a StatusResult in mode 2.
        return new StatusResult(status, 2);
    }

    public final void execute() {
        if (!this.notifyListeners) {
            // Each registered callback gets onCancel only when notifyListeners is false. Iterating
            // a CopyOnWriteArrayList walks a snapshot, so callbacks added meanwhile do not disturb
            // the loop.
            for (MediaClientCallback observer : (CopyOnWriteArrayList<MediaClientCallback>) channel.callbacks) {
                observer.onCancel();
            }
            for (AppInstance app : (CopyOnWriteArrayList<AppInstance>) channel.listeners) {
                app.getClass();
            }
        }
        try {
            // Holding channel.lock keeps executeRequest from overlapping any other code that
            // synchronizes on the same lock.
            synchronized (channel.lock) {
                executeRequest();
                return;
            }
        } catch (MediaRequestException e) {
            // The result is set directly, with status code 2100 in mode 2, so anyone waiting on
            // this pending result gets an answer.
            Status status = new Status(2100, null, null, null);
            setResult(new StatusResult(status, 2));
            return;
        }
    }

    public abstract void executeRequest() throws MediaRequestException;
}
