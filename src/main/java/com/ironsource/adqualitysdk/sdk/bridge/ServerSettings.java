/*
 * Reads typed settings from the client JSON that BaseSettings provides, and gives a default for
 * each when the key is missing or of the wrong type. Each getter computes its key and some of its
 * defaults through the two private string helpers, which lock shared static state while they work.
 * The two list getters start from getDefaultSettings() and append whatever the server lists under
 * a computed key. Static counters branchState and branchCounter are shared by all instances, and
 * in several getters their parity picks which key and which default are used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServerSettings extends BaseSettings {
    private static int branchState = 1;
    /**
     * The four cipherKey chars are the fixed key words for unscrambleStringTwo; xorKey feeds
     * unscrambleString.
     */
    private static char cipherKey2 = '\uf1c6';
    private static int branchCounter;
    private static char cipherKey3 = '\udacb';
    private static char cipherKey1 = '\u5207';
    private static long xorKey = 6684478346030160864L;
    private static char cipherKey4 = '\u9c3a';
    /**
     * Default for getTimeoutMillis: 120 seconds, or 120000 ms.
     */
    private final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120);

    public ServerSettings(AdConfig config) {
        unscrambleString("", TextUtils.indexOf("", '0') + 47610).intern();
        unscrambleString("", 64033 - (android.os.Process.myPid() >> 22)).intern();
        // Passes the config on to BaseSettings.
        setConfig(config);
    }

    public final long getLongSetting() {
        branchCounter = (branchState + 69) % 128;
        int i  = 0;
        String STATIC_KEY = unscrambleStringTwo("", 2 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        // Falls back to 0 when the key is absent or not numeric.
        long l = getClientJson().optLong(STATIC_KEY, i);
        branchState = (branchCounter + 79) % 128;
        return l;
    }

    public final long getLongSettingAlt() {
        int step = branchCounter + 125;
        branchState = step % 128;
        String STATIC_KEY;
        long l;
        // The parity of branchCounter + 125 chooses both the key and the fallback; for example,
        // branchCounter 3 gives 128, which is even, so the default is 1, while 4 gives 129 and a
        // default of 0.
        if (step % 2 == 0) {
            STATIC_KEY = unscrambleStringTwo("", 3 - (ViewConfiguration.getWindowTouchSlop() % 58)).intern();
            l = 1L;
        } else {
            l = 0L;
            STATIC_KEY = unscrambleStringTwo("", 2 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        }
        l = getClientJson().optLong(STATIC_KEY, l);
        return l;
    }

    public final String getStringSetting() {
        int step = branchState + 91;
        branchCounter = step % 128;
        JSONObject jTest;
        if (step % 2 != 0) {
            jTest = getClientJson().optJSONObject(unscrambleString("", 26074 >>> Color.alpha(1)).intern());
            // optJSONObject gives null when the key is missing or not an object, and then a fixed
            // string is returned in place of a lookup.
            if (jTest == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return unscrambleString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64032).intern();
            }
        } else {
            jTest = getClientJson().optJSONObject(unscrambleString("", Color.alpha(0) + 24533).intern());
            if (jTest == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return unscrambleString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64032).intern();
            }
        }
        String STATIC_KEY = unscrambleStringTwo("", 1 - (KeyEvent.normalizeMetaState(0))).intern();
        // The lookup uses a second default string when the nested object lacks the key.
        String l = jTest.optString(STATIC_KEY, unscrambleString("", 64033 - View.getDefaultSize(0, 0)).intern());
        step = branchState + 99;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 45 / 0;
        }
        return l;
    }

    public final long getExtraLongSetting() {
        int step = branchCounter + 61;
        branchState = step % 128;
        String STATIC_KEY;
        long l;
        // As in getLongSettingAlt, parity picks both the key and the default, here 1 or 0.
        if (step % 2 == 0) {
            float length = PointF.length(1.0F, 0.0F);
            STATIC_KEY = unscrambleStringTwo("", (length > 2.0F ? 1 : length == 2.0F ? 0 : -1) + 5).intern();
            l = 1L;
        } else {
            float length = PointF.length(0.0F, 0.0F);
            STATIC_KEY = unscrambleStringTwo("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3).intern();
            l = 0L;
        }
        return getClientJson().optLong(STATIC_KEY, l);
    }

    public final String getNestedString() {
        int step = branchState + 123;
        branchCounter = step % 128;
        JSONObject jTest1;
        if (step % 2 != 0) {
            jTest1 = getClientJson().optJSONObject(unscrambleString("", 18184 - TextUtils.indexOf("", 's', 0)).intern());
            // When the nested object exists, its string is returned; otherwise control falls
            // through to the fixed default at the end.
            if (jTest1 != null) {
                branchCounter = (branchState + 121) % 128;
                return jTest1.optString(unscrambleStringTwo("", Color.rgb(0, 0, 0) + 16777217).intern(),
                        unscrambleString("", (ViewConfiguration.getTapTimeout() >> 16) + 47609).intern());
            }
        } else {
            jTest1 = getClientJson().optJSONObject(unscrambleString("", 24532 - TextUtils.indexOf("", '0', 0)).intern());
            if (jTest1 != null) {
                branchCounter = (branchState + 121) % 128;
                return jTest1.optString(unscrambleStringTwo("", Color.rgb(0, 0, 0) + 16777217).intern(),
                        unscrambleString("", (ViewConfiguration.getTapTimeout() >> 16) + 47609).intern());
            }
        }
        return unscrambleString("", Color.rgb(0, 0, 0) + 16824825).intern();
    }

    public final List<String> getStringListWithExtras() {
        List<String> list = getDefaultSettings().getPrimaryList();
        String ART_NAME = unscrambleString("", 40351 - KeyEvent.keyCodeFromString("")).intern();
        // Server entries go after the defaults, and duplicates are not removed.
        list.addAll(JsonUtils.getStringList(getClientJson(), ART_NAME, new ArrayList()));
        branchState = (branchCounter + 85) % 128;
        return list;
    }

    public final int getTimeoutMillis() {
        branchState = (branchCounter + 37) % 128;
        // Falls back to the 120000 ms field value when the server sends nothing usable.
        int value = getClientJson().optInt(unscrambleStringTwo("", Drawable.resolveOpacity(0, 0) + 3).intern(), timeoutMillis);
        int step = branchCounter + 97;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final int getIntSetting() {
        branchState = (branchCounter + 77) % 128;
        int value = getClientJson()
                .optInt(unscrambleString("", 52571 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), 40);
        branchCounter = (branchState + 63) % 128;
        return value;
    }

    public final int getIntSettingAlt() {
        int step = branchCounter + 61;
        branchState = step % 128;
        String STATIC_KEY;
        int fallback;
        // An even step picks one key with fallback 12092; an odd step picks another key with
        // fallback 9850.
        if (step % 2 == 0) {
            STATIC_KEY = unscrambleStringTwo("", 4 >>> Color.blue(0)).intern();
            fallback = 12092;
        } else {
            STATIC_KEY = unscrambleStringTwo("", Color.blue(0) + 3).intern();
            fallback = 9850;
        }
        return getClientJson().optInt(STATIC_KEY, fallback);
    }

    public final List<String> getStringListB() {
        List<String> ll = getDefaultSettings().getSecondaryList();
        String ART_NAME = unscrambleString("", (3919 - (ViewConfiguration.getEdgeSlop() >> 16))).intern();
        // Same pattern as getStringListWithExtras, but it builds on the secondary default list.
        ll.addAll(JsonUtils.getStringList(getClientJson(), ART_NAME, new ArrayList()));
        int step = branchCounter + 123;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return ll;
    }

    // XOR-decodes each char with the position-scaled variance and the class key.
    private static String unscrambleString(String value, int variance) {
        char[] value_arr = value != null ? value.toCharArray() : null;
        // The lock guards XorState's static key and index, which serve as the loop variables.
        synchronized (XorState.lock) {
            XorState.key = variance;
            char[] value_chars = new char[value_arr.length];
            for (XorState.index = 0; XorState.index < value_arr.length; ++XorState.index) {
                value_chars[XorState.index] = (char) (int) (value_arr[XorState.index] ^ XorState.key * XorState.index
                        ^ xorKey);
            }

            String result = new String(value_chars);
            return result;
        }
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher and keeps the first {@code length} chars.
    private static String unscrambleStringTwo(String value, int length) {
        char[] value_arr = value != null ? value.toCharArray() : null;
        synchronized (TeaState.lock) {
            char[] result_chars = new char[value_arr.length];
            char[] block = new char[2];
            // Works on two chars at a time and reads index + 1, so the input needs an even length;
            // length must not exceed it.
            for (TeaState.index = 0; TeaState.index < value_arr.length; TeaState.index += 2) {
                block[0] = value_arr[TeaState.index];
                block[1] = value_arr[TeaState.index + 1];
                // sum starts at 58224 and falls by 40503 each of the 16 rounds in int arithmetic,
                // while each result is cut back to a 16-bit char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + cipherKey1) ^ ((left >>> 5) + cipherKey2)));
                    block[1] = newRight;
                    int mix = (newRight + sum) ^ ((newRight << 4) + cipherKey3);
                    block[0] = (char) (left - (((newRight >>> 5) + cipherKey4) ^ mix));
                    sum -= 40503;
                }
                result_chars[TeaState.index] = block[0];
                result_chars[TeaState.index + 1] = block[1];
            }
            return new String(result_chars, 0, length);
        }
    }
}
