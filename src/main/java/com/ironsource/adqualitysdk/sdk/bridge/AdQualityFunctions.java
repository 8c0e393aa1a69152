/*
 * Exposes SDK state to callers that hold a CallbackRequest or a positional parameter list. It has
 * factories for bridge objects and getters that read fields from the request's data and options.
 * Other readers cover the manager's registry, the last touch sample, the clock and the foreground
 * activity. Parameters are read by index through the inherited read helper, so each method expects
 * its arguments in a fixed order. Most methods also update the static counters phase and cursor
 * modulo 128, and some branch on the parity of the sum before returning.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class AdQualityFunctions extends ArgumentReader {

    /**
     * Shared with cursor by almost every method, and each write has the form (other + constant) %
     * 128, so both counters stay in 0..127 from their starting values of 1 and 0.
     */
    private static int phase = 1;

    private static int cursor;

    /**
     * Source table that decryptString combines with keySeed, the key char and the position.
     */
    private static char[] keyChars = new char[]{};

    private static long keySeed = 3461529913128776901L;

    /**
     * Example: with phase at its starting value 1, this call sets cursor to (1 + 85) % 128 = 86.
     */
    public static PayloadBridge createPayloadBridge() {
        PayloadBridge instance = new PayloadBridge();
        cursor = (phase + 85) % 128;
        return instance;
    }

    public static Reporter createReporter() {
        Reporter collector = new Reporter();
        phase = (cursor + 33) % 128;
        return collector;
    }

    public static EventLogger createEventLogger() {
        EventLogger instance = new EventLogger();
        int i = cursor + 13;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return instance;
    }

    public static JsCommandHandler createJsCommandHandler() {
        JsCommandHandler bridge = new JsCommandHandler();
        int i = phase + 21;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return bridge;
    }

    /**
     * Returns the request's HandlerRegistry data as it is, typed as Object.
     */
    public static Object getResponse(CallbackRequest request) {
        phase = (cursor + 75) % 128;
        HandlerRegistry data2 = request.getData();
        phase = (cursor + 65) % 128;
        return data2;
    }

    /**
     * Expects parameters [id string, JSON payload] and passes both to request.respond; the result
     * is always null.
     */
    public static Object getParams(CallbackRequest request, List<Object> parameters) {
        cursor = (phase + 73) % 128;
        String id = read(parameters, 0, String.class);
        JSONObject data2 = read(parameters, 1, JSONObject.class);
        request.respond(id, data2);
        cursor = (phase + 11) % 128;
        return null;
    }

    /**
     * Index 0 must hold a ProviderConfig. When it is non-null, it is wrapped in a ListenerAdapter
     * bound to the given environment and this request, and the adapter is added as a listener.
     * Later JSON callbacks on the request then run the config's execute. A null entry adds
     * nothing, and the method returns null either way.
     */
    public final Object registerListener(CallbackRequest request, List<Object> parameters, Environment2 context) {
        phase = (cursor + 89) % 128;
        ProviderConfig object = read(parameters, 0, ProviderConfig.class);
        if (object != null) {
            request.addListener(new ListenerAdapter(object, context, request));
            cursor = (phase + 51) % 128;
        }
        int i = cursor + 105;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reads the name from the request's options object, not from its data as the neighbouring
     * getters do.
     */
    public static String getCallbackUrl(CallbackRequest request) {
        phase = (cursor + 65) % 128;
        AdBridgeBase meta = request.getOptions();
        String url = meta.getName();
        int i = cursor + 57;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * Returns the token field of the request's data.
     */
    public static String getCallbackName(CallbackRequest request) {
        phase = (cursor + 87) % 128;
        String id = request.getData().getToken();
        cursor = (phase + 123) % 128;
        return id;
    }

    /**
     * Returns the device id field of the request's data.
     */
    public static String getCallbackType(CallbackRequest request) {
        cursor = (phase + 75) % 128;
        String type = request.getData().getDeviceId();
        int i = cursor + 27;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return type;
    }

    public static String getCallbackTitle(CallbackRequest request) {
        int i = cursor + 37;
        phase = i % 128;
        int parity = i % 2;
        HandlerRegistry data2 = request.getData();
        if (parity == 0) {
            data2.getName();
            throw null;
        }
        String title = data2.getName();
        phase = (cursor + 89) % 128;
        return title;
    }

    /**
     * Returns the key field of the request's data.
     */
    public static String getAppKey(CallbackRequest request) {
        int i = phase + 119;
        cursor = i % 128;
        int parity = i % 2;
        HandlerRegistry data2 = request.getData();
        if (parity != 0) {
            data2.getKey();
            throw null;
        }
        return data2.getKey();
    }

    /**
     * End time of the most recent touch sample, taken through getInternalConfig.
     */
    public static long getTimestamp() {
        cursor = (phase + 21) % 128;
        long end = getInternalConfig().getEndTime();
        phase = (cursor + 51) % 128;
        return end;
    }

    public static long getUptime() {
        phase = (cursor + 37) % 128;
        long time = Clock.getTime();
        int i = cursor + 123;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return time;
    }

    public static Activity getActivity() {
        int i = cursor + 125;
        phase = i % 128;
        Activity activity;
        if (i % 2 == 0) {
            activity = ActivityTracker.getInstance().getActivity();
            int i2 = 46 / 0;
        } else {
            activity = ActivityTracker.getInstance().getActivity();
        }
        return activity;
    }

    public static Object getContext(CallbackRequest request) {
        phase = (cursor + 49) % 128;
        Context context = request.getContext();
        int i = cursor + 83;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return context;
    }

    public static String getSdkVersion() {
        cursor = (phase + 39) % 128;
        String version = IronSourceAdQuality.getSDKVersion();
        cursor = (phase + 99) % 128;
        return version;
    }

    /**
     * Passes the last touch sample's type, count, end time and start time, in that order, to
     * JsonUtils.buildStatsJson.
     */
    public static JSONObject getDeviceJson() {
        cursor = (phase + 5) % 128;
        SampleStats record = getInternalConfig();
        JSONObject motionJson = JsonUtils.buildStatsJson(record.getType(), record.getCount(), record.getEndTime(), record.getStartTime());
        int i = phase + 97;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i2 = 31 / 0;
        }
        return motionJson;
    }

    /**
     * Index 0 is an integer ad type code, mapped through ISAdQualityAdType.fromInt and returned as
     * the lower-cased name of the enum constant.
     */
    public static String getAdTypeName(List<Object> parameters) {
        phase = (cursor + 37) % 128;
        int adType = read(parameters, 0, Integer.class);
        String lowerCase = ISAdQualityAdType.fromInt(adType).name().toLowerCase();
        int i = cursor + 11;
        phase = i % 128;
        if (i % 2 == 0) {
            int i2 = 51 / 0;
        }
        return lowerCase;
    }

    /**
     * Single-argument overload: returns the request's params JSON rather than sending a response.
     */
    public static JSONObject getParams(CallbackRequest request) {
        cursor = (phase + 107) % 128;
        JSONObject paramsJson = request.getParamsJson();
        int i = phase + 53;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return paramsJson;
    }

    /**
     * Reads an event type string and a data list, then hands both to the manager's event sink. If
     * there is no sink, nothing is sent. The parity of cursor + 59 decides the argument order:
     * even reads the list at index 0 and the type at index 1, odd reads the type at 0 and the list
     * at 1. Example: cursor 0 gives 59, which is odd, so the type comes first. Returns null.
     */
    public final Object dispatchEvent(List<Object> parameters) {
        int i = cursor + 59;
        phase = i % 128;
        String eventType;
        List<Object> data;
        EventSink sink;
        if (i % 2 == 0) {
            eventType = read(parameters, 1, String.class);
            data = readList(parameters, 0);
            sink = AdQualityManager.getEventSink(AdQualityManager.getInstance());
            if (sink == null) {
                return null;
            }
        } else {
            eventType = read(parameters, 0, String.class);
            data = readList(parameters, 1);
            sink = AdQualityManager.getEventSink(AdQualityManager.getInstance());
            if (sink == null) {
                return null;
            }
        }
        sink.dispatch(eventType, data);
        phase = (cursor + 45) % 128;
        return null;
    }

    /**
     * Session id kept in the manager's registry.
     */
    public static String getSessionId() {
        cursor = (phase + 17) % 128;
        String sessionId = AdQualityManager.getInstance().getRegistry().getSessionId();
        phase = (cursor + 1) % 128;
        return sessionId;
    }

    public static JSONObject getDeviceInfo() {
        phase = (cursor + 67) % 128;
        JSONObject deviceInfo = AdQualityManager.getInstance().getRegistry().getDeviceInfo();
        int i = cursor + 67;
        phase = i % 128;
        if (i % 2 == 0) {
            int i2 = 82 / 0;
        }
        return deviceInfo;
    }

    /**
     * Full JSON form of the manager's registry.
     */
    public static JSONObject getSessionInfo() {
        phase = (cursor + 107) % 128;
        JSONObject sessionInfoJson = AdQualityManager.getInstance().getRegistry().getJson();
        int i = phase + 103;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i2 = 94 / 0;
        }
        return sessionInfoJson;
    }

    /**
     * Unlike getDeviceInfo, this reads device info from the manager itself, not its registry, and
     * passes it through JsonUtils.copyJson before returning.
     */
    public static JSONObject getConfigJson() {
        phase = (cursor + 41) % 128;
        JSONObject copyJsonObject = JsonUtils.copyJson(AdQualityManager.getInstance().getDeviceInfo());
        cursor = (phase + 103) % 128;
        return copyJsonObject;
    }

    public static boolean isEnabled() {
        cursor = (phase + 41) % 128;
        boolean isEnabled = AdQualityManager.getInstance().isEnabled();
        int i = phase + 43;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return isEnabled;
    }

    public static double getRate() {
        int i = cursor + 123;
        phase = i % 128;
        if (i % 2 == 0) {
            AdQualityManager.getInstance().getRateValue();
            throw null;
        }
        double rateValue = AdQualityManager.getInstance().getRateValue();
        cursor = (phase + 35) % 128;
        return rateValue;
    }

    public static boolean isDebugMode() {
        cursor = (phase + 53) % 128;
        boolean isDebugMode = AdQualityManager.getInstance().isDebugMode();
        int i = cursor + 45;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return isDebugMode;
    }

    /**
     * Logs the string at index 0 through SdkLog.d, with a tag produced by decryptString; returns
     * null.
     */
    public static Object logDebug(List<Object> parameters) {
        cursor = (phase + 75) % 128;
        SdkLog.d(decryptString((char) ExpandableListView.getPackedPositionType(0L), 11 - TextUtils.indexOf("", '0'), ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), read(parameters, 0, String.class));
        int i = phase + 41;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Uses the string at index 0 as a key into the manager's registry, and returns whatever the
     * registry gives back, including null.
     */
    public static Object getValue(List<Object> parameters) {
        cursor = (phase + 59) % 128;
        String id = read(parameters, 0, String.class);
        Object result = AdQualityManager.getInstance().getRegistry().get(id);
        phase = (cursor + 63) % 128;
        return result;
    }

    /**
     * Latest touch sample from the TouchMonitor singleton, shared by getTimestamp and
     * getDeviceJson.
     */
    private static SampleStats getInternalConfig() {
        cursor = (phase + 79) % 128;
        SampleStats record = TouchMonitor.getInstance().getLastTouch();
        int i = cursor + 85;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return record;
    }

    // XOR-decodes `length` chars of keyChars starting at `offset`
    private static String decryptString(char key, int length, int offset) {
        String result;
        // The loop counter lives in the static CharDecodeState.index, so the lock must be held for
        // the whole loop. Output char i is keyChars[offset + i] XOR (i * keySeed) XOR key, cut to
        // 16 bits by the char cast.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                if (CharDecodeState.index >= length) {
                    result = new String(chars);
                    break;
                }
                chars[CharDecodeState.index] = (char) ((int) (((long) keyChars[CharDecodeState.index + offset]) ^ (((long) CharDecodeState.index) * keySeed) ^ ((long) key)));
                CharDecodeState.index++;
            }
        }
        return result;
    }
}
