package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import com.ironsource.MathUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Provides methods to send events
 */
public final class BroadcastSender
{

    private static int count;
    private static char divisor;
    private static char[] table;
    private static Map<String, Object> cache;
    private static Map<String, Integer> counters;
    private static Map<String, Integer> flags;
    private static int stateIndex;

    static {
        stateIndex = 1;
        initTables();
        cache = new HashMap<>();
        counters = new HashMap<>();
        flags = new HashMap<>();
        int next = count + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static void sendEvent(final Context context, final String token, final JSONObject payload, final Object... args) {
        final Intent intent = (new Intent(token)).putExtra(JsonKeys.PAYLOAD, payload.toString());
        BroadcastManager.getInstance(context).sendBroadcast(intent);
        stateIndex = (count + 31) % 128;
    }

    // Decodes the source two chars at a time through a character grid.
    private static String decodeChars(int length, byte seed, String source) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (CipherState4.lock) {
            char[] buf = table;
            char divisorLocal = divisor;
            final char[] outBuf = new char[length];
            if (length % 2 != 0) {
                length--;
                outBuf[length] = (char) (chars[length] - seed);
            }
            if (length > 1) {
                CipherState4.index = 0;
                while (CipherState4.index < length) {
                    CipherState4.c1 = chars[CipherState4.index];
                    CipherState4.c2 = chars[CipherState4.index + 1];
                    if (CipherState4.c1 == CipherState4.c2) {
                        outBuf[CipherState4.index] = (char) (CipherState4.c1 - seed);
                        outBuf[CipherState4.index + 1] = (char) (CipherState4.c2 - seed);
                    } else {
                        CipherState4.l1 = CipherState4.c1 / divisorLocal;
                        CipherState4.r1 = CipherState4.c1 % divisorLocal;
                        CipherState4.l2 = CipherState4.c2 / divisorLocal;
                        CipherState4.r2 = CipherState4.c2 % divisorLocal;
                        if (CipherState4.r1 == CipherState4.r2) {
                            CipherState4.l1 = MathUtils.addModulo(CipherState4.l1, divisorLocal, 1, divisorLocal);
                            CipherState4.l2 = MathUtils.addModulo(CipherState4.l2, divisorLocal, 1, divisorLocal);
                            int first = CipherState4.l1 * divisorLocal + CipherState4.r1;
                            int second = CipherState4.l2 * divisorLocal + CipherState4.r2;
                            int index = CipherState4.index;
                            outBuf[index] = buf[first];
                            outBuf[index + 1] = buf[second];
                        } else if (CipherState4.l1 == CipherState4.l2) {
                            CipherState4.r1 = MathUtils.addModulo(CipherState4.r1, divisorLocal, 1, divisorLocal);
                            CipherState4.r2 = MathUtils.addModulo(CipherState4.r2, divisorLocal, 1, divisorLocal);
                            int first = CipherState4.l1 * divisorLocal + CipherState4.r1;
                            int second = CipherState4.l2 * divisorLocal + CipherState4.r2;
                            int index = CipherState4.index;
                            outBuf[index] = buf[first];
                            outBuf[index + 1] = buf[second];
                        } else {
                            int first = CipherState4.l1 * divisorLocal + CipherState4.r2;
                            int second = CipherState4.l2 * divisorLocal + CipherState4.r1;
                            int index = CipherState4.index;
                            outBuf[index] = buf[first];
                            outBuf[index + 1] = buf[second];
                        }
                    }
                    CipherState4.index += 2;
                }
            }
            result = new String(outBuf);
        }
        return result;
    }

    public static void initTables() {
        divisor = '\u0001';
        table = new char[]{':'};
    }
}
