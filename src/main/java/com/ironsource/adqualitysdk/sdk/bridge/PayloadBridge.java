/*
 * Stores a set of string tokens and exposes reading and writing them through one dispatch entry
 * point that takes a method name and an argument list. dispatch hashes the name, confirms the
 * match against a name decoded at run time from one of two static char tables, and maps it to an
 * index that picks a setter, a getter or the JSON payload builder. Most accessors also advance two
 * static counters modulo 128; these are shared by all instances, and several branches depend on
 * their parity. Both decoders hold a shared lock while they run because their loop index lives in
 * static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach the tokens only through dispatch, because every accessor here is private;
 * ArgumentReader is used through its static read method.
 */
public class PayloadBridge extends ArgumentReader implements BridgeCallable {

    /**
     * Each token field is written only by its setter. buildPayload copies nine of the twelve,
     * leaving out firstToken, secondToken and eighthToken.
     */
    private String firstToken;

    private String secondToken;

    private String thirdToken;

    private String fourthToken;

    private String fifthToken;

    private String sixthToken;

    private String seventhToken;

    private String eighthToken;

    private String ninthToken;

    private String tenthToken;

    private String eleventhToken;

    private String twelfthToken;
    // Counters stirred on every call; their parity picks the branch taken.
    private static int stateA;
    /**
     * Lookup table for decodeCharTable, where each output char is an entry from this table minus
     * charShift.
     */
    private static char[] charTableA = {};
    /**
     * Source for decodeBitString, which copies a slice of this table selected by its keys
     * argument.
     */
    private static char[] charTableB = {};
    /**
     * stateB starts at 1 while stateA starts at 0, so the first parity tests see different inputs
     * depending on which counter a method reads.
     */
    private static int stateB = 1;

    /**
     * Checked first by decodeCharTable; while true, the byte source is used and the other two
     * sources are ignored.
     */
    private static boolean useByteSource = true;
    /**
     * Subtracted from every table entry that decodeCharTable looks up.
     */
    private static int charShift = 271;

    /**
     * Checked only when useByteSource is false; if this is also false, the int array source is
     * used.
     */
    private static boolean useCharSource = true;
    /**
     * Builds a new JSONObject on each call, so the result is a snapshot that later setter calls do
     * not change. putOpt leaves out any key whose value is null, so unset tokens do not appear at
     * all.
     */
    private JSONObject buildPayload() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt(JsonKeys.tenthToken, tenthToken);
            o.putOpt(JsonKeys.ninthToken, ninthToken);
            o.putOpt(JsonKeys.twelfthToken, twelfthToken);
            o.putOpt(JsonKeys.eleventhToken, eleventhToken);
            o.putOpt(JsonKeys.fifthToken, fifthToken);
            o.putOpt(JsonKeys.sixthToken, sixthToken);
            o.putOpt(JsonKeys.thirdToken, thirdToken);
            o.putOpt(JsonKeys.fourthToken, fourthToken);
            o.putOpt(JsonKeys.seventhToken, seventhToken);

            stateA = (stateB + 29) % 128;
        } catch (JSONException ignored) {
            // A failed put leaves the remaining keys out of the payload.
        }
        // Worked example: with stateB at 1, i is 114 and stateA becomes 114.
        int i = 113 + stateB;
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 37 / 0;
        }
        return o;
    }

    /**
     * stateA is read before the store, and stateB is derived from it. For example, stateA 0 gives
     * stateB 123.
     */
    private void setFirstToken(String value) {
        int i = stateA;
        this.firstToken = value;
        stateB = (i + 123) % 128;
    }

    /**
     * The counters are chained, so each update feeds the next. With stateB at 1, stateA becomes 36
     * and then stateB becomes 39.
     */
    private void setSecondToken(String value) {
        stateA = (stateB + 35) % 128;
        this.secondToken = value;
        stateB = (stateA + 3) % 128;
    }

    /**
     * The field is read before the counter update, so the value returned is the one stored when
     * the call began.
     */
    private String getFifthToken() {
        int i = stateB;
        String str = this.fifthToken;
        int i2 = i + 111;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 38 / 0;
        }
        return str;
    }

    private void setSixthToken(String value) {
        stateB = (stateA + 29) % 128;
        this.sixthToken = value;
        stateA = (stateB + 99) % 128;
    }

    private String getSixthToken() {
        int i = stateB;
        String str = this.sixthToken;
        stateA = (i + 105) % 128;
        return str;
    }

    private void setSeventhToken(String value) {
        int i = stateA;
        this.seventhToken = value;
        stateB = (i + 49) % 128;
    }

    /**
     * The field is assigned before the parity test on i2, so the new value is stored whichever way
     * that test goes.
     */
    private void setFifthToken(String value) {
        int i = stateA + 67;
        stateB = i % 128;
        int i2 = i % 2;
        this.fifthToken = value;
        if (i2 == 0) {
            throw null;
        }
    }

    private String getTenthToken() {
        int i = stateB;
        String str = this.tenthToken;
        stateA = (i + 47) % 128;
        return str;
    }

    /**
     * Parity is taken from stateA plus 9. For example, stateA 0 gives 9, which is odd, and stateB
     * becomes 9.
     */
    private String getNinthToken() {
        int i = stateA;
        String str = this.ninthToken;
        int i2 = i + 9;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The store happens after stateB is updated but before the parity check, as in setFifthToken.
     */
    private void setTenthToken(String value) {
        int i = stateA + 105;
        stateB = i % 128;
        int i2 = i % 2;
        this.tenthToken = value;
        if (i2 == 0) {
            throw null;
        }
    }

    private void setNinthToken(String value) {
        stateA = (stateB + 61) % 128;
        this.ninthToken = value;
        stateB = (stateA + 25) % 128;
    }

    /**
     * Two chained updates: stateA is derived from stateB, then stateB from the new stateA plus 57,
     * and the final parity test uses that sum.
     */
    private String getTwelfthToken() {
        stateA = (stateB + 37) % 128;
        String str = this.twelfthToken;
        int i = stateA + 57;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 52 / 0;
        }
        return str;
    }

    /**
     * Declared as Object although it holds a String; dispatch returns Object, so callers see no
     * difference.
     */
    private Object getFirstToken() {
        String str;
        int i = stateB + 11;
        stateA = i % 128;
        if (i % 2 != 0) {
            str = this.firstToken;
            int i2 = 75 / 0;
        } else {
            str = this.firstToken;
        }
        // The second parity test reads stateB, which this method never changes, so it gives the
        // same result for a given stateB.
        stateA = (stateB + 15) % 128;
        if ((stateB + 15) % 2 != 0) {
            throw null;
        }
        return str;
    }

    private Object getSecondToken() {
        int i = stateB + 77;
        String str;
        stateA = i % 128;
        if (i % 2 != 0) {
            str = this.secondToken;
            int i2 = 42 / 0;
        } else {
            str = this.secondToken;
        }
        return str;
    }

    private void setFourthToken(String value) {
        int i = stateA;
        this.fourthToken = value;
        int i2 = i + 119;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private String getFourthToken() {
        int i = stateB;
        String str = this.fourthToken;
        int i2 = i + 23;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    private void setThirdToken(String value) {
        int i = stateA + 53;
        stateB = i % 128;
        int i2 = i % 2;
        this.thirdToken = value;
        if (i2 == 0) {
            throw null;
        }
    }

    private String getSeventhToken() {
        int i = stateB + 85;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.seventhToken;
    }

    private String getThirdToken() {
        stateA = (stateB + 1) % 128;
        String str = this.thirdToken;
        int i = stateA + 69;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    private void setEleventhToken(String value) {
        stateB = (stateA + 107) % 128;
        this.eleventhToken = value;
        stateA = (stateB + 109) % 128;
    }

    /**
     * Both branches store the value, but stateB is updated only on the even branch, where stateA
     * plus 97 is used.
     */
    private void setTwelfthToken(String value) {
        int i = stateB + 49;
        stateA = i % 128;
        if (i % 2 != 0) {
            this.twelfthToken = value;
            throw null;
        }
        this.twelfthToken = value;
        stateB = (stateA + 97) % 128;
    }

    /**
     * The field is read only after the first parity test on stateA plus 43. The second test uses
     * stateA plus 109, which this method does not change in between.
     */
    private String getEleventhToken() {
        int i = stateA + 43;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.eleventhToken;
        stateB = (stateA + 109) % 128;
        if ((stateA + 109) % 2 == 0) {
            throw null;
        }
        return str;
    }

    private Object getEighthToken() {
        String str;
        int i = stateB + 19;
        stateA = i % 128;
        if (i % 2 != 0) {
            str = this.eighthToken;
            int i2 = 60 / 0;
        } else {
            str = this.eighthToken;
        }
        return str;
    }

    /**
     * The value is stored before the parity test, and stateA is set a second time only on the even
     * branch.
     */
    private void setEighthToken(String value) {
        int i = stateB + 85;
        stateA = i % 128;
        this.eighthToken = value;
        if (i % 2 != 0) {
            throw null;
        }
        stateA = (stateB + 117) % 128;
    }

    // Decodes a string by looking up reversed source codes in charTableA.
    private static String decodeCharTable(String charSource, int[] codeSource, int offset, String byteSource) {
        // Any exception thrown while decoding is caught below and passed out unchanged through
        // rethrow.
        try {
            // A null byteSource or charSource yields a null array. Only the path selected by the
            // flags dereferences its array.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String result;
            // The lock is held for the whole decode because TableDecodeState.index and length are
            // static and would be overwritten by a concurrent caller.
            synchronized (TableDecodeState.lock) {
                char[] table = charTableA;
                int shift = charShift;
                if (useByteSource) {
                    char[] out = new char[TableDecodeState.length = bytes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int i = TableDecodeState.index;
                        // Output position i reads input position length minus 1 minus i, so the
                        // source is consumed in reverse. Java bytes are signed, and the byte plus
                        // offset is the table index; for example, a byte of -5 with offset 127
                        // reads table[122].
                        out[i] = (char) (table[bytes[TableDecodeState.length - 1 - i] + offset] - shift);
                        TableDecodeState.index = i + 1;
                    }
                    return new String(out);
                }
                if (useCharSource) {
                    char[] out = new char[TableDecodeState.length = chars.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int i = TableDecodeState.index;
                        // The char path subtracts offset instead of adding it, so a char of 200
                        // with offset 127 reads table[73].
                        out[i] = (char) (table[chars[TableDecodeState.length - 1 - i] - offset] - shift);
                        TableDecodeState.index = i + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecodeState.length = codeSource.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int i = TableDecodeState.index;
                    // The int array path also subtracts offset and reverses the order, just as the
                    // char path does.
                    out[i] = (char) (table[codeSource[TableDecodeState.length - 1 - i] - offset] - shift);
                    TableDecodeState.index = i + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable t) {
            // Throws the caught Throwable itself rather than wrapping it, so callers see the
            // original exception type.
            throw rethrow(t);
        }
    }

    /**
     * Parity is checked before the name is examined. The first switch turns the name into an
     * index, and the second switch runs the accessor for that index; any index without a case
     * returns null.
     */
    @Override
    public final Object dispatch(String method, List<Object> args, BridgeContext context) {
        // The default of 2 matters: the -841872307 branch leaves it unchanged on a match, which
        // routes that name to setTwelfthToken.
        int innerIndex = 2;
        int i = stateA + 121;
        stateB = i % 128;
        if (i % 2 == 0) {
            method.hashCode();
            throw null;
        }
        String innerKey = method;
        // The hash only picks a candidate branch. equals against the decoded name confirms it,
        // because different strings can share a hash code.
        switch (innerKey.hashCode()) {
            case -2118395364:
                innerIndex = innerKey.equals(decodeBitString("", true, new int[]{}).intern()) ? 7 : -1;
                break;
            case -2061646392:
                // Each decoder call gets its offset from an expression that combines a constant
                // with a platform call.
                innerIndex = innerKey.equals(decodeCharTable(null, null, 127 - View.resolveSize(0, 0), "").intern()) ? 12 : -1;
                break;
            case -1670022962: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                innerIndex = innerKey.equals(decodeCharTable(null, null,
                        127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "").intern()) ? 20 : -1;
                break;
            }
            case -1616003519:
                innerIndex = innerKey.equals(decodeBitString("", true, new int[]{}).intern()) ? 3 : -1;
                break;
            case -1585083924:
                if (!innerKey.equals(decodeCharTable(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "").intern())) {
                    innerIndex = -1;
                } else {
                    // The same name can route to two indices depending on stateB. stateB 0 gives
                    // 31, which is odd, so index 3 (getTwelfthToken); stateB 1 gives 32, which is
                    // even, so index 4 (setEighthToken).
                    int i2 = stateB + 31;
                    stateA = i2 % 128;
                    innerIndex = i2 % 2 != 0 ? 3 : 4;
                }
                break;
            case -1581443134:
                innerIndex = innerKey.equals(decodeBitString("", true, new int[]{}).intern()) ? 21 : -1;
                break;
            case -1448564938:
                if (innerKey.equals(decodeCharTable(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern())) {
                    // stateA 0 gives 11, which is odd, so index 19 (getSeventhToken); stateA 1
                    // gives 12, which is even, so index 90. Index 90 has no case in the second
                    // switch and returns null.
                    int i3 = stateA + 11;
                    stateB = i3 % 128;
                    innerIndex = i3 % 2 == 0 ? 90 : 19;
                    break;
                } else {
                    innerIndex = -1;
                    break;
                }
            case -1295434132:
                innerIndex = innerKey.equals(decodeBitString("", true, new int[]{}).intern()) ? 22 : -1;
                break;
            case -1207642840:
                innerIndex = innerKey.equals(decodeCharTable(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern()) ? 6 : -1;
                break;
            case -1027873480:
                innerIndex = innerKey.equals(decodeCharTable(null, null, View.resolveSize(0, 0) + 127, "").intern()) ? 10 : -1;
                break;
            case -869156349: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (innerKey.equals(decodeCharTable(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "")
                        .intern())) {
                    // stateB 0 gives 119, which is odd, so index 84 and a null result; stateB 1
                    // gives 120, which is even, so index 24, which returns buildPayload.
                    int i4 = stateB + 119;
                    stateA = i4 % 128;
                    innerIndex = i4 % 2 != 0 ? 84 : 24;
                } else {
                    innerIndex = -1;
                }
                break;
            }
            case -841872307:
                if (innerKey.equals(decodeBitString("", true, new int[]{}).intern())) {
                    stateA = (stateB + 67) % 128;
                } else {
                    innerIndex = -1;
                }
                break;
            case -587837303:
                innerIndex = innerKey.equals(decodeBitString("", false, new int[]{}).intern()) ? 16 : -1;
                break;
            case -75693804:
                if (innerKey.equals(decodeCharTable(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern())) {
                    innerIndex = 1;
                    break;
                }
                innerIndex = -1;
                break;
            case 476302072:
                if (innerKey.equals(decodeCharTable(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern())) {
                    innerIndex = 23;
                    break;
                } else {
                    innerIndex = -1;
                    break;
                }
            case 684328276:
                innerIndex = innerKey.equals(decodeBitString("", false, new int[]{}).intern()) ? 13 : -1;
                break;
            case 1014959530:
                if (!innerKey.equals(decodeBitString(null, true, new int[]{}).intern())) {
                    innerIndex = -1;
                } else {
                    // On a match, stateB is advanced from stateA before the fixed index 18 is set.
                    stateB = (stateA + 13) % 128;
                    innerIndex = 18;
                }
                break;
            case 1076166944:
                innerIndex = innerKey.equals(decodeBitString("", false, new int[]{}).intern()) ? 9 : -1;
                break;
            case 1243605525:
                innerIndex = innerKey.equals(decodeBitString("", false, new int[]{}).intern()) ? 17 : -1;
                break;
            case 1330288580:
                if (innerKey.equals(decodeBitString(null, true, new int[]{}).intern())) {
                    innerIndex = 11;
                    break;
                } else {
                    innerIndex = -1;
                    break;
                }
            case 1390601082: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                innerIndex = innerKey.equals(decodeCharTable(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "")
                        .intern()) ? 14 : -1;
                break;
            }
            case 1799130848: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                innerIndex = innerKey.equals(decodeCharTable(null, null,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126,
                        "").intern()) ? 5 : -1;
                break;
            }
            case 1850298156:
                if (innerKey.equals(decodeCharTable(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern())) {
                    // As with the 1014959530 branch, a match advances stateB from stateA before
                    // choosing index 8.
                    stateB = (stateA + 111) % 128;
                    innerIndex = 8;
                    break;
                } else {
                    innerIndex = -1;
                    break;
                }
            case 1951713542:
                innerIndex = innerKey.equals(decodeBitString("", true, new int[]{}).intern()) ? 15 : -1;
                break;
            case 1984415776:
                if (innerKey.equals(decodeCharTable(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern())) {
                    innerIndex = 0;
                    break;
                }
                innerIndex = -1;
                break;
            default:
                innerIndex = -1;
                break;
        }
        // Even indices 0 to 22 call a setter with the first argument read as a String through
        // ArgumentReader.read, then return null. Odd indices 1 to 23 return the matching getter's
        // value, and 24 returns the JSON payload.
        switch (innerIndex) {
            case 0:
                setTenthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 1:
                return getTenthToken();
            case 2:
                setTwelfthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 3:
                return getTwelfthToken();
            case 4:
                setEighthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 5:
                return getEighthToken();
            case 6:
                setNinthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 7:
                return getNinthToken();
            case 8:
                setEleventhToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 9:
                return getEleventhToken();
            case 10:
                setFifthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 11:
                return getFifthToken();
            case 12:
                setSixthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 13:
                return getSixthToken();
            case 14:
                setThirdToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 15:
                return getThirdToken();
            case 16:
                setFourthToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 17:
                return getFourthToken();
            case 18:
                setSeventhToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 19:
                return getSeventhToken();
            case 20:
                setSecondToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 21:
                return getSecondToken();
            case 22:
                setFirstToken(ArgumentReader.read(args, 0, String.class));
                return null;
            case 23:
                return getFirstToken();
            case 24:
                return buildPayload();

            default:
                return null;
        }
    }

    // Decodes a slice of charTableB: optional bit mixing, rotation, reversal and shift.
    private static String decodeBitString(String src, boolean reverse, int[] keys) {
        try {
            byte[] keyBytes;
            if (src != null) {
                // A null src leaves keyBytes null, which skips the bit-mixing step below.
                keyBytes = src.getBytes("");
            } else {
                keyBytes = null;
            }
            String decoded;
            synchronized (DecodeState.lock) {
                // keys holds four ints in order: start index in charTableB, slice length, delta to
                // subtract and rotation. A shorter array or an out-of-range slice throws, and the
                // catch rethrows it.
                final int srcStart = keys[0];
                final int copyLength = keys[1];
                final int delta = keys[2];
                final int rotation = keys[3];
                final char[] escapeChars = charTableB;
                char[] tempBuf = new char[copyLength];
                System.arraycopy(escapeChars, srcStart, tempBuf, 0, copyLength);
                if (keyBytes != null) {
                    char[] processed = new char[copyLength];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < copyLength) {
                        int i = DecodeState.index;
                        // Each output char is twice the source char, plus 1 when the key byte is
                        // 1, minus the previous output. For example, source 10 with bit 1 and
                        // previous 0 gives 21; then source 12 with bit 0 gives 24 minus 21, which
                        // is 3. keyBytes must be at least copyLength long.
                        if (keyBytes[i] == 1) {
                            processed[i] = (char) ((tempBuf[i] << 1) + 1 - previous);
                        } else {
                            processed[i] = (char) ((tempBuf[i] << 1) - previous);
                        }
                        previous = processed[i];
                        DecodeState.index = i + 1;
                    }
                    tempBuf = processed;
                }
                if (rotation > 0) {
                    char[] copyBuf = new char[copyLength];
                    System.arraycopy(tempBuf, 0, copyBuf, 0, copyLength);
                    // Together with the next line, this rotates the buffer left by rotation
                    // places. With length 5 and rotation 2, a b c d e becomes c d e a b.
                    System.arraycopy(copyBuf, 0, tempBuf, copyLength - rotation, rotation);
                    System.arraycopy(copyBuf, rotation, tempBuf, 0, copyLength - rotation);
                }
                // Reversal runs after rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[copyLength];
                    DecodeState.index = 0;
                    while (DecodeState.index < copyLength) {
                        int i = DecodeState.index;
                        reversed[i] = tempBuf[copyLength - i - 1];
                        DecodeState.index = i + 1;
                    }
                    tempBuf = reversed;
                }
                if (delta > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < copyLength) {
                        int i = DecodeState.index;
                        // Subtracts keys[2], the same value as delta, from each char. char
                        // arithmetic wraps modulo 65536, so values below delta wrap to high chars.
                        tempBuf[i] -= keys[2];
                        DecodeState.index = i + 1;
                    }
                }
                decoded = new String(tempBuf);
            }
            return decoded;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable leave without a throws
     * clause. Callers write throw rethrow(t) so the compiler treats that path as ending there,
     * although this method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
