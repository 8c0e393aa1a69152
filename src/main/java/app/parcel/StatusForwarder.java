/*
 * Result callback that passes a completed Status on to every RequestListener of the playback
 * state's media channel, tagged with the request id given at construction.
 */
package app.parcel;

import app.channel.RequestListener;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StatusForwarder implements ResultCallback {
    public final MediaPlaybackState state;
    public final long requestId;

    public StatusForwarder(MediaPlaybackState state, long requestId) {
        this.state = state;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Result result) {
        // The callback must receive a Status; any other Result type fails here with
        // ClassCastException.
        Status status = (Status) result;
        // Only a positive i_mrpz9 is forwarded, as onRequestCompleted(requestId, value, null).
        // Zero or negative values notify no one.
        if (status.i_mrpz9 > 0) {
            for (RequestListener listener : (List<RequestListener>) state.channel.mediaChannel.listeners) {
                listener.onRequestCompleted(requestId, status.i_mrpz9, null);
            }
        }
    }
}
