/*
 * Fetches a remote payload over HTTP for one ad request, unwraps it from a JSON envelope and hands
 * the text to a load callback on the main thread. run calls fetchAndDeliver, which checks
 * connectivity through the manager's listener before the request and again after a failure. When
 * the device is offline, deliver registers a one-shot network listener that re-dispatches the
 * request through RequestManager2 once connectivity returns. A 200 body goes through
 * parseAndDecrypt and a charset check, is stored under the cache key with a timestamp and is then
 * delivered. A 403 or 404 on a matching URL re-fetches with a raised attempt count, and exceptions
 * go to ErrorReporter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One scheduled unit of work per dispatched request. RequestManager2.dispatch builds it and hands
 * it to Clock.schedule, which later invokes run.
 */
final class FetchTask extends Task2 {
    /**
     * Owning manager; the task reaches the network listener, the store and the fetch entry point
     * through it.
     */
    final RequestManager2 manager;
    private AdRequest2 request;
    private LoadCallback callback;
    private String cacheKey;
    private String url;
    /**
     * Every write to these two counters takes the remainder mod 128, so they stay within 0..127
     * because both start non-negative.
     */
    private static int stateA;
    private static int stateB = 1;

    /**
     * Key table and parameters read only by decodeString. byteKeys takes precedence over shortKeys
     * whenever it is non-null.
     */
    private static byte[] byteKeys = {};
    private static short[] shortKeys;
    private static int keyOffset = -1469517007;
    private static int keyMask = 1993582569;
    private static int opStep = 78;

    /**
     * Only stores the arguments; no network or storage work happens until run.
     */
    public FetchTask(final RequestManager2 manager2, final String url, final AdRequest2 adRequest2, final String cacheKey, final LoadCallback loadCallback) {
       super();
        this.manager = manager2;
        this.url = url;
        this.request = adRequest2;
        this.cacheKey = cacheKey;
        this.callback = loadCallback;
    }

    /**
     * Builds a string one char at a time. The length is lengthBase + opStep unless that sum is -1,
     * in which case it is read from the key table. The first char is base + keyMask. Each later
     * char adds, to the previous char, the table entry at a descending position plus delta, XORed
     * with mask, so every char depends on the one before it. For example, lengthBase -74 gives 4
     * chars, and reading starts at offset + 2 + keyOffset. The lock is needed because the
     * position, key, chars and index live in shared static DecoderState fields.
     */
    private static String decodeString(int base, short delta, int offset, byte mask, int lengthBase) {
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int start = lengthBase + opStep;
            boolean condition = start == -1;
            int len;
            // The length is read from the key table when not given directly
            if (condition) {
                if (byteKeys != null) {
                    len = (byte) (byteKeys[offset + keyOffset] + opStep);
                } else {
                    len = (short) (shortKeys[offset + keyOffset] + opStep);
                }
            } else {
                len = start;
            }

            // A non-positive length yields an empty string.
            if (len > 0) {
                // Reading starts at the last table slot for this string and moves down one slot
                // per char.
                DecoderState.position = offset + len - 2 + keyOffset + (condition ? 1 : 0);
                DecoderState.key = mask;
                DecoderState.current = (char) (base + keyMask);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                for (DecoderState.index = 1; DecoderState.index < len; DecoderState.index++) {
                    if (byteKeys != null) {
                        DecoderState.current = (char) (DecoderState.previous + (
                            (byte) (byteKeys[DecoderState.position--] + delta) ^ DecoderState.key
                        ));
                    } else {
                        DecoderState.current = (char) (DecoderState.previous + (
                            (short) (shortKeys[DecoderState.position--] + delta) ^ DecoderState.key
                        ));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Parses s as a JSON object, so a body that is not a JSON object throws JSONException into
     * fetchAndDeliver's catch block. It reads up to three string fields with optString, which
     * yields an empty string for a missing key. It then passes them, together with the manager's
     * static tag, to Clock.decryptString.
     */
    private static String parseAndDecrypt(String s) throws JSONException {
        JSONObject jsonObject = new JSONObject(s);
        String secure = jsonObject.optString(decodeString(
                -1993582468 - TextUtils.getCapsMode("", 0, 0),
                (short)(ViewConfiguration.getKeyRepeatTimeout() >> 16),
                1469517098 - ImageFormat.getBitsPerPixel(0),
                (byte)(KeyEvent.keyCodeFromString("") - 70),
                TextUtils.lastIndexOf("", '0') - 74
        ).intern());

        // Without the first field, the body is returned unchanged, so plain payloads pass straight
        // through.
        if (TextUtils.isEmpty(secure)) {
            stateA = (stateB + 15) % 128;
            return s;
        }

        // The two further fields are read only when the first one is present; both go to
        // decryptString as extra inputs.
        String keyA = jsonObject.optString(decodeString(
                ((PointF.length(0.0f, 0.0f) > 0.0f) ? 1 : (
                    PointF.length(0.0f, 0.0f) == 0.0f) ? 0 : -1
                ) - 1993582464,
                (short)(ViewConfiguration.getLongPressTimeout() >> 16),
                1469517101 - (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (
                    ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)),
                (byte)(104 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (
                    AudioTrack.getMinVolume() == 0.0f ? 0 : -1)
                )),
                -75 - ((SystemClock.elapsedRealtime() < 0L) ? -1 : (
                    SystemClock.elapsedRealtime() == 0L ? 0 : 1)
                )
        ).intern());

        String keyB = jsonObject.optString(decodeString(
                -1993582454 - ((PointF.length(0.0f, 0.0f) > 0.0f) ? 1 : (
                    PointF.length(0.0f, 0.0f) == 0.0f) ? 0 : -1
                ),
                (short)(ViewConfiguration.getWindowTouchSlop() >> 8),
                1469517101 - TextUtils.lastIndexOf("", '0', 0, 0),
                (byte)(95 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                -74 - TextUtils.indexOf("", "", 0, 0)
        ).intern());

        // RequestManager2.getTag returns the value set once in that class's static initializer.
        String result = Clock.decryptString(secure, RequestManager2.getTag(), keyA, keyB);
        stateB = (stateA + 77) % 128;
        return result;
    }

    /**
     * Run on the scheduler's thread from run. It ends in exactly one of these outcomes: deferral
     * until the network returns, a cached and delivered result, a retry, an error report, or a
     * silent return.
     */
    private void fetchAndDeliver(final String url, final AdRequest2 adRequest2, final String cacheKey, final LoadCallback loadCallback) {
        // When offline, no HTTP call is made; the request waits in deliver for connectivity.
        if (!RequestManager2.getListener(this.manager).getNetwork().isConnected()) {
            stateB = (stateA + 17) % 128;
            this.deliver(adRequest2, loadCallback);
            return;
        }
        // The labeled block is left by break only when the charset check fails, which skips the
        // try block's returns and reaches the tail code.
        unencodable:
        {
            try {
                // success needs a non-null response with code 200; status is assigned only when
                // response is non-null.
                ServerResponse response = HttpClient.get(url);
                ServerResponse.Status2 status = null;
                boolean success = response != null && ((status = response.getStatus()).getCode() == 200);
                if (success) {
                    // Exceptions thrown by the body read or by parseAndDecrypt land in the catch
                    // block below.
                    String parseResult = parseAndDecrypt(HttpClient.getBody(response));
                    // If the charset's encoder rejects any char of the result, the URL is reported
                    // and the result is neither stored nor delivered, so the callback is not
                    // invoked.
                    if (!Charset.forName(decodeString(
                            -1993582484 - KeyEvent.normalizeMetaState(0),
                            (short)(MotionEvent.axisFromString("") + 1),
                            ExpandableListView.getPackedPositionType(0L) + 1469517007,
                            (byte)(22 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (
                                (ExpandableListView.getPackedPositionForChild(0, 0) == 0L) ? 0 : 1))),
                            -69 - (SystemClock.uptimeMillis() < 0L ? -1 : (
                                (SystemClock.uptimeMillis() == 0L) ? 0 : 1))
                    ).intern()).newEncoder().canEncode(parseResult)) {

                        // The decrypted body holds characters the charset cannot encode
                        ErrorReporter.report(
                            decodeString(
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1993582487,
                                (short)View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (
                                    ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)) + 1469517014,
                                (byte)(51 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (
                                    ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)
                                )),
                                (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (
                                    SystemClock.currentThreadTimeMillis() == -1L) ? 0 : 1) - 71
                            ).intern(),
                            new StringBuilder()
                                .append(decodeString(
                                    KeyEvent.normalizeMetaState(0) - 1993582501,
                                    (short)TextUtils.indexOf("", "", 0),
                                    1469517021 - Color.green(0),
                                    (byte)(-120 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    TextUtils.lastIndexOf("", '0') - 55
                                ).intern())
                                .append(url)
                                .append(decodeString(
                                    Color.rgb(0, 0, 0) - 1976805321,
                                    (short)ExpandableListView.getPackedPositionGroup(0L),
                                    1469517043 + TextUtils.lastIndexOf("", '0', 0, 0),
                                    (byte)(-126 - TextUtils.getOffsetAfter("", 0)),
                                    KeyEvent.keyCodeFromString("") - 55
                                ).intern())
                                .toString(),
                            null,
                            false
                        );
                        break unencodable;
                    }

                    // An empty result is dropped: nothing is stored and the callback is not
                    // called.
                    if (!TextUtils.isEmpty(parseResult)) {
                        // The value is stored before the callback is posted, so a fetch call made
                        // afterwards returns it from the store.
                        RequestManager2.getStore(this.manager).putWithTimestamp(cacheKey, parseResult);
                        // loadCallback runs on the main thread, not on the task's thread.
                        MainThreadPoster.postToMainThread(new Task2() {
                            @Override
                            public final void run() {
                                loadCallback.onLoaded(parseResult);
                            }
                        });
                    }
                    return;
                }

                // For a non-200 answer, a lost connection leads to deferral rather than a retry or
                // report.
                if (!RequestManager2.getListener(this.manager).getNetwork().isConnected()) {
                    this.deliver(adRequest2, loadCallback);
                    return;
                }
                // Only 403 and 404 on a URL containing the decoded marker trigger a retry; every
                // other status returns without calling the callback.
                if (status.getCode() == 403 || status.getCode() == 404) {
                    if (url.contains(decodeString(
                            -1993582468 - View.MeasureSpec.getSize(0),
                            (short)(ViewConfiguration.getKeyRepeatDelay() >> 16),
                            1469517064 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (byte)(View.combineMeasuredStates(0, 0) - 112),
                            ExpandableListView.getPackedPositionGroup(0L) - 74
                    ).intern())) {
                        // Retry the request
                        int nextState = stateB + 109;
                        stateA = nextState % 128;
                        // The attempt count is raised before re-entering manager.fetch, which may
                        // queue the request again if settings are not ready.
                        adRequest2.incrementAttempts();
                        this.manager.fetch(adRequest2, loadCallback);
                        if (nextState % 2 != 0) {
                            throw null;
                        }
                    }
                }
                return;
            } catch (Exception e) {
                if (!RequestManager2.getListener(this.manager).getNetwork().isConnected()) {
                    this.deliver(adRequest2, loadCallback);
                    return;
                }
                ErrorReporter.report(
                    decodeString(
                        -1993582487 - View.resolveSize(0, 0),
                        (short)TextUtils.getTrimmedLength(""),
                        1469517014 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (byte)(50 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        -16777286 - Color.rgb(0, 0, 0)
                    ).intern(),
                    MathUtils.join(
                        decodeString(
                            Color.red(0) - 1993582500,
                            (short)(AudioTrack.getMinVolume() > 0.0f ? 1 : (
                                AudioTrack.getMinVolume() == 0.0f ? 0 : -1)),
                            1469517067 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (byte)(3 - (0.0f < (PointF.length(0.0f, 0.0f)) ? 1 : (
                                (0.0f == (PointF.length(0.0f, 0.0f))) ? 0 : -1)
                            )),
                            -44 - (0.0f < (AudioTrack.getMaxVolume()) ? 1 : (
                                0.0f == (AudioTrack.getMaxVolume()) ? 0 : -1)
                            )
                        ),
                        url,
                        new StringBuilder()
                    ),
                    e,
                    false
                );
                return;
            }
        }
        int nextState = stateA + 95;
        stateB = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
    }

    // Retries the request once the network is connected again
    private void deliver(final AdRequest2 adRequest2, final LoadCallback loadCallback) {
        final RequestManager2 manager2 = this.manager;
        // The listener re-dispatches through dispatchTo, so the enabled and cache settings are
        // checked again instead of the same task being rerun.
        RequestManager2.getListener(manager2).getNetwork().addListener(new Action() {
            @Override
            public final void run() {
                // Removing itself first makes the listener fire once, so later connectivity
                // changes do not dispatch duplicates.
                RequestManager2.getListener(manager2).getNetwork().removeListener(this);
                RequestManager2.dispatchTo(manager2, adRequest2, loadCallback);
            }
        });
        stateB = (stateA + 107) % 128;
    }

    @Override
    public final void run() {
        int nextState = stateA + 99;
        stateB = nextState % 128;
        if (nextState % 2 == 0) {
            this.fetchAndDeliver(this.url, this.request, this.cacheKey, this.callback);
            throw null;
        }
        this.fetchAndDeliver(this.url, this.request, this.cacheKey, this.callback);
        stateA = (stateB + 23) % 128;
    }
}
