/*
 * Holds a JSONObject and an event ID and serializes them as a two-field JSON object whose field
 * names are decoded at call time. The one-argument constructor fills the ID with a random UUID
 * string. toJson puts the data and the ID under the two decoded keys in a new object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON payload paired with a generated or provided event ID.
 */
public final class EventPayload {

    private JSONObject jsonData;
    private String eventId;
    private static int stateIndex = 1;
    private static int lastStateIndex = 0;

    /**
     * Chooses which input the decoder reads: byte codes when true; otherwise char codes if
     * decodeChars is true; otherwise the int array.
     */
    private static boolean decodeBytes = true;
    private static int charOffset = 90;
    /**
     * Lookup table indexed by each code adjusted by the shift; charOffset is then subtracted from
     * the char that was looked up.
     */
    private static char[] charTable = {};

    private static boolean decodeChars = true;

    public EventPayload(JSONObject jsonData) {
        // randomUUID gives a fresh version 4 UUID, so each payload built this way gets its own ID
        // string.
        this(jsonData, UUID.randomUUID().toString());
    }

    /**
     * Neither argument is checked, so a null data object or ID is stored as given.
     */
    public EventPayload(JSONObject jsonData, String eventId) {
        this.jsonData = jsonData;
        this.eventId = eventId;
    }

    public final JSONObject getJsonData() {
        int i = stateIndex + 61;
        lastStateIndex = i % 128;
        JSONObject jsonObject;
        if (i % 2 != 0) {
            jsonObject = this.jsonData;
            int ignored = 75 / 0;
        } else {
            jsonObject = this.jsonData;
        }
        return jsonObject;
    }

    public final String getEventId() {
        lastStateIndex = (stateIndex + 21) % 128;
        return this.eventId;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Key names are decoded on every call; intern makes repeated calls share one String
        // instance.
        jsonObject.put(decode(null, null, 127 - TextUtils.indexOf("", "", 0), "").intern(), this.jsonData);
        jsonObject.put(decode(null, null, 127 - View.MeasureSpec.getSize(0), "").intern(), this.eventId);
        int i = lastStateIndex + 13;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return jsonObject;
    }

    // Decodes an obfuscated string constant by looking its characters up in the char table.
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        try {
            // The text is turned into bytes with the named charset; an unknown charset name raises
            // UnsupportedEncodingException, which is caught below.
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (LookupDecodeState.lock) {
                char[] table = charTable;
                int base = charOffset;
                if (decodeBytes) {
                    LookupDecodeState.length = byteCodes.length;
                    LookupDecodeState.index = 0;
                    char[] output = new char[LookupDecodeState.length];
                    while (LookupDecodeState.index < LookupDecodeState.length) {
                        // Codes are read back to front: with a length of 3, output[0] comes from
                        // code 2 and output[2] from code 0. The byte path adds shift to the code,
                        // while the char and int paths subtract it.
                        output[LookupDecodeState.index] = (char) (table[byteCodes[(LookupDecodeState.length - 1) - LookupDecodeState.index] + shift] - base);
                        LookupDecodeState.index++;
                    }
                    result = new String(output);
                } else if (decodeChars) {
                    LookupDecodeState.length = charCodes.length;
                    LookupDecodeState.index = 0;
                    char[] output = new char[LookupDecodeState.length];
                    while (LookupDecodeState.index < LookupDecodeState.length) {
                        output[LookupDecodeState.index] = (char) (table[charCodes[(LookupDecodeState.length - 1) - LookupDecodeState.index] - shift] - base);
                        LookupDecodeState.index++;
                    }
                    result = new String(output);
                } else {
                    LookupDecodeState.length = codes.length;
                    LookupDecodeState.index = 0;
                    char[] output = new char[LookupDecodeState.length];
                    while (LookupDecodeState.index < LookupDecodeState.length) {
                        output[LookupDecodeState.index] = (char) (table[codes[(LookupDecodeState.length - 1) - LookupDecodeState.index] - shift] - base);
                        LookupDecodeState.index++;
                    }
                    result = new String(output);
                }
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow rethrows the checked exception without wrapping it, so callers receive
            // the original exception.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, which lets a checked exception
        // leave a method that declares none; the RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
