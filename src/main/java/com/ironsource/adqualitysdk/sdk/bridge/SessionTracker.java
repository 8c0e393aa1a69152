/*
 * Tracks one ad session's timing and rewrites outgoing event JSON with session-relative time
 * values. The constructor registers a callback; when server settings arrive, the callback fills
 * four private timing fields through the static accessors and sets a Boolean flag. sendEvent uses
 * these stored values only after that flag is non-null, routing events through putSessionData,
 * putElapsed and updateDuration, which shift time values by either lastTime or offset. Every JSON
 * key and error text is built at runtime by decodeTea, decodeXor or decodeText. Almost every
 * method also advances the shared static counters sequence and stateIndex, each kept in 0..127 by
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionTracker {
    private int sessionId;
    /**
     * Stays null until the settings callback runs, then TRUE or FALSE; sendEvent checks it for
     * null before putSessionData unboxes it.
     */
    private Boolean flag = null;
    /**
     * These four timing values are written only by the settings callback through the static
     * setters, and are read by the event-rewriting methods.
     */
    private long endTime;
    private long startTime;
    private long offset;
    private long lastTime;
    /**
     * Shared decoding inputs, fixed in the static initializer: decodeXor mixes hashSeed with
     * xorTable, and decodeTea clones keyTable on every call.
     */
    private static long hashSeed;
    private static char[] xorTable;
    /**
     * Rolling counters in 0..127 that nearly every method, static or instance, advances; they are
     * shared by all instances without locking.
     */
    private static int sequence;
    private static int[] keyTable;
    private static int stateIndex;

    /**
     * Keeps the id that putSessionData compares against an integer field of each event.
     */
    public SessionTracker(int sessionId) {
        this.sessionId = sessionId;

        // Timing fields stay unset, and flag stays null, until the provider invokes onComplete on
        // this callback.
        AdSettingsProvider.getInstance().register(new Callback() {
            private static int tmp;
            private static int shift = 1;
            private static int key = 157;
            private static boolean useFirst = true;
            private static boolean useSecond = true;
            private static char[] table = {};

            // Reverse-order table lookup. Each output char is table[input char at the mirrored
            // position, shifted by xorMask] minus key. useFirst and useSecond pick the input:
            // bytes of textTwo, chars of firstText, or the indices array.
            private static String decodeText(final String firstText, final int[] indices, final int xorMask, final String textTwo) throws UnsupportedEncodingException {
                final byte[] bytes = textTwo != null ? textTwo
                        .getBytes("") : null;

                final char[] chars = firstText != null ? firstText
                        .toCharArray() : null;

                final String result;

                synchronized (DecodeState2.lock) {
                    final char[] tableCopy = table;
                    final int constantKey = key;

                    // The useFirst branch adds xorMask to the byte, while the other two branches
                    // subtract it.
                    if (useFirst) {
                        char[] collect = new char[DecodeState2.length = bytes.length];
                        for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index) {
                            int tail = DecodeState2.index;
                            collect[tail] = (char) (tableCopy[bytes[DecodeState2.length - 1 - tail] + xorMask] - constantKey);
                        }
                        return new String(collect);
                    }
                    if (useSecond) {
                        char[] collect = new char[DecodeState2.length = chars.length];
                        for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index) {
                            int delta = DecodeState2.length - 1;
                            int tail = DecodeState2.index;
                            collect[tail] = (char) (tableCopy[chars[delta - tail] - xorMask] - constantKey);
                        }
                        return new String(collect);
                    }
                    // Reached only when both flags are false; it reads the raw int indices instead
                    // of text.
                    char[] collect = new char[DecodeState2.length = indices.length];
                    for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index) {
                        int tail = DecodeState2.index;
                        collect[tail] = (char) (tableCopy[indices[DecodeState2.length - 1 - tail] - xorMask] - constantKey);
                    }
                    result = new String(collect);
                }
                return result;
            }

            // When the session time is non-zero, it is used as is. When it is zero, the last time
            // is used in its place, flag becomes FALSE and an error is reported. Example:
            // sessionTime 5000, offset 1000, lastTime 3000 gives endTime 1000, startTime 3000,
            // lastTime 4000, offset 2000.
            @Override
            public final void onComplete() throws UnsupportedEncodingException {
                ServerSettings settings = AdSettingsProvider.getInstance().getServerSettings();

                long settingsSessionTime = settings.getSessionTime();

                if (settingsSessionTime == 0) {
                    tmp = (shift + 27) % 128;

                    SessionTracker.setFlag(SessionTracker.this, Boolean.FALSE);

                    // Because startTime is later set to this same value, the offset field ends up
                    // as 0 in this fallback branch.
                    settingsSessionTime = settings.getLastTime();

                    // The error type and message are decoded from fixed arguments built with
                    // platform calls that take empty or zero inputs.
                    String errType = decodeText(null, null, TextUtils
                            .indexOf("", "", 0, 0) + 127, "")
                            .intern();

                    long tid = SystemClock.currentThreadTimeMillis();

                    String message = decodeText(null, null, 128 - (tid < -1L ? -1 : tid == -1L ? 0 : 1), "")
                            .intern();

                    ErrorReporter
                            .report(errType, message, null, false);
                } else {
                    SessionTracker.setFlag(SessionTracker.this, Boolean.TRUE);
                    shift = (tmp + 17) % 128;
                }
                // Order matters: endTime and startTime must be stored before the two subtractions
                // below read them back through the getters.
                SessionTracker.setEndTime(SessionTracker.this, settings.getOffset());
                SessionTracker.setStartTime(SessionTracker.this, settings.getLastTime());
                SessionTracker
                        .setLastTime(SessionTracker.this, settingsSessionTime - SessionTracker.getEndTime(SessionTracker.this));
                SessionTracker
                        .setOffset(SessionTracker.this, settingsSessionTime - SessionTracker.getStartTime(SessionTracker.this));
            }
        });
    }

    /**
     * Adjusts a duration inside a nested object of the event. optLong returns 0 for a missing key,
     * so the "> 0" checks leave absent or zero durations untouched. Any JSONException from put is
     * swallowed.
     */
    private void updateDuration(JSONObject event, boolean isAnalytics) {
        try {
            JSONObject data = event
                    .optJSONObject(decodeTea(new int[]{}, View
                            .resolveSize(0, 0) + 9).intern());
            if (data != null) {
                stateIndex = (sequence + 21) % 128;
                Long duration = null;
                // isAnalytics mirrors putSessionData's choice: true adds lastTime, false adds
                // offset. Example: 1200 with lastTime 4000 becomes 5200.
                if (isAnalytics) {
                    int dividend = TextUtils.indexOf("", '0', 0, 0);

                    long origDuration = data.optLong(decodeTea(new int[]{}, -dividend).intern());
                    if (origDuration > 0) {
                        duration = origDuration + lastTime;
                    }
                    sequence = (stateIndex + 29) % 128;
                } else {
                    char c1 = (char) View.getDefaultSize(0, 0);
                    int bitOf2 = 1 - Color.alpha(0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int sum = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 57;
                    long origDuration = data.optLong(decodeXor(c1, bitOf2, sum).intern());
                    if (origDuration > 0) {
                        stateIndex = (sequence + 119) % 128;
                        duration = origDuration + offset;
                    }
                }
                // A value is written back only when one of the two branches produced a positive
                // source duration.
                if (duration != null) {
                    sequence = (stateIndex + 95) % 128;
                    float resolvedInt = TypedValue.complexToFloat(0);
                    char field = (char) (resolvedInt > 0.0F ? 1 : resolvedInt == 0.0F ? 0 : -1);
                    data.put(decodeXor(field, -(byte) KeyEvent.getModifierMetaStateMask(), Color.green(0) + 57).intern(),
                            duration);
                }
            }
            sequence = (stateIndex + 87) % 128;
        } catch (JSONException e) {
        }
    }

    // True when the stored time span matches the event's span within 10 units
    private boolean isWithinTolerance(JSONObject data) {
        // Compares the stored span (startTime minus endTime) with the difference of two event
        // fields. Example: startTime 3000 and endTime 1000 give 2000; event values 2505 and 500
        // give 2005; the gap of 5 is within 10, so the result is true.
        long elapsed = startTime - endTime;
        int value = 10;
        float fraction = TypedValue.complexToFloat(0);
        boolean conditionPassed = Math.abs(elapsed - (data.optLong(decodeTea(new int[]{-2027175406, 838691467},
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3).intern()) - data
                .optLong(decodeXor((char) (Drawable.resolveOpacity(0, 0) + 27765), Color.alpha(0) + 2, 46 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())
        )) <= value;

        if (conditionPassed) {
            int tmp = (sequence = (stateIndex + 83) % 128) + 3;
            stateIndex = tmp % 128;
            if (tmp % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Decides which stored value to add to the event's times. A matching session id selects
     * lastTime. Failing that, a span within tolerance also selects lastTime. Otherwise offset is
     * used. A JSONException stops the remaining writes, so the event can be left partly updated.
     */
    private void putSessionData(JSONObject data) {
        int tmp = stateIndex + 19;
        sequence = tmp % 128;
        long durationNew;
        boolean addElapsed;
        try {
            // The parity of the counter picks the default returned for a missing key, 0 or 1,
            // which decides whether an event without the field can match a sessionId of that
            // value.
            boolean useLastTime = tmp % 2 == 0
                    ? data.optInt(decodeTea(new int[]{}, AndroidCharacter
                    .getMirror('e') * 64)
                    .intern(), 0) == sessionId
                    : data.optInt(decodeTea(new int[]{}, 51 - AndroidCharacter
                    .getMirror('0'))
                    .intern(), 1) == sessionId;
            if (!useLastTime) {
                int check = sequence + 33;
                stateIndex = check % 128;
                if (check % 2 != 0) {
                    isWithinTolerance(data);
                    throw null;
                }
                useLastTime = isWithinTolerance(data);
            }
            // The lastTime branch stores lastTime itself under a decoded key, and the offset
            // branch stores offset, so the applied shift is recorded in the event.
            if (useLastTime) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                durationNew = data.optLong(decodeXor((char) (27765 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 2 - (TextUtils.indexOf("", "", 0)),
                        46 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())
                        + lastTime;

                data.put(
                        decodeXor((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 3, 48 - View.resolveSize(0, 0)).intern(),
                        lastTime);
                addElapsed = true;
            } else {
                // This reads the same decoded key as the first field in isWithinTolerance, then
                // adds offset.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                durationNew = data.optLong(decodeTea(new int[]{-2027175406, 838691467},
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3).intern()) + offset;

                data.put(
                        decodeXor((char) (AndroidCharacter.getMirror('0') - 48), View.resolveSizeAndState(0, 0, 0) + 3, 51 +
                                TextUtils.getTrimmedLength("")).intern(),
                        offset);
                addElapsed = false;
            }

            // The adjusted duration is always written under JsonKeys.elapsed, whichever branch
            // ran.
            data.put(JsonKeys.elapsed, durationNew);
            // Unboxing is valid here only because sendEvent calls this method after checking flag
            // for null. A FALSE flag, meaning the session time fell back, writes an explicit false
            // into the event.
            if (!flag) {
                stateIndex = (sequence + 87) % 128;
                data.put(decodeTea(new int[]{}, 3 - (android.os.Process.myPid() >> 22)).intern(), false);
            }

            // addElapsed is forwarded as isAnalytics, so both helpers shift their values by the
            // same stored amount chosen above.
            putElapsed(data, addElapsed);
            updateDuration(data, addElapsed);
        } catch (JSONException e) {
        }
    }

    /**
     * Does nothing unless the event already has the decoded key. Otherwise it reads a source
     * value, adds lastTime (isAnalytics) or offset, and writes the sum under another key. A
     * missing source value counts as 0, so the stored shift alone is written.
     */
    private void putElapsed(JSONObject event, boolean isAnalytics) {
        sequence = (stateIndex + 121) % 128;
        if (!event.has(decodeTea(new int[]{}, 2 - android.os.Process
                .getGidForName(""))
                .intern()))
            return;
        long duration;
        sequence = (stateIndex + 23) % 128;
        if (isAnalytics) {
            float value = PointF.length(0.0F, 0.0F);
            long timeout = ViewConfiguration.getZoomControlsTimeout();

            long test = event.optLong(decodeXor((char) (value > 0.0F ? 1 : value == 0.0F ? 0 : -1), (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 2, 54 + TextUtils.getOffsetBefore("", 0)).intern());
            duration = test + lastTime;

        } else {
            float minVolume = AudioTrack.getMinVolume();
            duration = event.optLong(decodeTea(new int[]{1663063625, -1577114420}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3).intern()) + offset;
        }
        // put failures are ignored, leaving the event without the adjusted value.
        try {
            event.put(decodeTea(new int[]{}, 4 + MotionEvent.axisFromString("")).intern(), duration);
        } catch (JSONException e) {
        }
    }

    /**
     * True when the event has at least one of two decoded keys; the second key is checked only if
     * the first is absent.
     */
    private static boolean hasRequiredKeys(JSONObject event) {
        stateIndex = (sequence + 101) % 128;
        if (!event.has(decodeXor((char) View.combineMeasuredStates(0, 0), AndroidCharacter.getMirror('0') - 45, 47 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
            sequence = (stateIndex + 91) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            if (!event.has(decodeXor((char) Drawable.resolveOpacity(0, 0), 3 + (ViewConfiguration.getTapTimeout() >> 16),
                    50 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                return false;
            }
        }
        sequence = (stateIndex + 81) % 128;
        return true;
    }

    /**
     * Returns true only when the event has neither required key, settings have arrived (flag
     * non-null), and putSessionData finished without throwing. Events that already have a key are
     * left unchanged and return false.
     */
    public final boolean sendEvent(JSONObject event) {
        if (!hasRequiredKeys(event)) {
            int tmp = stateIndex + 43;
            sequence = tmp % 128;
            if (tmp % 2 == 0) {
                throw null;
            }
            if (flag != null) {
                try {
                    putSessionData(event);
                    return true;
                } catch (Exception e) {
                    // Any exception from rewriting is reported with a decoded type and message,
                    // and the method then falls through to return false.
                    ErrorReporter.report(decodeXor((char) (26982 + View.combineMeasuredStates(0, 0)), 22 + android.os.Process.getGidForName(""), ViewConfiguration.getScrollBarSize() >> 8).intern(),
                            decodeXor((char) (18296 + (ViewConfiguration.getKeyRepeatDelay() >> 16)), 25 + View.resolveSizeAndState(0, 0, 0), 21 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), e, false);
                }
            }
        }
        sequence = (stateIndex + 107) % 128;
        return false;
    }

    /**
     * Static accessors that let the settings callback write and read the private timing fields;
     * each also advances the shared counters.
     */
    public static Boolean setFlag(SessionTracker sessionTracker, Boolean flag) {
        int tmp = sequence + 103;
        stateIndex = tmp % 128;

        int i = tmp % 2;
        sessionTracker.flag = flag;
        if ((i != 0)) {
            throw null;
        }
        return flag;
    }

    public static long setEndTime(SessionTracker sessionTracker, long endTime) {
        int tmp = sequence + 23;
        stateIndex = tmp % 128;

        int mod = tmp % 2;
        sessionTracker.endTime = endTime;
        if (mod != 0)
            throw null;
        return endTime;
    }

    public static long setStartTime(SessionTracker sessionTracker, long startTime) {
        int tmp = stateIndex + 71;
        int next = tmp % 128;
        sequence = next;

        int i = tmp % 2;
        sessionTracker.startTime = startTime;
        if (i == 0) {
            // deliberately throws ArithmeticException
            int crash = 79 / 0;
        }
        next += 9;
        stateIndex = next % 128;
        return startTime;
    }

    public static long setOffset(SessionTracker sessionTracker, long offset) {
        int modRes = stateIndex + 31;
        sequence = modRes % 128;

        int mod = modRes % 2;
        sessionTracker.offset = offset;
        if (mod == 0) {
            // deliberately throws ArithmeticException
            int crash = 99 / 0;
        }
        return offset;
    }

    public static long setLastTime(SessionTracker sessionTracker, long lastTime) {
        int modRes = stateIndex + 37;
        int next = modRes % 128;
        sequence = next;

        int mod = modRes % 2;
        sessionTracker.lastTime = lastTime;
        if (mod == 0) {
            // deliberately throws ArithmeticException
            int crash = 76 / 0;
        }
        next += 11;
        stateIndex = next % 128;
        if (next % 2 != 0)
            throw null;
        return lastTime;
    }

    public static long getStartTime(SessionTracker sessionTracker) {
        int tmp = stateIndex;
        sequence = (tmp + 67) % 128;
        long startTime = sessionTracker.startTime;

        int mod = tmp + 109;
        sequence = mod % 128;
        if (mod % 2 == 0)
            throw null;
        return startTime;
    }

    public static long getEndTime(SessionTracker sessionTracker) {
        int modRes = sequence;
        stateIndex = (modRes + 93) % 128;
        long endTime = sessionTracker.endTime;

        int mod = modRes + 111;
        stateIndex = mod % 128;
        if (mod % 2 != 0) {
            // deliberately throws ArithmeticException
            int crash = 63 / 0;
        }
        return endTime;
    }

    // Block-decrypts the packed int pairs and keeps the first `length` chars
    private static String decodeTea(int[] encrypted, int length) {
        // All calls share CipherState's static fields, so the lock serializes them across threads.
        synchronized (CipherState.lock) {
            int originalLength = length;
            // Each pair of input ints yields four chars, so the buffer holds 2 chars per int; the
            // result is then cut to the caller's length.
            int pairCount = encrypted.length << 1;
            final char[] buffer = new char[4];
            final char[] decoded = new char[pairCount];
            // A fresh copy of keyTable is used so that expand never changes the shared table.
            int[] keyCopy = keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < encrypted.length) {
                int high = encrypted[CipherState.index];
                int low = encrypted[CipherState.index + 1];
                buffer[0] = (char) (high >> 16);
                buffer[1] = (char) high;
                buffer[2] = (char) (low >> 16);
                buffer[3] = (char) low;
                // Each 32-bit half is rebuilt from two 16-bit chars, so the block value equals the
                // original int pair.
                CipherState.left = (((int) buffer[0]) << 16) + buffer[1];
                CipherState.right = (((int) buffer[2]) << 16) + buffer[3];
                int rounds = 16;
                CipherState.expand(keyCopy);
                int round = 0;
                // Sixteen Feistel rounds: the left half is XORed with a round key, mixed into the
                // right half, and the halves are swapped.
                while (round < rounds) {
                    CipherState.left ^= keyCopy[round];
                    int mrOut = CipherState.mix(CipherState.left);
                    CipherState.right = mrOut ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                    round++;
                }
                // This swap undoes the final round's exchange before the last two round keys, at
                // indices 16 and 17, are applied.
                int tmp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp;
                CipherState.right = CipherState.right ^ keyCopy[rounds];
                CipherState.left = CipherState.left ^ keyCopy[rounds + 1];
                int rOut = CipherState.right;
                int lOut = CipherState.left;
                buffer[0] = (char) (lOut >>> 16);
                buffer[1] = (char) lOut;
                buffer[2] = (char) (rOut >>> 16);
                buffer[3] = (char) rOut;
                CipherState.expand(keyCopy);
                int ix = CipherState.index;
                // The block index advances by 2 ints per pass, so ix << 1 is the output position:
                // four chars per block.
                decoded[ix << 1] = buffer[0];
                decoded[(ix << 1) + 1] = buffer[1];
                decoded[(ix << 1) + 2] = buffer[2];
                decoded[(ix << 1) + 3] = buffer[3];
                CipherState.index = ix + 2;
            }
            return new String(decoded, 0, originalLength);
        }
    }

    /**
     * Each output char is xorTable[scrambleKey + i] XOR (i * hashSeed) XOR offset, cut down to 16
     * bits, for i from 0 to len - 1. scrambleKey therefore picks the start in the table and len
     * the number of chars read.
     */
    private static String decodeXor(char offset, int len, int scrambleKey) {
        synchronized (CharDecodeState.lock) {
            char[] out = new char[len];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < len) {
                out[CharDecodeState.index] = (char) (xorTable[scrambleKey + CharDecodeState.index] ^ (long) CharDecodeState.index * hashSeed ^ offset);
                CharDecodeState.index = CharDecodeState.index + 1;
            }
            return new String(out);
        }
    }

    static {
        // Runs once per class load, before any decode call can read these tables or the counters.
        hashSeed = 2463808401955393866L;
        xorTable = new char[]{};
        keyTable = new int[]{};
        sequence = 1;
        stateIndex = 0;
    }
}
