/*
 * Tracks a set of WebViews and turns their page, script and layout events into JSON messages for
 * the JsonEventDispatcher superclass. attachView gives each new WebView a WebViewHelper in a weak
 * map, makes the first helper the primary one, hooks up a fresh BridgeListener and subscribes to
 * layout changes. The listener routes script calls by the name before '?' to a refresh, a dispatch
 * or a report, and filters loaded URLs through the optional whitelist. updateTracker attaches
 * ready helpers and passes the view to the Tracker built in init, so init is expected before views
 * are attached. destroy unhooks every listener and empties the shared state; flowCounter and
 * flowMarker are static and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-view extra value that the subclass derives in getTrackerView and that travels with
 * every outgoing event; layout callbacks from tracked views re-run updateTracker.
 */
@SuppressWarnings("WeakerAccess")
public abstract class WebViewBridge<T> extends JsonEventDispatcher implements View.OnLayoutChangeListener {
    // Control-flow counters; their parity guards branches that never run.
    private static int flowCounter = 1;
    /**
     * Constant XOR term mixed into every character that decode produces.
     */
    private static long stringKey = -2357508093147085284L;
    /**
     * Paired with flowCounter; each method rewrites one from the other modulo 128.
     */
    private static int flowMarker;

    /**
     * When false, updateTracker returns before touching the helper, so no view reaches the
     * Tracker.
     */
    private boolean enabled;
    /**
     * Read by each listener's onUrlLoaded; when false, no loaded URL is reported at all.
     */
    private boolean whitelistEnabled;
    /**
     * First helper ever attached since the last destroy; source of getDelegate and getPrimaryInfo.
     */
    private WebViewHelper primaryTracker;
    /**
     * One listener per attached view, kept so destroy can remove them from the helpers.
     */
    private List<BridgeListener> listeners;
    /**
     * URL prefixes; init stores the caller's list itself, so later changes to it are seen here.
     */
    private List<String> whitelist;
    /**
     * Set only by init; notifyTracker hands views to it.
     */
    private Tracker tracker;
    /**
     * A single URL for the whole bridge, not per view.
     */
    private String currentUrl;

    /**
     * Weak keys let a WebView be collected without an explicit destroy, and its entry then drops
     * out of the map.
     */
    private final Map<WebView, WebViewHelper> trackers = new WeakHashMap<>();

    /**
     * Only the listener list exists after construction; configuration waits for init.
     */
    public WebViewBridge() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Each call builds a new listener that captures this bridge, so every attached view gets its
     * own instance.
     */
    private BridgeListener createBridgeListener() {
        WebViewBridge<T> bridge = this;
        BridgeListener listener = new BridgeListener() {
            private static int listenerCounter = 1;
            private static int listenerMarker;
            private static char[] shiftTable = {};
            private static char[] xorTable = {};
            private static long xorKey = -4246576996967999872L;

            // Wraps the raw message as payload {value, type} and forwards it with the view's T;
            // any failure is reported to ErrorReporter and swallowed.
            @Override
            public final void onMessage(WebView view, String message) {
                try {
                    JSONObject object = new JSONObject();
                    object.put(JsonKeys.VALUE, message);
                    object.put(JsonKeys.TYPE, JsonKeys.MESSAGE_TYPE);
                    JSONObject event = new JSONObject();
                    event.put(JsonKeys.PAYLOAD, object);
                    WebViewBridge target = bridge;
                    target.reportGroupPosition(event, view, this, target.getTrackerView(view));
                } catch (Exception e) {
                    ErrorReporter.report(decodeShifted("", false,
                            new int[]{}).intern(),
                            decodeChars((char) (34371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 29, Drawable.resolveOpacity(0, 0) + 32).intern(),
                            e, false);
                    return;
                }
                listenerCounter = (listenerMarker + 97) % 128;
            }

            // Routes a script call by its name; the call must contain '?', since without it
            // indexOf returns -1 and substring(0, -1) throws.
            @Override
            public final void onJsCall(WebView view, String message, String call) {
                // The call has the form "name?query".
                String name = call.substring(0, call.indexOf(63));
                // Everything after the first '?', e.g. "n?abc" gives name "n" and query "abc".
                String query = call.substring(call.indexOf(63) + 1);
                // This name just refreshes the tracking state of the view.
                if (name.equals(decodeShifted("", false, new int[]{}).intern())) {
                    WebViewBridge.refreshView(bridge, view);
                    return;
                }
                // Names other than this one are matched below; this one skips to the final block,
                // which dispatches the parsed query as is.
                if (!name.equals(decodeShifted("", true, new int[]{}).intern())) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodeChars((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23824),
                            6 - (ViewConfiguration.getWindowTouchSlop() >> 8), Gravity.getAbsoluteGravity(0, 0))
                            .intern())) {
                        // Forwarded together with the primary helper's callback, which is null
                        // when none is attached.
                        JSONObject object = WebViewBridge.parseJson(query);
                        WebViewBridge target = bridge;
                        target.reportJumpTapTimeout(object, view, WebViewBridge.getInfo(target), bridge.getTrackerView(view));
                        return;
                    }
                    if (name.equals(decodeChars((char) (13500 - ExpandableListView.getPackedPositionGroup(0L)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6, 6 - Color.red(0)).intern())) {
                        listenerMarker = (listenerCounter + 21) % 128;
                        JSONObject object = WebViewBridge.parseJson(query);
                        // Unlike the final branch, this path strips the ID field before
                        // dispatching.
                        object.remove(JsonKeys.ID);
                        WebViewBridge target = bridge;
                        target.dispatch(object, view, target.getTrackerView(view));
                        return;
                    }
                    char c = (char) (android.os.Process.getGidForName("") + 1);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Reads four string fields of the parsed query for ErrorReporter.reportValues;
                    // optString yields "" for absent keys, so missing fields do not fail.
                    if (name.equals(decodeChars(c, 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (ViewConfiguration.getTapTimeout() >> 16) + 12).intern())) {
                        JSONObject object = WebViewBridge.parseJson(query);
                        String first = object.optString(decodeShifted("", false, new int[]{}).intern());
                        String second = object.optString(decodeShifted("", false, new int[]{}).intern());
                        float maxVolume = AudioTrack.getMaxVolume();
                        ErrorReporter.reportValues(first, second,
                                object.optString(decodeChars((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                6 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", '0', 0) + 19)
                                .intern()),
                                object.optString(decodeChars((char) TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 5,
                                24 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()));
                    }
                    // Unrecognised names end here without any event.
                    return;
                }
                listenerCounter = (listenerMarker + 3) % 128;
                JSONObject object = WebViewBridge.parseJson(query);
                WebViewBridge target = bridge;
                target.dispatch(object, view, target.getTrackerView(view));
            }

            // Reports only when whitelisting is on: a null or empty whitelist lets every URL
            // through, otherwise the URL must start with one of the prefixes.
            @Override
            public final void onUrlLoaded(WebView view, String url, boolean flag) {
                listenerCounter = (listenerMarker + 3) % 128;
                if (WebViewBridge.getWhitelistEnabled(bridge)) {
                    if (WebViewBridge.getWhitelist(bridge) != null && !WebViewBridge.getWhitelist(bridge).isEmpty()) {
                        Iterator iterator = WebViewBridge.getWhitelist(bridge).iterator();
                        while (iterator.hasNext()) {
                            int step = listenerMarker + 113;
                            listenerCounter = step % 128;
                            if (step % 2 == 0) {
                                url.startsWith((String) iterator.next());
                                throw null;
                            }
                            // Prefix test, e.g. prefix "abc" matches "abcdef"; the first match
                            // reports once and stops the scan.
                            if (url.startsWith((String) iterator.next())) {
                                reportUrl(view, url, flag);
                                return;
                            }
                        }
                    } else {
                        reportUrl(view, url, flag);
                    }
                }
            }

            // Decodes a string by XOR with a position-dependent key.
            private static String decodeChars(char base, int length, int offset) {
                // The loop index lives in the shared static CharDecodeLock.index, so concurrent
                // callers must be serialised.
                synchronized (CharDecodeLock.lock) {
                    char[] chars = new char[length];
                    CharDecodeLock.index = 0;
                    while (true) {
                        int i = CharDecodeLock.index;
                        if (i >= length) {
                            return new String(chars);
                        }
                        chars[i] = (char) (int) (xorTable[offset + i] ^ i * xorKey ^ base);
                        i++;
                        CharDecodeLock.index = i;
                    }
                }
            }

            // Any change to the view re-runs the bridge's tracker update for it.
            @Override
            public final void onViewChanged(WebView view) {
                int step = listenerMarker + 17;
                listenerCounter = step % 128;
                if (step % 2 == 0) {
                    WebViewBridge.refreshView(bridge, view);
                    throw null;
                }
                WebViewBridge.refreshView(bridge, view);
            }

            // Sends the URL, an action value, the view's original URL and, when flagged,
            // IS_FLAGGED through reportKeyCode with the primary callback.
            private void reportUrl(WebView view, String url, boolean flag) {
                JSONObject object = new JSONObject();
                try {
                    object.put(JsonKeys.URL, url);
                    String actionKey = JsonKeys.ACTION;
                    char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21009);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    object.put(actionKey,
                            decodeChars(c,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4,
                            29 - View.combineMeasuredStates(0, 0)).intern());
                    object.put(JsonKeys.ORIGINAL_URL, view.getOriginalUrl());
                    // IS_FLAGGED is written only when flag is set; otherwise the key is absent
                    // from the event.
                    if (flag) {
                        int step = listenerMarker + 63;
                        listenerCounter = step % 128;
                        if (step % 2 == 0) {
                            object.put(JsonKeys.IS_FLAGGED, false);
                        } else {
                            object.put(JsonKeys.IS_FLAGGED, true);
                        }
                        listenerMarker = (listenerCounter + 49) % 128;
                    }
                } catch (JSONException e) {
                    SdkLog.d(decodeShifted("", false,
                            new int[]{}).intern(),
                            new StringBuilder()
                            .append(decodeShifted("",
                            true, new int[]{}).intern()).append(e.getLocalizedMessage()).toString());
                }
                WebViewBridge target = bridge;
                target.reportKeyCode(object, view, WebViewBridge.getInfo(target), bridge.getTrackerView(view));
            }

            // Decodes a string from the shift table using the given bits, rotation, reversal and offset.
            private static String decodeShifted(String s, boolean reverse, int[] params) {
                byte[] bits;
                try {
                    bits = s != null ? s.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String result;
                synchronized (ShiftDecodeLock.lock) {
                    int start = params[0];
                    int length = params[1];
                    int subtract = params[2];
                    int rotation = params[3];
                    char[] table = shiftTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        ShiftDecodeLock.index = 0;
                        char previous = '\0';
                        while (true) {
                            int i = ShiftDecodeLock.index;
                            if (i >= length) {
                                break;
                            }
                            if (bits[i] == 1) {
                                // Each output is twice the input plus its bit minus the previous
                                // output, e.g. inputs 3,5 with bits 1,0 give 7 then 10-7=3.
                                decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                            } else {
                                decoded[i] = (char) ((chars[i] << 1) - previous);
                            }
                            previous = decoded[i];
                            i++;
                            ShiftDecodeLock.index = i;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation: "abcde" with rotation 2 gives "cdeab", since the first
                        // two chars move to index 3 and the rest shift to the front.
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftDecodeLock.index = 0;
                        while (true) {
                            int i = ShiftDecodeLock.index;
                            if (i >= length) {
                                break;
                            }
                            // Mirrors the array so index 0 takes the last character.
                            reversed[i] = chars[length - i - 1];
                            i++;
                            ShiftDecodeLock.index = i;
                        }
                        chars = reversed;
                    }
                    if (subtract > 0) {
                        ShiftDecodeLock.index = 0;
                        while (true) {
                            int i = ShiftDecodeLock.index;
                            if (i >= length) {
                                break;
                            }
                            // Subtracts the same params[2] from every character.
                            chars[i] -= params[2];
                            i++;
                            ShiftDecodeLock.index = i;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
        };
        flowMarker = (flowCounter + 109) % 128;
        return listener;
    }

    @SuppressWarnings("unchecked")
    private static void putAttached(final JSONObject event, final WebView view) {
        int step = (flowCounter + 57) % 128;
        flowMarker = step;
        if (view != null) {
            step += 35;
            flowCounter = step % 128;
            try {
                event.put(JsonKeys.HAS_WINDOW, view.getWindowToken() != null);
                return;
            } catch (JSONException ignored) {
            }
        }
        int next = flowMarker + 55;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 10 / 0;
        }
    }

    /**
     * Strips ID, then calls the superclass directly, because this class's own reportThreadId leads
     * back here.
     */
    private void cleanPayload(final JSONObject payload, final WebView view, final T extra) {
        flowMarker = (flowCounter + 123) % 128;
        payload.remove(JsonKeys.ID);
        super.reportThreadId(payload, view, extra);
        flowMarker = (flowCounter + 81) % 128;
    }

    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    public final void init(String appKey, List<String> whiteList, boolean enabled, boolean whiteListEnabled, boolean etEnabled) {
        this.enabled = enabled;
        this.tracker = new Tracker(appKey, etEnabled);
        this.whitelistEnabled = whiteListEnabled;
        this.whitelist = whiteList;
        flowCounter = (flowMarker + 23) % 128;
    }

    /**
     * The view must already be in trackers, as the helper is used without a null check once
     * enabled is true.
     */
    private void updateTracker(final WebView view) {
        int step = flowCounter + 3;
        flowMarker = step % 128;
        WebViewHelper tracker;
        if (step % 2 != 0) {
            tracker = trackers.get(view);
            boolean isEnabled = enabled;
            int unused = 12 / 0;
            if (!isEnabled) {
                return;
            }
        } else {
            tracker = trackers.get(view);
            if (!enabled) {
                return;
            }
        }
        // Helpers that are not ready are skipped; a later layout or view change retries.
        if (tracker.isReady()) {
            flowMarker = (flowCounter + 77) % 128;
            // Attaches the helper only while its view has no attached client, so repeated updates
            // do not attach twice.
            if (!WebClientFactory.isAttached(view)) {
                flowCounter = (flowMarker + 65) % 128;
                tracker.attach();
                flowCounter = (flowMarker + 83) % 128;
            }
            notifyTracker(view);
        }
    }

    /**
     * URL-decodes the text and parses it as JSON; an empty result, or any decoding or JSON error,
     * falls back to a new empty object, with a warning logged on error.
     */
    private static JSONObject parseUrlJson(final String urlContent) {
        try {
            final String fixedUrl = URLDecoder.decode(urlContent,
                    decode("", View.MeasureSpec.getMode(0) + 63719).intern());
            if (!TextUtils.isEmpty(fixedUrl)) {
                return new JSONObject(fixedUrl);
            }
            flowCounter = (flowMarker + 49) % 128;
        } catch (Exception ex) {
            final String tag = decode("",
                    ExpandableListView.getPackedPositionGroup(0L) + 62347).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            final String message = decode("",
                    12472 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
            SdkLog.w(tag, message, ex);
        }
        JSONObject object = new JSONObject();
        int step = flowMarker + 99;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return object;
    }

    /**
     * Depends on init having set tracker.
     */
    private void notifyTracker(final WebView view) {
        flowMarker = (flowCounter + 93) % 128;
        tracker.track(view);
        flowCounter = (flowMarker + 95) % 128;
    }

    /**
     * Public entry used by the listeners to turn a call's query into JSON.
     */
    public static JSONObject parseJson(final String path) {
        flowCounter = (flowMarker + 5) % 128;
        JSONObject object = parseUrlJson(path);
        int step = flowMarker + 121;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 72 / 0;
        }
        return object;
    }

    /**
     * Static route that lets listeners reach the private updateTracker.
     */
    public static void refreshView(WebViewBridge<?> bridge, WebView view) {
        flowMarker = (flowCounter + 39) % 128;
        bridge.updateTracker(view);
        int step = flowCounter + 51;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            int unused = 41 / 0;
        }
    }

    /**
     * Supplies the T sent with each event for the given view.
     */
    public abstract T getTrackerView(WebView v);

    @Override
    public final void reportThreadTime(JSONObject message, Object webView, Object extra) {
        flowCounter = (flowMarker + 29) % 128;
        dispatch(message, (WebView) webView, (T) extra);
        flowMarker = (flowCounter + 107) % 128;
    }

    /**
     * Static accessor for the listeners; null until a view has been attached.
     */
    public static Callbacks.Callback getInfo(WebViewBridge<?> bridge) {
        flowMarker = (flowCounter + 91) % 128;
        Callbacks.Callback info = bridge.getPrimaryInfo();
        int step = flowMarker + 101;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return info;
    }

    private Callbacks.Callback getPrimaryInfo() {
        int step = flowCounter + 59;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Read once so the null check and the use see the same helper.
        final WebViewHelper tracker = primaryTracker;
        if (tracker != null) {
            Callbacks.Callback info = tracker.getCallback();
            int next = flowMarker + 19;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return info;
        }
        return null;
    }

    @Override
    public final void reportThreadId(JSONObject message, Object webView, Object extra) {
        flowCounter = (flowMarker + 55) % 128;
        cleanPayload(message, (WebView) webView, (T) extra);
        int step = flowMarker + 121;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces the URL that keyOf returns for every view.
     */
    public final void setCurrentUrl(String newUrl) {
        int marker = flowMarker;
        currentUrl = newUrl;
        flowCounter = (marker + 19) % 128;
    }

    @Override
    public final String keyOf(Object webView) {
        int marker = flowMarker;
        String url = currentUrl;
        flowCounter = (marker + 67) % 128;
        return url;
    }

    /**
     * Removes every listener from every helper, not only the one made for that view, then clears
     * the lists; attachView can start over afterwards.
     */
    public final void destroy() {
        for (final WebView v : trackers.keySet()) {
            v.removeOnLayoutChangeListener(this);
            final WebViewHelper tracker = trackers.get(v);
            flowMarker = (flowCounter + 33) % 128;
            for (final BridgeListener l : listeners) {
                flowMarker = (flowCounter + 93) % 128;
                tracker.removeListener(l);
            }
        }
        // Cleared only after the loop, which still iterates over these listeners.
        listeners.clear();
        primaryTracker = null;
        trackers.clear();
    }

    /**
     * Re-runs the update only for WebViews this bridge tracks; any Throwable is reported rather
     * than thrown into the layout pass.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int step = flowCounter + 13;
        flowMarker = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                boolean isWebView = v instanceof WebView;
                throw null;
            }
            if (v instanceof WebView) {
                final WebView webView = (WebView) v;
                if (trackers.containsKey(webView)) {
                    flowMarker = (flowCounter + 19) % 128;
                    updateTracker(webView);
                }
            }
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decode("",
                    62347 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    decode("",
                    KeyEvent.keyCodeFromString("") + 15991).intern(), e, false);
        }
    }

    @SuppressWarnings("unchecked")
    public final void dispatch(JSONObject params, WebView webView, T info) {
        flowMarker = (flowCounter + 67) % 128;
        putAttached(params, webView);
        super.reportThreadTime(params, webView, info);
        flowCounter = (flowMarker + 113) % 128;
    }

    @SuppressWarnings("unchecked")
    public final void attachViews(List<WebView> webViews) {
        int step = flowCounter + 107;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            int unused = 89 / 0;
            if (webViews == null) {
                return;
            }
        } else if (webViews == null) {
            return;
        }
        flowCounter = (flowMarker + 41) % 128;
        for (final WebView webView : webViews) {
            attachView(webView);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final void attachView(WebView webView) {
        int current = flowCounter;
        int step = current + 11;
        flowMarker = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (webView != null) {
            current += 19;
            flowMarker = current % 128;
            if (current % 2 != 0) {
                trackers.containsKey(webView);
                throw null;
            }
            if (!trackers.containsKey(webView)) {
                float length = PointF.length(0.0F, 0.0F);
                final WebViewHelper tracker = WebViewHelper.create(webView,
                        decode("",
                        55579 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
                if (primaryTracker == null) {
                    primaryTracker = tracker;
                }
                // Put into the map before updateTracker, which looks the helper up there.
                trackers.put(webView, tracker);
                final BridgeListener listener = createBridgeListener();
                listeners.add(listener);
                tracker.addListener(listener);
                updateTracker(webView);
                // Registered last, after the helper is in place for the layout callback to find.
                webView.addOnLayoutChangeListener(this);
            }
        }
        flowMarker = (flowCounter + 69) % 128;
    }

    /**
     * Static accessor used by the listeners' URL filter.
     */
    public static boolean getWhitelistEnabled(WebViewBridge<?> bridge) {
        int step = flowCounter + 51;
        flowMarker = step % 128;
        int parity = step % 2;
        boolean value = bridge.whitelistEnabled;
        if (parity != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns the stored list itself, which can be null.
     */
    public static List getWhitelist(WebViewBridge<?> bridge) {
        int step = flowMarker = (flowCounter + 115) % 128;
        List list = bridge.whitelist;
        int next = step + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 6 / 0;
        }
        return list;
    }

    /**
     * The view behind the primary helper, or null when no view has been attached since the last
     * destroy.
     */
    public final WebView getDelegate() {
        int step = flowMarker + 107;
        int next = step % 128;
        flowCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        final WebViewHelper tracker = primaryTracker;
        if (tracker != null) {
            return tracker.getView();
        }
        next += 73;
        flowMarker = next % 128;
        return null;
    }

    // Decodes a string by XOR with a position-dependent key.
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        // Key and index are shared statics, so the lock keeps callers from overwriting each
        // other's state.
        synchronized (KeyDecodeLock.lock) {
            KeyDecodeLock.key = key;
            char[] decoded = new char[chars.length];
            KeyDecodeLock.index = 0;
            while (true) {
                int i = KeyDecodeLock.index;
                if (i >= chars.length) {
                    return new String(decoded);
                }
                decoded[i] = (char) (int) (chars[i] ^ KeyDecodeLock.key * i ^ stringKey);
                KeyDecodeLock.index++;
            }
        }
    }
}
