/*
 * Converts org.json arrays and objects into Java lists and maps through small mapper callbacks,
 * and deep-copies, merges and string-truncates JSON objects. Copies round-trip through text, so
 * they share nothing with the source, while merges put values in place. Truncation walks an object
 * depth-first: truncateStrings visits each top-level key, truncateObject branches on the value
 * type, and nested objects and arrays are rewritten in place. buildStatsJson fills four fixed keys
 * with either its arguments or -1 each, and those key names and every log text come from
 * decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private static int rotation = 1;
    private static int position = 0;
    /**
     * Table and multiplier read only by decodeString.
     */
    private static char[] keyChars = {};
    private static long keyMultiplier = -2012321701142797240L;

    /**
     * Turns element i2 of the array into a value; mapArray leaves out every null result.
     */
    public interface ArrayItemMapper<T> {
        T mapItem(JSONArray jSONArray, int i2);
    }

    /**
     * Turns the field named str into a value; mapObject stores whatever it returns, null included.
     */
    public interface ObjectFieldMapper<T> {
        T mapField(JSONObject jSONObject, String str);
    }

    /**
     * Elements are cast without checking or converting, so a number inside a List<String> fails
     * with ClassCastException only when the caller reads it.
     */
    public static <T> List<T> toList(JSONArray jSONArray) {
        List<T> mapArray = mapArray(jSONArray, new ArrayItemMapper<T>() {
            @Override
            public final T mapItem(JSONArray jSONArray2, int i2) {
                return (T) jSONArray2.opt(i2);
            }
        });
        int i2 = rotation + 61;
        position = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return mapArray;
    }

    /**
     * Null input gives null rather than an empty list.
     */
    public static List<String> toStringList(JSONArray jSONArray) {
        if (jSONArray == null) {
            int i2 = rotation + 79;
            position = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 8 / 0;
            }
            return null;
        }
        // No element is turned into text, so a JSON array [1,"a"] still yields an Integer in first
        // place.
        List<String> list = toList(jSONArray);
        int i2 = rotation + 115;
        position = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * jSONObject must not be null. The default list comes back when the key is missing or its
     * value is not an array, e.g. {"a":"x"} with key "a" returns list unchanged.
     */
    public static List<String> getStringList(JSONObject jSONObject, String str, List<String> list) {
        position = (rotation + 35) % 128;
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray == null) {
            int i2 = position + 125;
            rotation = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 37 / 0;
            }
            return list;
        }
        return toStringList(optJSONArray);
    }

    /**
     * Values are read with optString, so numbers and booleans come back as their text. A key is
     * kept even when its value maps to null.
     */
    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        Map<String, String> mapObject = mapObject(jSONObject, new ObjectFieldMapper<String>() {
            @Override
            public final String mapField(JSONObject jSONObject2, String str) {
                return jSONObject2.optString(str, null);
            }
        });
        int i2 = rotation + 79;
        position = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return mapObject;
    }

    /**
     * Null input gives null. Order is kept, but null mapper results are dropped, so the list can
     * be shorter than the array.
     */
    public static <T> List<T> mapArray(JSONArray jSONArray, ArrayItemMapper<T> arrayItemMapper) {
        if (jSONArray != null) {
            ArrayList<T> arrayList = new ArrayList<>();
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                int i4 = position + 99;
                rotation = i4 % 128;
                if (i4 % 2 == 0) {
                    arrayItemMapper.mapItem(jSONArray, i3);
                    throw null;
                }
                T mapItem = arrayItemMapper.mapItem(jSONArray, i3);
                if (mapItem != null) {
                    arrayList.add(mapItem);
                }
            }
            position = (rotation + 75) % 128;
            return arrayList;
        }
        return null;
    }

    /**
     * Null input gives null. The result is a HashMap, so it does not keep the key order of the
     * JSON object.
     */
    public static <T> Map<String, T> mapObject(JSONObject jSONObject, ObjectFieldMapper<T> objectFieldMapper) {
        int i2 = rotation + 113;
        position = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 40 / 0;
            if (jSONObject == null) {
                return null;
            }
        } else if (jSONObject == null) {
            return null;
        }
        HashMap<String, T> hashMap = new HashMap<>();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            int i3 = rotation + 77;
            position = i3 % 128;
            if (i3 % 2 != 0) {
                String next = keys.next();
                hashMap.put(next, objectFieldMapper.mapField(jSONObject, next));
                throw null;
            }
            String next2 = keys.next();
            hashMap.put(next2, objectFieldMapper.mapField(jSONObject, next2));
        }
        int i3 = position + 79;
        rotation = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 45 / 0;
        }
        return hashMap;
    }

    /**
     * A deep copy that keeps every key, JsonKeys.key included.
     */
    public static JSONObject copyJson(JSONObject jSONObject) {
        rotation = (position + 71) % 128;
        JSONObject copyJsonFiltered = copyJsonFiltered(jSONObject, false);
        rotation = (position + 123) % 128;
        return copyJsonFiltered;
    }

    /**
     * Copies by printing to text and parsing it again, so nested objects and arrays in the copy
     * are new instances. When z is true, JsonKeys.key is dropped from the top level only. Null
     * input or a parse failure gives an empty object, never null.
     */
    public static JSONObject copyJsonFiltered(JSONObject jSONObject, boolean z) {
        int i2 = position + 41;
        rotation = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (jSONObject != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                if (!z) {
                    return jSONObject2;
                }
                jSONObject2.remove(JsonKeys.key);
                position = (rotation + 81) % 128;
                return jSONObject2;
            } catch (JSONException unused) {
            }
        }
        JSONObject jSONObject3 = new JSONObject();
        position = (rotation + 21) % 128;
        return jSONObject3;
    }

    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        int i2 = position + 105;
        rotation = i2 % 128;
        mergeJsonSkipKey(jSONObject, jSONObject2, i2 % 2 == 0);
        rotation = (position + 125) % 128;
    }

    /**
     * Shallow merge of every top-level key of jSONObject2 into jSONObject; on a clash the source
     * value wins, and nested values are put as they are rather than copied. Nothing happens when
     * either argument is null.
     */
    public static void mergeJsonSkipKey(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject != null && jSONObject2 != null) {
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                try {
                    // A value that put rejects with JSONException is skipped, and the loop goes on
                    // with the next key.
                    jSONObject.put(next, jSONObject2.opt(next));
                } catch (JSONException unused) {
                    continue;
                }
                position = (rotation + 17) % 128;
            }
            // Removal comes after the merge, so JsonKeys.key is gone from the target even when
            // only the target had it before.
            if (z) {
                int i3 = position + 73;
                rotation = i3 % 128;
                if (i3 % 2 == 0) {
                    jSONObject.remove(JsonKeys.key);
                    throw null;
                }
                jSONObject.remove(JsonKeys.key);
            }
        }
    }

    /**
     * No exclusion list, so the exclusions given to truncateStrings apply only to its top-level
     * keys, not to nested objects.
     */
    private static void truncateAllStrings(JSONObject jSONObject, int i2) {
        rotation = (position + 79) % 128;
        truncateStrings(jSONObject, i2, null);
        position = (rotation + 53) % 128;
    }

    /**
     * Cuts every string value longer than i2, at any depth, to i2 chars plus a suffix; keys named
     * in list are left alone at this level only. jSONObject must not be null. An empty object has
     * null names and returns at once.
     */
    public static void truncateStrings(JSONObject jSONObject, final int i2, final List<String> list) {
        try {
            JSONArray names = jSONObject.names();
            if (names == null) {
                return;
            }
            position = (rotation + 77) % 128;
            for (int i3 = 0; i3 < names.length(); i3++) {
                String optString = names.optString(i3);
                if (list != null) {
                    int i4 = rotation + 13;
                    position = i4 % 128;
                    if (i4 % 2 != 0) {
                        list.contains(optString);
                        throw null;
                    }
                    if (list.contains(optString)) {
                        continue;
                    }
                }
                truncateValue(jSONObject, optString, i2);
                rotation = (position + 99) % 128;
            }
        } catch (JSONException e2) {
            // A JSONException is logged and ends the walk, so the keys after the failing one stay
            // as they were.
            SdkLog.w(decodeString((char) View.resolveSize(0, 0), 8 - TextUtils.lastIndexOf("", '0', 0, 0), View.MeasureSpec.getSize(0)).intern(), decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 5244), AndroidCharacter.getMirror('0') - 27, 9 - (android.os.Process.myTid() >> 22)).intern(), e2);
        }
    }

    /**
     * Only a string result is written back. Nested containers have already been changed in place,
     * and non-string scalars give null, so they stay as they are.
     */
    private static void truncateValue(JSONObject jSONObject, String str, int i2) throws JSONException {
        position = (rotation + 103) % 128;
        String truncateObject = truncateObject(jSONObject.opt(str), i2);
        if (truncateObject != null) {
            // An empty result removes the key
            jSONObject.put(str, truncateObject.equals("") ? null : truncateObject);
            rotation = (position + 15) % 128;
        }
    }

    /**
     * Rewrites each element in place, by index.
     */
    private static void truncateArrayItems(JSONArray jSONArray, int i2) throws JSONException {
        rotation = (position + 101) % 128;
        for (int i5 = 0; i5 < jSONArray.length(); i5++) {
            rotation = (position + 123) % 128;
            truncateArrayItem(jSONArray, i5, i2);
        }
    }

    /**
     * Replaces element i2 with its truncated text; nested containers are changed in place and give
     * null, so they are not replaced.
     */
    private static void truncateArrayItem(JSONArray jSONArray, int i2, int i3) throws JSONException {
        String truncateObject = truncateObject(jSONArray.opt(i2), i3);
        if (truncateObject != null) {
            jSONArray.put(i2, truncateObject);
            rotation = (position + 33) % 128;
        }
        int i4 = rotation + 9;
        position = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Recurses into objects and arrays and returns null for them and for any other non-string
     * value. For a string it returns the text itself when it fits, or the first i2 chars plus a
     * suffix. With i2 = 5, "abcdefgh" becomes "abcde" plus the suffix and "abc" comes back
     * unchanged. A negative i2 makes substring throw.
     */
    private static String truncateObject(Object obj, int i2) throws JSONException {
        int i3 = rotation;
        int i4 = (i3 + 93) % 128;
        position = i4;
        if (obj instanceof JSONObject) {
            i3 += 71;
            position = i3 % 128;
            truncateAllStrings((JSONObject) obj, i2);
        } else if (obj instanceof JSONArray) {
            i4 += 11;
            rotation = i4 % 128;
            truncateArrayItems((JSONArray) obj, i2);
            rotation = (position + 31) % 128;
        } else if (obj instanceof String) {
            String str = (String) obj;
            if (str.length() > i2) {
                return MathUtils.appendToString(new StringBuilder().append(str.substring(0, i2)), decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 4941), ExpandableListView.getPackedPositionChild(0L) + 15, 30 - Color.alpha(0)));
            }
            return str;
        }
        return null;
    }

    /**
     * Builds a four-key object. When j2 > -1 the keys hold i2, i3, j2 and j3; otherwise all four
     * hold -1 whatever was passed, so j2 = 0 keeps the real values and j2 = -1 gives four -1s.
     */
    public static JSONObject buildStatsJson(int i2, int i3, long j2, long j3) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (j2 > -1) {
                position = (rotation + 111) % 128;
                char c1 = (char) Color.red(0);
                float minVolume = AudioTrack.getMinVolume();
                jSONObject.put(decodeString(c1, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, 44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), i2);
                jSONObject.put(decodeString((char) (3462 - TextUtils.lastIndexOf("", '0', 0)), View.resolveSizeAndState(0, 0, 0) + 1, 45 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), i3);
                jSONObject.put(decodeString((char) (Color.rgb(0, 0, 0) + 16814349), -ExpandableListView.getPackedPositionChild(0L), 46 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), j2);
                jSONObject.put(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "") + 47).intern(), j3);
                return jSONObject;
            }
            // j2 is -1 or lower, so every argument is ignored and the same four keys get -1.
            char c1 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            jSONObject.put(decodeString(c1, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, 45 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), -1);
            jSONObject.put(decodeString((char) (3462 - TextUtils.lastIndexOf("", '0', 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1, TextUtils.getOffsetAfter("", 0) + 45).intern(), -1);
            jSONObject.put(decodeString((char) (37133 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 46).intern(), -1);
            char c2 = (char) View.resolveSize(0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            jSONObject.put(decodeString(c2, currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, 48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), -1);
            rotation = (position + 99) % 128;
            return jSONObject;
        } catch (JSONException e2) {
            // The failure is logged, and the object is returned with whatever keys were put before
            // it.
            SdkLog.w(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), AndroidCharacter.getMirror('0') - 48).intern(), decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16), View.MeasureSpec.getMode(0) + 29, View.resolveSize(0, 0) + 48).intern(), e2);
            return jSONObject;
        }
    }

    // XOR-decodes i2 chars of keyChars starting at offset i3
    private static String decodeString(char c2, int i2, int i3) {
        // The lock guards the shared DecoderState.index loop counter, so calls from two threads
        // cannot step on each other's position.
        synchronized (DecoderState.lock) {
            char[] cArr = new char[i2];
            DecoderState.index = 0;
            while (true) {
                int i4 = DecoderState.index;
                if (i4 >= i2) {
                    return new String(cArr);
                }
                // Each output char is the table char XORed with the index times keyMultiplier and
                // with the seed c2, cut down to 16 bits.
                cArr[i4] = (char) (int) (keyChars[i3 + i4] ^ i4 * keyMultiplier ^ c2);
                i4++;
                DecoderState.index = i4;
            }
        }
    }
}
