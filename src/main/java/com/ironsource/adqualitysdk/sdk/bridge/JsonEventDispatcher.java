/*
 * Forwards reporting calls to a replaceable target while stamping and logging each event. Each
 * report method first passes the caller's JSON object to ensureFields, which fills in a key from
 * keyOf and a timestamp only where they are absent. It then logs the event label and payload
 * through logReport, and hands the same object to getDelegate(). The target is whatever
 * setDelegate stored, or a per-instance fallback while none is set. Every call also updates the
 * static counters stateCounter and lastState, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * K is passed through to the target unchanged, while T is both passed through and turned into the
 * event key by keyOf.
 */
public abstract class JsonEventDispatcher<K, T> implements Pair<K, T> {
    private static int stateCounter = 1;
    private static int lastState = 0;
    /**
     * Row width of the grid that decodeWithTable reads from table.
     */
    private static char mask = 5;
    /**
     * Character grid read row by row, so cell (row, column) sits at index row * mask + column.
     */
    private static char[] table = {};
    /**
     * Combined by XOR into every character that decode produces.
     */
    private static long seed = 2996359088689071771L;
    /**
     * Receives forwarded calls whenever delegate is null, so reports still have a target before
     * setDelegate is called.
     */
    private Pair<K, T> fallbackDelegate = new JsonEventDispatcher$4<>();
    private Pair<K, T> delegate = null;

    /**
     * Picks the explicitly set target if there is one, otherwise the fallback.
     */
    private Pair<K, T> getDelegate() {
        Pair<K, T> pair = this.delegate;
        if (pair != null) {
            int i = lastState + 87;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return pair;
        }
        return this.fallbackDelegate;
    }

    /**
     * Passing null makes later reports go to the fallback again.
     */
    public final void setDelegate(Pair<K, T> pair) {
        this.delegate = pair;
        lastState = (stateCounter + 109) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportSessionStart(JSONObject jSONObject, K k, T t) {
        JSONObject ensureFields;
        String eventName;
        int i = stateCounter + 107;
        lastState = i % 128;
        if (i % 2 != 0) {
            ensureFields = ensureFields(jSONObject, t);
            eventName = decode("", 35327 % (ViewConfiguration.getMaximumFlingVelocity() * 62));
        } else {
            ensureFields = ensureFields(jSONObject, t);
            eventName = decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35327);
        }
        logReport(eventName.intern(), ensureFields);
        // The mutated object goes to the target, so any key or timestamp added here is visible to
        // it and to the caller.
        getDelegate().reportSessionStart(ensureFields, k, t);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportSessionEnd(JSONObject jSONObject, K k, T t) {
        lastState = (stateCounter + 57) % 128;
        JSONObject ensureFields = ensureFields(jSONObject, t);
        logReport(decode("", TextUtils.indexOf("", '0', 0) + 19470).intern(), ensureFields);
        getDelegate().reportSessionEnd(ensureFields, k, t);
        int i = stateCounter + 17;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportGroupPosition(JSONObject jSONObject, K k, Object obj, T t) {
        JSONObject ensureFields;
        String eventName;
        int i = lastState + 99;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ensureFields = ensureFields(jSONObject, t);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            eventName = decode("", 44562 % (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        } else {
            ensureFields = ensureFields(jSONObject, t);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            eventName = decode("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 44562);
        }
        logReport(eventName.intern(), ensureFields);
        getDelegate().reportGroupPosition(ensureFields, k, obj, t);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public void reportThreadTime(JSONObject jSONObject, K k, T t) {
        lastState = (stateCounter + 103) % 128;
        JSONObject ensureFields = ensureFields(jSONObject, t);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        logReport(decode("", (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 62038).intern(), ensureFields);
        getDelegate().reportThreadTime(ensureFields, k, t);
        lastState = (stateCounter + 69) % 128;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public void reportThreadId(JSONObject jSONObject, K k, T t) {
        JSONObject ensureFields;
        String eventName;
        int i = lastState + 87;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ensureFields = ensureFields(jSONObject, t);
            eventName = decode("", Process.myTid() % 127 * 32550);
        } else {
            ensureFields = ensureFields(jSONObject, t);
            eventName = decode("", (Process.myTid() >> 22) + 32297);
        }
        logReport(eventName.intern(), ensureFields);
        getDelegate().reportThreadId(ensureFields, k, t);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportJumpTapTimeout(JSONObject jSONObject, K k, Object obj, T t) {
        // Its label comes from decodeWithTable rather than decode, with the output length and
        // shift both computed from platform values.
        lastState = (stateCounter + 123) % 128;
        JSONObject ensureFields = ensureFields(jSONObject, t);
        logReport(decodeWithTable(KeyEvent.keyCodeFromString("") + 19, "", (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 23)).intern(), ensureFields);
        getDelegate().reportJumpTapTimeout(ensureFields, k, obj, t);
        stateCounter = (lastState + 67) % 128;
    }

    /**
     * The message joins the runtime class name, so a subclass's own name appears, a separator and
     * the event label, and the JSON payload is attached as a third argument.
     */
    private void logReport(String str, JSONObject jSONObject) {
        SdkLog.d(decode("", 4481 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), getClass().getName() + decode("", 47681 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern() + str, jSONObject);
        int i = lastState + 41;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportScrollFriction(JSONObject jSONObject, K k, T t) {
        JSONObject ensureFields;
        String eventName;
        int i = stateCounter + 39;
        lastState = i % 128;
        if (i % 2 != 0) {
            ensureFields = ensureFields(jSONObject, t);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            eventName = decode("", 36373 >>> (packedPositionForGroup < 1L ? -1 : (packedPositionForGroup == 1L ? 0 : 1)));
        } else {
            ensureFields = ensureFields(jSONObject, t);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            eventName = decode("", 36373 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)));
        }
        logReport(eventName.intern(), ensureFields);
        getDelegate().reportScrollFriction(ensureFields, k, t);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Pair
    public final void reportKeyCode(JSONObject jSONObject, K k, Object obj, T t) {
        int i = stateCounter + 17;
        lastState = i % 128;
        int i2 = i % 2;
        JSONObject ensureFields = ensureFields(jSONObject, t);
        logReport(decode("", KeyEvent.keyCodeFromString("") + 46261).intern(), ensureFields);
        getDelegate().reportKeyCode(ensureFields, k, obj, t);
        int i3 = lastState + 19;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Called by ensureFields only when the object has no JsonKeys.KEY entry, and its result is
     * stored under that key.
     */
    public abstract String keyOf(T t);

    // XOR decoding keyed by the given value, its position and the static seed
    private static String decode(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The key and loop index live in static fields of XorDecoderState, so the lock stops
        // concurrent decodes from overwriting each other's state.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[charArray.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < charArray.length) {
                int index = XorDecoderState.index;
                // Each character is XORed with key * index and with the seed, and the cast keeps
                // the low 16 bits; at index 0 the key term is zero, so only the seed changes the
                // first character.
                result[index] = (char) (int) (charArray[index] ^ XorDecoderState.key * index ^ seed);
                XorDecoderState.index++;
            }
            return new String(result);
        }
    }

    // Decodes character pairs through the static lookup table of width "mask"
    private static String decodeWithTable(int i, String str, byte b) {
        String str2;
        char[] charArray = str != null ? str.toCharArray() : null;
        // The pair positions, rows and columns are static fields of CipherSuite, so all work
        // happens under its lock.
        synchronized (CipherSuite.lock) {
            char[] cArr = table;
            char c = mask;
            // The output length comes from i, not from the input string, and i must not exceed the
            // input length or the reads below run past it.
            char[] cArr2 = new char[i];
            // With an odd length the last character has no partner, so it is shifted down by b on
            // its own and the pair loop covers only the even part.
            if (i % 2 != 0) {
                int i2 = i - 1;
                cArr2[i2] = (char) (charArray[i2] - b);
                i = i2;
            }
            if (i > 1) {
                CipherSuite.index = 0;
                while (CipherSuite.index < i) {
                    CipherSuite.first = charArray[CipherSuite.index];
                    CipherSuite.second = charArray[CipherSuite.index + 1];
                    int i3 = CipherSuite.first;
                    int i4 = CipherSuite.second;
                    // Two identical characters cannot be placed by the grid rules, so each is
                    // simply shifted down by b.
                    if (i3 == i4) {
                        cArr2[CipherSuite.index] = (char) (CipherSuite.first - b);
                        cArr2[CipherSuite.index + 1] = (char) (CipherSuite.second - b);
                    } else {
                        // Each character code becomes a grid cell. With width 5, codes 7 and 13
                        // give row 1 column 2 and row 2 column 3.
                        CipherSuite.firstRow = i3 / c;
                        CipherSuite.firstColumn = i3 % c;
                        CipherSuite.secondRow = i4 / c;
                        CipherSuite.secondColumn = i4 % c;
                        // Same column: both rows pass through MathUtils.rotate with the width as
                        // bound, and the characters are read from the new rows.
                        if (CipherSuite.firstColumn == CipherSuite.secondColumn) {
                            CipherSuite.firstRow = MathUtils.rotate(CipherSuite.firstRow, c, 1, c);
                            CipherSuite.secondRow = MathUtils.rotate(CipherSuite.secondRow, c, 1, c);
                            int i5 = (CipherSuite.firstRow * c) + CipherSuite.firstColumn;
                            int i6 = (CipherSuite.secondRow * c) + CipherSuite.secondColumn;
                            int i7 = CipherSuite.index;
                            cArr2[i7] = cArr[i5];
                            cArr2[i7 + 1] = cArr[i6];
                        } else if (CipherSuite.firstRow == CipherSuite.secondRow) {
                            CipherSuite.firstColumn = MathUtils.rotate(CipherSuite.firstColumn, c, 1, c);
                            CipherSuite.secondColumn = MathUtils.rotate(CipherSuite.secondColumn, c, 1, c);
                            int i8 = (CipherSuite.firstRow * c) + CipherSuite.firstColumn;
                            int i9 = (CipherSuite.secondRow * c) + CipherSuite.secondColumn;
                            int i10 = CipherSuite.index;
                            cArr2[i10] = cArr[i8];
                            cArr2[i10 + 1] = cArr[i9];
                        } else {
                            // Different row and column: the columns are swapped. With codes 7 and
                            // 13 at width 5, the outputs are table[1 * 5 + 3] = table[8] and
                            // table[2 * 5 + 2] = table[12].
                            int i12 = (CipherSuite.firstRow * c) + CipherSuite.secondColumn;
                            int i13 = (CipherSuite.secondRow * c) + CipherSuite.firstColumn;
                            int i14 = CipherSuite.index;
                            cArr2[i14] = cArr[i12];
                            cArr2[i14 + 1] = cArr[i13];
                        }
                    }
                    // Advances by two because each pass writes one pair.
                    CipherSuite.index += 2;
                }
            }
            str2 = new String(cArr2);
        }
        return str2;
    }

    /**
     * Fills the object in place and returns the same instance, so values the caller already set
     * under either key are kept.
     */
    private JSONObject ensureFields(JSONObject jSONObject, T t) {
        try {
            // keyOf is called only when the key is missing, so a key from the caller takes
            // precedence.
            if (!jSONObject.has(JsonKeys.KEY)) {
                int i = stateCounter + 117;
                lastState = i % 128;
                if (i % 2 != 0) {
                    jSONObject.put(JsonKeys.KEY, keyOf(t));
                    throw null;
                }
                jSONObject.put(JsonKeys.KEY, keyOf(t));
            }
            if (!jSONObject.has(JsonKeys.TIMESTAMP)) {
                // The timestamp comes from Clock.now() at fill time, not when the event happened,
                // unless the caller supplied one.
                jSONObject.put(JsonKeys.TIMESTAMP, Clock.now());
                stateCounter = (lastState + 17) % 128;
            }
        } catch (JSONException e) {
            SdkLog.w(decode("", 4481 - TextUtils.indexOf("", "", 0)).intern(), decodeWithTable((Process.myTid() >> 22) + 25, "", (byte) (24 - KeyEvent.normalizeMetaState(0))).intern(), e);
        }
        int i2 = lastState + 119;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return jSONObject;
        }
        int i3 = 2 / 0;
        return jSONObject;
    }
}
