/*
 * Turns an ISAdQualitySegment into a JSON payload and passes it to AdReporter.send under a decoded
 * event key. buildSegmentJson starts from the segment's custom data. It adds each standard field
 * only when it holds a real value: name and gender when non-empty, age and level when not -1,
 * purchase total when not -1.0, creation date when not 0, and paying status when present. Keys
 * come from a private decoder that holds a static lock for the whole decode and keeps its loop
 * index in a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentSender {
    // Control-flow counters
    private static int stepCounter;
    private static int stepCounterNext = 1;
    private static char[] cipherTable = {};

    /**
     * Set once in the constructor and never null-checked; sendSegment passes each payload to it.
     */
    private final AdReporter reporter;

    public SegmentSender(AdReporter adReporter) {
        this.reporter = adReporter;
    }

    // Builds the segment payload; a JSON error leaves the fields added so far.
    private static JSONObject buildSegmentJson(ISAdQualitySegment segment) throws UnsupportedEncodingException {
        // Custom data is copied in first. A standard field whose key matches a custom entry
        // therefore replaces that entry when put runs.
        JSONObject jSONObject = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                jSONObject.put(decodeString("", true, new int[0]).intern(), segment.getName());
            }
            // -1 marks an unset age; level and purchase total use the same convention below.
            if (segment.getAge() != -1) {
                jSONObject.put(decodeString("", true, new int[0]).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                jSONObject.put(decodeString("", true, new int[0]).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                jSONObject.put(decodeString("", false, new int[0]).intern(), segment.getLevel());
            }
            // A null holder means the paying status was never set. Otherwise the value from its
            // get() is stored.
            if (segment.getIsPaying() != null) {
                stepCounterNext = (stepCounter + 3) % 128;
                jSONObject.put(decodeString("", true, new int[0]).intern(), segment.getIsPaying().get());
                stepCounterNext = (stepCounter + 47) % 128;
            }
            // This is an exact comparison with the -1.0 marker, so any other value, including 0.0,
            // is written.
            if (segment.getInAppPurchasesTotal() != -1.0d) {
                jSONObject.put(decodeString(null, true, new int[0]).intern(), segment.getInAppPurchasesTotal());
            }
            // A creation date of 0 is treated as unset and left out of the payload.
            if (segment.getUserCreationDate() != 0) {
                jSONObject.put(decodeString("", false, new int[0]).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException ignored) {
        }
        return jSONObject;
    }

    // Decodes an obfuscated string from the cipher table.
    private static String decodeString(String source, boolean reverse, int[] params) throws UnsupportedEncodingException {
        byte[] bytes = source != null ? source.getBytes("") : null;
        synchronized (DecodeState.lock) {
            // params must hold at least four entries: the table start, the length, the delta and
            // the rotation, in that order.
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = 0;
                // Each output is the doubled table character, plus 1 when the matching byte equals
                // 1, minus the previous output. Example: chars 5 and 7 with bytes 1 and 0 give 11
                // and then 14 - 11 = 3.
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    if (bytes[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    DecodeState.index = index + 1;
                }
                chars = decoded;
            }
            // The same left rotation as in the other decoders. The rotation amount must not exceed
            // the length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    reversed[index] = chars[(length - index) - 1];
                    DecodeState.index = index + 1;
                }
                chars = reversed;
            }
            // The delta is subtracted only after rotating and reversing, and only when it is
            // positive.
            if (delta > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    chars[index] -= params[2];
                    DecodeState.index = index + 1;
                }
            }
            return new String(chars);
        }
    }

    /**
     * The key and the payload are both built before send runs, so an exception from either one
     * means nothing reaches the reporter.
     */
    public final void sendSegment(ISAdQualitySegment segment) throws UnsupportedEncodingException {
        stepCounterNext = (stepCounter + 115) % 128;
        this.reporter.send(decodeString("", true, new int[0]).intern(), buildSegmentJson(segment));
        stepCounterNext = (stepCounter + 55) % 128;
    }
}
