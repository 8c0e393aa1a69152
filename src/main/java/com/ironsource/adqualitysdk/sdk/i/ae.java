/*
 * Wraps an event payload and reads, orders and edits events through fields of the payload's JSON
 * data. Equality and hashing use only the event id. compareTo orders first by a long field and
 * breaks ties with an int field. JSON keys are built at runtime by the static string helper
 * ｋ(String, int). The static counters ｋ and ﾇ are shared by all instances and rewritten on most
 * calls; each update takes a remainder by 128.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import com.ironsource.adqualitysdk.sdk.bridge.EventPayload;

import org.json.JSONException;
import org.json.JSONObject;

public final class ae implements Comparable {
    private static int ｋ;
    private static int ﾇ = 1;
    /**
     * Constant that the string helper feeds into every character it builds.
     */
    private static long ﾒ = 920448630727851219L;
    /**
     * Wrapped payload; every JSON read and write goes through its getJsonData.
     */
    private EventPayload ﻛ;

    public ae(EventPayload payload) {
        this.ﻛ = payload;
    }

    private long ﱟ() {
        ﾇ = (ｋ + 67) % 128;
        // Reads an int field as a long; optInt yields 0 when the key is missing or not numeric.
        long j = ﻛ().optInt(ｋ("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
        int i = ﾇ + 91;
        ｋ = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return j;
    }

    private String ﱡ() {
        ｋ = (ﾇ + 5) % 128;
        // The event id comes straight from the payload and is the sole basis of equals and
        // hashCode.
        String eventId = this.ﻛ.getEventId();
        int i = ｋ + 31;
        ﾇ = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return eventId;
    }

    private long ﺙ() {
        int i = ﾇ + 111;
        ｋ = i % 128;
        JSONObject json;
        String key;
        if (i % 2 != 0) {
            json = ﻛ();
            key = ｋ("", 0 % (ViewConfiguration.getScrollBarSize() << 17));
        } else {
            json = ﻛ();
            key = ｋ("", 1 - (ViewConfiguration.getScrollBarSize() >> 8));
        }
        // Both branches build a key and read it with optLong, which gives 0 for a missing or
        // non-numeric field.
        return json.optLong(key.intern());
    }

    @Override
    public final int compareTo(Object obj) {
        ﾇ = (ｋ + 123) % 128;
        // Delegates to ﻛ(ae), so a non-ae argument fails at the cast.
        int result = ﻛ((ae) obj);
        ｋ = (ﾇ + 55) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = (ｋ + 29) % 128;
        ﾇ = i;
        // Same instance is equal. Otherwise only objects of exactly this class with equal event
        // ids are equal, and null gives false.
        if (this == obj) {
            i += 99;
            ｋ = i % 128;
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ae.class == cls) {
                ae other = (ae) obj;
                return ﱡ().equals(other.ﱡ());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = ﾇ + 99;
        ｋ = i % 128;
        if (i % 2 != 0) {
            ﻛ();
            throw null;
        }
        // A null event id hashes to 0.
        if (ﱡ() != null) {
            int hashCode = ﱡ().hashCode();
            ﾇ = (ｋ + 1) % 128;
            return hashCode;
        }
        return 0;
    }

    @Override
    public final String toString() {
        ﾇ = (ｋ + 69) % 128;
        // The text form is the JSON data's own toString.
        String jSONObject = ﻛ().toString();
        int i = ｋ + 61;
        ﾇ = i % 128;
        if (i % 2 == 0) {
            int i2 = 34 / 0;
        }
        return jSONObject;
    }

    public final String ﻐ() {
        ﾇ = (ｋ + 59) % 128;
        // optString gives an empty string when this key is absent.
        String optString = ﻛ().optString(ｋ("", -(byte) KeyEvent.getModifierMetaStateMask()).intern());
        ﾇ = (ｋ + 37) % 128;
        return optString;
    }

    /**
     * Synchronized on the instance; returns whatever object the payload's getJsonData returns.
     */
    public final synchronized JSONObject ﻛ() {
        int i = ｋ + 95;
        ﾇ = i % 128;
        JSONObject jsonData;
        if (i % 2 == 0) {
            jsonData = this.ﻛ.getJsonData();
            try {
                int i2 = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            jsonData = this.ﻛ.getJsonData();
        }
        ｋ = (ﾇ + 125) % 128;
        return jsonData;
    }

    public final synchronized void ｋ(int i) {
        ｋ = (ﾇ + 57) % 128;
        // Acts only when JSON data exists. It then passes that JSON, the int argument and the
        // one-item key list from ｋ() to kc.ﻛ.
        if (this.ﻛ.getJsonData() != null) {
            ｋ = (ﾇ + 39) % 128;
            kc.ﻛ(this.ﻛ.getJsonData(), i, ｋ());
        }
    }

    public final EventPayload ﾇ() {
        int i = ｋ = (ﾇ + 17) % 128;
        // Returns the wrapped payload itself.
        EventPayload payload = this.ﻛ;
        int i2 = i + 73;
        ﾇ = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 63 / 0;
        }
        return payload;
    }

    public final String ﾒ() {
        int i = ｋ + 115;
        ﾇ = i % 128;
        String optString;
        if (i % 2 == 0) {
            // optString with a null fallback, so an absent key yields null rather than an empty
            // string.
            optString = ﻛ().optString(ｋ("", -android.os.Process.getGidForName("")).intern(), null);
            int i2 = 49 / 0;
        } else {
            optString = ﻛ().optString(ｋ("", -android.os.Process.getGidForName("")).intern(), null);
        }
        int i3 = ｋ + 115;
        ﾇ = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 72 / 0;
        }
        return optString;
    }

    private int ﾇ(ae other) {
        int i = ｋ + 87;
        ﾇ = i % 128;
        if (i % 2 == 0) {
            ﱟ();
            other.ﱟ();
            throw null;
        }
        // Tie-break on the int field read by ﱟ. It returns -1, 0 or 1 explicitly rather than
        // subtracting, so large long differences cannot overflow an int result.
        long value = ﱟ();
        long otherValue = other.ﱟ();
        if (value < otherValue) {
            return -1;
        }
        if (value == otherValue) {
            ﾇ = (ｋ + 97) % 128;
            return 0;
        }
        ﾇ = (ｋ + 107) % 128;
        return 1;
    }

    public final void ﻛ(String str) {
        ｋ = (ﾇ + 105) % 128;
        try {
            // Stores the string under a runtime-built key; a JSONException is swallowed and the
            // method returns quietly.
            ﻛ().put(ｋ("", View.combineMeasuredStates(0, 0) + 1).intern(), str);
        } catch (JSONException e) {
            return;
        }
        int i = ｋ + 107;
        ﾇ = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static List<String> ｋ() {
        int i = ｋ + 117;
        ﾇ = i % 128;
        List asList;
        if (i % 2 == 0) {
            String[] keys = new String[0];
            keys[0] = ih.Ḽ;
            asList = Arrays.asList(keys);
        } else {
            // A one-item list holding the static value ih.Ḽ.
            asList = Arrays.asList(new String[]{ih.Ḽ});
        }
        return asList;
    }

    private int ﻛ(ae other) {
        ｋ = (ﾇ + 77) % 128;
        // Orders by the long field from ﺙ and defers to ﾇ(ae) only on a tie. Example: 100 against
        // 200 gives -1; 150 against 150, with int fields 3 and 1, gives 1.
        long timestamp = ﺙ();
        long otherTimestamp = other.ﺙ();
        if (timestamp < otherTimestamp) {
            ﾇ = (ｋ + 5) % 128;
            return -1;
        }
        if (timestamp == otherTimestamp) {
            int i = ｋ + 67;
            ﾇ = i % 128;
            if (i % 2 == 0) {
                ﾇ(other);
                throw null;
            }
            int result = ﾇ(other);
            ﾇ = (ｋ + 71) % 128;
            return result;
        }
        return 1;
    }

    // Decodes an obfuscated string constant
    private static String ｋ(String str, int i) {
        // A null input stays a null char array.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // The loop position and multiplier live in static fields h.ﻐ and h.ﾒ, so the lock on h.ﾇ
        // keeps concurrent calls from sharing them.
        synchronized (h.ﾇ) {
            char[] decode = h.ｋ(ﾒ, charArray, i);
            h.ﻐ = 4;
            while (h.ﻐ < decode.length) {
                int position = h.ﻐ;
                h.ﾒ = position - 4;
                // From position 4 onward, each char is XORed with the char at position mod 4 and
                // with (position - 4) times ﾒ. Casting to char keeps the low 16 bits.
                decode[position] = (char) ((h.ﾒ * ﾒ) ^ (decode[position] ^ decode[position % 4]));
                h.ﻐ++;
            }
            // The first four chars are dropped, so the result is four chars shorter than the
            // decoded array.
            return new String(decode, 4, decode.length - 4);
        }
    }
}
