/*
 * Routes ad events along two paths. Named events are queued by postEvent onto the Handler, so
 * dispatch and sendEvent run on that Handler's thread. Tracked events are filtered by trackEvent
 * through a duplicate-key set and a sampling percentage before sending. Both paths first pass the
 * payload through every registered AdEventHandler, merge any returned metadata into the same
 * JSONObject, and then hand it to the AdReporter. Display and close callbacks skip the queue and
 * go straight to the single public listener on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Dispatches ad events to registered handlers, the public listener and the reporter
public final class AdEventDispatcher {
    /**
     * Keys for the two string helpers at the bottom: cipherSeed feeds unscrambleStringTwo and
     * cipherKey feeds unscrambleString.
     */
    private static long cipherSeed = 683389380221567364L;
    /**
     * stateA and stateB are static, so every instance shares them, and most methods rewrite them
     * modulo 128, keeping them in 0..127.
     */
    private static int stateA = 1;
    private static long cipherKey = 3359009654987193310L;
    private static int stateB;
    private ISAdQualityAdListener listener;
    /**
     * Handlers added by addListener; a HashSet ignores a second add of the same handler.
     */
    private Set<AdEventHandler> listeners = new HashSet<>();
    /**
     * Dedup keys built by trackEvent; entries are only ever added, so a key stays blocked for the
     * life of the dispatcher.
     */
    private Set<String> dispatchedKeys = new HashSet<>();
    private AdReporter reporter;
    /**
     * All named events run through this Handler, so they reach the reporter in the order they were
     * posted.
     */
    private Handler handler;

    public AdEventDispatcher(Handler handler, AdReporter reporter) {
        this.reporter = reporter;
        this.handler = handler;
    }

    /**
     * Static entry point that the task queued by postEvent uses to reach the private sendEvent
     * once the Handler runs it.
     */
    public static void dispatch(AdEventDispatcher object, String eventName, JSONObject json) {
        stateA = (stateB + 3) % 128;
        object.sendEvent(eventName, json);
        int step = stateA + 99;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The dispatchN methods differ only in the event name they compute. The JSON is sent to the
     * Handler as is, and sendEvent changes it there later, so callers should not reuse it after
     * this call.
     */
    public void dispatchFirst(final JSONObject json) {
        stateA = (stateB + 21) % 128;
        String A = unscrambleString("", TextUtils.indexOf("", '0', 0, 0) + 15992).intern();
        postEvent(A, json);
        stateA = (stateB + 123) % 128;
    }

    public void dispatchSecond(final JSONObject json) {
        int step = stateA + 17;
        stateB = step % 128;
        String NAME = unscrambleStringTwo("", TextUtils.indexOf("", "", step % 2 != 0 ? 1 : 0)).intern();
        postEvent(NAME, json);
    }

    public void dispatchThird(final JSONObject json) {
        stateA = (stateB + 33) % 128;
        String THIRD = unscrambleStringTwo("", -16777216 - Color.rgb(0, 0, 0)).intern();
        postEvent(THIRD, json);
        stateA = (stateB + 17) % 128;
    }

    public void dispatchFourth(final JSONObject json) {
        stateB = (stateA + 61) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String name = unscrambleString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 50670).intern();
        postEvent(name, json);
        stateB = (stateA + 95) % 128;
    }

    public void onAdDisplayed(final JSONObject json) {
        int step = stateA + 39;
        stateB = step % 128;
        if (step % 2 != 0) {
            json.optInt(EventKeys.AD_TYPE);
            throw null;
        }
        int type = json.optInt(EventKeys.AD_TYPE);
        // The listener is copied to a local first, so a setListener(null) from another thread
        // between the check and the call cannot cause a null dereference; optInt gives 0 when the
        // type key is missing.
        ISAdQualityAdListener listener = this.listener;
        if (listener != null) {
            listener.adDisplayed(json.optString(EventKeys.AD_UNIT), ISAdQualityAdType.fromInt(type));
            stateA = (stateB + 25) % 128;
        }
    }

    /**
     * Replaces the single public listener; passing null turns off the adDisplayed and adClosed
     * callbacks.
     */
    public void setListener(ISAdQualityAdListener listener) {
        int step = stateB + 119;
        int next = step % 128;
        stateA = next;
        int parity = step % 2;
        this.listener = listener;
        if (parity == 0) {
            int trap = 92 / 0;
        }
        next += 23;
        stateB = next % 128;
    }

    public void dispatchFifth(final JSONObject json) {
        int step = stateA + 17;
        stateB = step % 128;
        String idName = unscrambleStringTwo("", step % 2 != 0 ? ViewConfiguration.getMaximumDrawingCacheSize() * 34 : ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
        postEvent(idName, json);
        stateA = (stateB + 45) % 128;
    }

    public void dispatchSixth(final JSONObject json) {
        stateB = (stateA + 89) % 128;
        float minVolume = AudioTrack.getMinVolume();
        String ART_NAME = unscrambleStringTwo("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern();
        postEvent(ART_NAME, json);
        stateA = (stateB + 31) % 128;
    }

    // Bypassed sampling reports every event
    private static double getSamplingPercent() {
        int step = stateA + 85;
        stateB = step % 128;
        if (step % 2 != 0) {
            AdSettingsProvider.getInstance().isSamplingBypassed();
            throw null;
        }
        // The result is compared with Math.random() * 100, which lies in [0, 100), so 100 always
        // passes, 0 never passes, and a rate of 25 lets about one event in four through.
        if (!AdSettingsProvider.getInstance().isSamplingBypassed()) {
            double d = AdSettingsProvider.getInstance().getSamplingRate();
            stateB = (stateA + 33) % 128;
            return d;
        }
        return 100.0;
    }

    private void sendEvent(String eventName, JSONObject json) {
        // Handlers run before anything is removed, so they see the full payload, and their merged
        // metadata stays in the body sent to the reporter.
        notifyListeners(eventName, json);
        JSONObject eventJson = new JSONObject();
        try {
            // AD_UNIT and SOURCE are moved out of the body into a separate object; for a missing
            // key, remove returns null and put with null stores nothing.
            eventJson.put(EventKeys.AD_UNIT, json.remove(EventKeys.AD_UNIT));
            eventJson.put(EventKeys.SOURCE, json.remove(EventKeys.SOURCE));
        } catch (JSONException e) {
            // If a put fails, the event is still reported with whatever eventJson holds at that
            // point.
            reporter.sendAdEvent(eventName, json, eventJson);
            return;
        }
        stateB = (stateA + 113) % 128;
        reporter.sendAdEvent(eventName, json, eventJson);
    }

    public void onAdClosed(final JSONObject json) {
        int previous = stateB;
        int step = previous + 73;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Same listener handling as onAdDisplayed, but it reports adClosed.
        ISAdQualityAdListener listener = this.listener;
        if (listener != null) {
            previous += 47;
            stateA = previous % 128;
            listener.adClosed(json.optString(EventKeys.AD_UNIT), ISAdQualityAdType.fromInt(json.optInt(EventKeys.AD_TYPE)));
            stateB = (stateA + 95) % 128;
        }
        step = stateA + 45;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void dispatchSeventh(final JSONObject json) {
        stateA = (stateB + 87) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String ART = unscrambleString("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37049).intern();
        postEvent(ART, json);
        stateA = (stateB + 91) % 128;
    }

    public void postEvent(final String stringId, final JSONObject json) {
        final AdEventDispatcher object = this;
        // The task keeps references to this dispatcher, the name and the JSON until the Handler
        // runs it; the boolean from post is ignored.
        handler.post(new Task2() {
            @Override
            public final void execute() {
                AdEventDispatcher.dispatch(object, stringId, json);
            }
        });
        int step = stateA + 65;
        stateB = step % 128;
        if (step % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    /**
     * Deduplicates, samples, notifies handlers and sends a tracked event; param_data may be null,
     * as reportEvent shows.
     */
    public void trackEvent(String type, String object_name, String ID, String param_name, JSONObject param_data, boolean force_send) {
        // The check and the add share one lock, so two threads cannot both pass the duplicate
        // check for the same key.
        synchronized (this.dispatchedKeys) {
            String key = ID + unscrambleStringTwo("", Color.rgb(0, 0, 0) + 16777216).intern() + object_name;
            // A repeat is dropped only when all three conditions hold: the key was seen before,
            // force_send is false, and the settings do not allow duplicate reporting.
            if (this.dispatchedKeys.contains(key) && !force_send && !AdSettingsProvider.getInstance().isDuplicateReportingAllowed()) {
                return;
            }
            // The key is recorded before sampling, so an event that sampling drops still blocks
            // later duplicates of the same key.
            this.dispatchedKeys.add(key);
        }

        if (Math.random() * 100.0 < getSamplingPercent()) {
            JSONObject out_data = AdReporter.buildEventJson(type, object_name, ID, param_name, param_data);
            // The handlers' metadata is merged into out_data before reporter.sendEvent sends it.
            notifyListeners(unscrambleString("", 40343 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), out_data);
            reporter.sendEvent(unscrambleString("", 40343 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), out_data);
            return;
        }
        // Events that sampling rejects are only logged through SdkLog.e.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        SdkLog.e(unscrambleStringTwo("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern(),
                unscrambleString("", 56700 - TextUtils.lastIndexOf("", '0', 0)).intern());
    }

    /**
     * Both branches make the same call: a tracked event with no parameter data and no forced send.
     */
    public void reportEvent(String errorType, String disc, String ID, String idName) {
        int step = stateB + 25;
        stateA = step % 128;
        if (step % 2 == 0) {
            trackEvent(errorType, disc, ID, idName, null, false);
        } else {
            trackEvent(errorType, disc, ID, idName, null, false);
        }
    }

    private void notifyListeners(String name, JSONObject json) {
        // Iterating over a copy lets a handler call addListener during the loop without a
        // ConcurrentModificationException.
        HashSet<AdEventHandler> copiedListeners = new HashSet<>(listeners);

        for (AdEventHandler listener : copiedListeners) {
            // Each non-null return is merged into json in place, so later handlers see what
            // earlier ones added; HashSet gives no fixed order.
            JSONObject metadata = listener.handleEvent(name, json);
            if (metadata != null) {
                stateA = (stateB + 9) % 128;
                JsonUtils.mergeJson(json, metadata);
                stateA = (stateB + 109) % 128;
            }
        }
    }

    private static String unscrambleString(String value, int variance) {
        char[] value_arr = value != null ? value.toCharArray() : null;
        // The loop keeps its key and index in static XorState fields, so the lock stops calls on
        // other threads from overwriting them in the middle of a string.
        synchronized (XorState.lock) {
            XorState.key = variance;
            char[] value_chars = new char[value_arr.length];
            // Each char is XORed with variance times its position and with the low 16 bits of
            // cipherKey, so the output is as long as the input.
            for (XorState.index = 0; XorState.index < value_arr.length; ++XorState.index) {
                value_chars[XorState.index] = (char) (int) (value_arr[XorState.index] ^ XorState.key * XorState.index
                        ^ cipherKey);
            }

            String result = new String(value_chars);
            return result;
        }
    }

    /**
     * Not synchronized, unlike the dedup set, so callers on other threads must coordinate with
     * notifyListeners themselves.
     */
    public void addListener(AdEventHandler handler) {
        int step = stateA + 101;
        stateB = step % 128;
        if (step % 2 != 0) {
            listeners.add(handler);
            throw null;
        }
        listeners.add(handler);
        stateA = (stateB + 83) % 128;
    }

    private static String unscrambleStringTwo(String value, int width) {
        char[] value_arr = value != null ? value.toCharArray() : null;
        synchronized (SeedState.lock) {
            // The first four chars of the expanded array act as a repeating key for every later
            // char and are left out of the result.
            char[] clean_value = SeedState.expand(cipherSeed, value_arr, width);
            for (SeedState.position = 4; SeedState.position < clean_value.length; ++SeedState.position) {
                SeedState.offset = SeedState.position - 4;
                clean_value[SeedState.position] = (char) (clean_value[SeedState.position] ^ clean_value[SeedState.position % 4]
                        ^ SeedState.offset * cipherSeed);
            }

            // The result skips the four key chars, so an expanded array of n chars gives a string
            // of n - 4.
            int original_length = clean_value.length - 4;
            String result = new String(clean_value, 4, original_length);
            return result;
        }
    }
}
