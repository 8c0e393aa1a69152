/*
 * Holds one SDK session's settings behind plain getters and setters: user id, app key, cached key,
 * enabled and paused flags, an extras map, a device id type and a ready flag. Only the cached-key
 * accessors are synchronized, so that field alone is read and written under the instance lock.
 * Every accessor also updates two static counters that all instances share, taking each sum modulo
 * 128 so both stay between 0 and 127. The ready flag starts false, and markReady is the only code
 * in the class that sets it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class AdQualityState {

    /**
     * Starts as an empty string rather than null, so getUserId has a non-null value to return
     * until setUserId stores something else.
     */
    private String userId = "";

    /**
     * The offset evaluates to 127, because View.getDefaultSize returns the given size, 0, when the
     * measure spec is unspecified. The decoded result is interned before it is stored.
     */
    private String cachedKey = decodeString(null, null, 127 - View.getDefaultSize(0, 0), "").intern();

    /**
     * Defaults let a fresh instance report enabled and not paused before any setter runs.
     */
    private boolean enabled = true;

    private String appKey = "";

    private boolean paused = false;
    /**
     * getExtras returns this same map object, so changes a caller makes to it show up here.
     * setExtras replaces the reference without copying the map it is given.
     */
    private Map<String, String> extras = new HashMap();
    /**
     * Backing flag for isReady. It becomes true in markReady and nothing in the class sets it back
     * to false.
     */
    private boolean isDataRefresh = false;

    public final void markReady() {
        int next = stepCounter = (stepCounterNext + 19) % 128;
        this.isDataRefresh = true;
        stepCounterNext = (next + 123) % 128;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns null until setDeviceIdType has stored a value, because the field has no initializer.
     */
    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int current = stepCounter;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        int next = current + 31;
        stepCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return iSAdQualityDeviceIdType;
    }

    public final Map<String, String> getExtras() {
        int current = stepCounter;
        Map<String, String> map = this.extras;
        stepCounterNext = (current + 35) % 128;
        return map;
    }

    public final boolean isReady() {
        int next = stepCounter + 71;
        int reduced = next % 128;
        stepCounterNext = reduced;
        if (next % 2 == 0) {
            throw null;
        }
        boolean ready = this.isDataRefresh;
        reduced += 93;
        stepCounter = reduced % 128;
        return ready;
    }

    public final boolean isEnabled() {
        int next = stepCounter + 15;
        stepCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        int next = stepCounter + 3;
        stepCounterNext = next % 128;
        int parity = next % 2;
        this.enabled = enabled;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Synchronized together with getCachedKey, so a reader never overlaps a write to cachedKey on
     * the same instance.
     */
    public final synchronized void setCachedKey(String str) {
        int current = stepCounterNext;
        this.cachedKey = str;
        int next = current + 105;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    public final String getUserId() {
        int next = stepCounterNext + 47;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.userId;
    }

    public final void setUserId(String str) {
        int current = stepCounterNext;
        this.userId = str;
        int next = current + 69;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void setAppKey(String str) {
        int current = stepCounterNext;
        int next = current + 71;
        stepCounter = next % 128;
        int parity = next % 2;
        this.appKey = str;
        if (parity != 0) {
            throw null;
        }
        current += 59;
        stepCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
    }

    public final String getAppKey() {
        int next = stepCounter + 31;
        stepCounterNext = next % 128;
        String str;
        if (next % 2 == 0) {
            str = this.appKey;
            int failure = 46 / 0;
        } else {
            str = this.appKey;
        }
        return str;
    }

    public final boolean isPaused() {
        int next = stepCounterNext = (stepCounter + 31) % 128;
        boolean isPaused = this.paused;
        int following = next + 77;
        stepCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return isPaused;
    }

    /**
     * Stores the argument as given with no null check. Unlike the cached-key accessors, it takes
     * no lock.
     */
    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int current = stepCounterNext;
        this.deviceIdType = iSAdQualityDeviceIdType;
        stepCounter = (current + 115) % 128;
    }

    public final synchronized String getCachedKey() {
        int next = stepCounter = (stepCounterNext + 83) % 128;
        String str = this.cachedKey;
        stepCounterNext = (next + 19) % 128;
        return str;
    }

    // Select which input the string decoder reads
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    // Control-flow counters
    private static int stepCounter;
    /**
     * The counters start at 0 and 1. Each accessor keeps them in range by reducing every sum
     * modulo 128.
     */
    private static int stepCounterNext = 1;
    private static char[] cipherTable = {};
    /**
     * Subtracted from every character looked up in cipherTable.
     */
    private static int charOffset = 116;

    // Decodes an obfuscated string by looking its characters up in the cipher table in reverse order.
    private static String decodeString(String charSource, int[] codeSource, int offset, String byteSource) {
        try {
            // ISO-8859-1 encodes each character as exactly one byte, so the decoded output has the
            // same length as byteSource.
            byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            char[] charArray = charSource != null ? charSource.toCharArray() : null;
            // length and index are static fields on DecodeState2, shared by every call. The lock
            // stops two concurrent decodes from overwriting each other's loop position.
            synchronized (DecodeState2.lock) {
                char[] table = cipherTable;
                int shift = charOffset;
                // Both selector flags start true and nothing in this class changes them, so the
                // byte branch is the one that runs. The later branches would read charSource or
                // codeSource instead.
                if (decodeFromBytes) {
                    char[] decoded = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int index = DecodeState2.index;
                        // Input is read from the end: with a length of 3, output 0 takes bytes[2],
                        // output 1 takes bytes[1] and output 2 takes bytes[0]. Each byte plus
                        // offset indexes the table, and charOffset is subtracted from the result.
                        decoded[index] = (char) (table[bytes[(DecodeState2.length - 1) - index] + offset] - shift);
                        DecodeState2.index = index + 1;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[DecodeState2.length = charArray.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int index = DecodeState2.index;
                        // This branch subtracts offset from the input value instead of adding it
                        // as the byte branch does.
                        decoded[index] = (char) (table[charArray[(DecodeState2.length - 1) - index] - offset] - shift);
                        DecodeState2.index = index + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState2.length = codeSource.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    int index = DecodeState2.index;
                    decoded[index] = (char) (table[codeSource[(DecodeState2.length - 1) - index] - offset] - shift);
                    DecodeState2.index = index + 1;
                }
                return new String(decoded);
            }
        } catch (Throwable th) {
            // Any failure, such as an unsupported encoding or an index outside the table, is
            // passed to the caller unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    public final void setExtras(Map<String, String> map) {
        int next = stepCounterNext + 59;
        stepCounter = next % 128;
        int parity = next % 2;
        this.extras = map;
        if (parity != 0) {
            throw null;
        }
    }

    public final void setPaused(boolean paused) {
        int next = stepCounterNext = (stepCounter + 87) % 128;
        this.paused = paused;
        int following = next + 61;
        stepCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    private ISAdQualityDeviceIdType deviceIdType;
}
