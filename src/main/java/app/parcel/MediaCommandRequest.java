/*
 * Builds and sends one of three JSON media commands, chosen by type. Type 0 sends QUEUE_GET_ITEMS
 * with int item ids. Type 1 sends SEEK using a StateKey. Any other type sends EDIT_TRACKS_INFO
 * with long track ids. Each branch takes a fresh request id from the client's MediaChannel, sends
 * the message, and then registers the inherited callback in a tracker under that id. The int[]
 * constructor always uses type 0 with notifyListeners true, while the general constructor passes
 * false.
 */
package app.parcel;

import app.bridge.EventSender;
import app.channel.MediaChannel;
import app.channel.MediaRequestException;
import app.holder.MultiHolder;
import cast.client.StateKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaCommandRequest extends BaseMediaRequest {
    public final int type;
    public final MediaClient channel2;
    /**
     * The payload must match type: int[] for 0, StateKey for 1, and long[] otherwise. A mismatch
     * fails with ClassCastException at the cast.
     */
    public final Object payload;

    public MediaCommandRequest(MediaClient channel, Object o, int i) {
        super(channel, false);
        this.type = i;
        this.channel2 = channel;
        this.payload = o;
    }

    @Override
    public final void executeRequest() throws MediaRequestException {
        switch (this.type) {
            case 0:
                MediaChannel session = channel2.mediaChannel;
                EventSender callback = this.callback;
                int[] ids = (int[]) this.payload;
                session.getClass();
                JSONObject object = new JSONObject();
                // The id is taken once and reused as the JSON requestId, the sendMessage argument
                // and the tracker key, so the reply can be matched back.
                long requestId = session.nextRequestId();
                try {
                    object.put("requestId", requestId);
                    object.put("type", "QUEUE_GET_ITEMS");
                    object.put("mediaSessionId", session.getMediaSessionId());
                    JSONArray array = new JSONArray();
                    for (int i : ids) {
                        array.put(i);
                    }
                    object.put("itemIds", array);
                } catch (JSONException e) {}
                session.sendMessage(requestId, object.toString());
                // Registration happens after sending, in requestTracker for item queries.
                session.requestTracker.track(requestId, callback);
                return;
            case 1:
                MediaChannel session2 = channel2.mediaChannel;
                EventSender callback2 = this.callback;
                session2.getClass();
                JSONObject object2 = new JSONObject();
                long requestId2 = session2.nextRequestId();
                StateKey state = (StateKey) this.payload;
                long position;
                // An active state replaces the position with the constant below. Otherwise
                // sequenceNumber is used as the position in milliseconds.
                if (state.active) {
                    // far-future position used in place of the requested one
                    position = 4294967296000L;
                } else {
                    position = state.sequenceNumber;
                }
                try {
                    object2.put("requestId", requestId2);
                    object2.put("type", "SEEK");
                    object2.put("mediaSessionId", session2.getMediaSessionId());
                    // The protocol field is in seconds. For example, a sequenceNumber of 12500
                    // gives a currentTime of 12.5.
                    object2.put("currentTime", position / 1000.0);
                } catch (JSONException e) {}
                session2.sendMessage(requestId2, object2.toString());
                // The chosen millisecond position is stored on the session once the message is
                // sent.
                session2.position = position;
                // Seek replies are tracked in seekTracker through a MultiHolder that wraps the
                // session, 9 and the callback, not through the bare callback.
                MultiHolder holder = new MultiHolder(session2, 9, callback2);
                session2.seekTracker.track(requestId2, holder);
                return;
            default:
                MediaChannel session3 = channel2.mediaChannel;
                EventSender callback3 = this.callback;
                session3.getClass();
                long[] trackIds = (long[]) this.payload;
                JSONObject object3 = new JSONObject();
                long requestId3 = session3.nextRequestId();
                try {
                    object3.put("requestId", requestId3);
                    object3.put("type", "EDIT_TRACKS_INFO");
                    object3.put("mediaSessionId", session3.getMediaSessionId());
                    JSONArray array = new JSONArray();
                    // Values are put by index so array order matches trackIds; for example, {3, 7}
                    // becomes [3,7].
                    for (int i = 0; i < trackIds.length; i++) {
                        array.put(i, trackIds[i]);
                    }
                    object3.put("activeTrackIds", array);
                } catch (JSONException e) {}
                session3.sendMessage(requestId3, object3.toString());
                session3.tracksTracker.track(requestId3, callback3);
                return;
        }
    }

    public MediaCommandRequest(MediaClient channel, int[] is) {
        // Passing true makes execute skip the onCancel broadcast for queue item requests.
        super(channel, true);
        this.type = 0;
        this.channel2 = channel;
        this.payload = is;
    }
}
