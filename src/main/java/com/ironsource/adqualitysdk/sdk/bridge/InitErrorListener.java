package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitErrorListener implements AdSettingsProvider.ErrorListener {
    // Counters driving the obfuscated control flow.
    private static int counter = 1;
    private static int shadowCounter;
    private static long keyLong;
    private static int keyInt = 1275425871;
    private static char keyChar;
    private InitTask outer;

    public InitErrorListener(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onNoNetwork() {
        int next = counter + 99;
        shadowCounter = next % 128;
        AdQualityManager manager;
        ISAdQualityInitError error;
        String message;
        if (next % 2 != 0) {
            manager = outer.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decodeText("",
                    (ViewConfiguration.getDoubleTapTimeout() >>> 3) + 153159089,
                    (char) (android.os.Process.myPid() % 14),
                    "\u0000\u0000\u0000\u0000", "");
        } else {
            manager = outer.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decodeText("",
                    153159089 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) (android.os.Process.myPid() >> 22),
                    "\u0000\u0000\u0000\u0000", "");
        }
        AdQualityManager.notifyInitFailed(manager, error, message.intern());
    }

    @Override
    public final void onTimeout() {
        int next = shadowCounter + 15;
        counter = next % 128;
        AdQualityManager manager;
        ISAdQualityInitError error;
        String message;
        if (next % 2 == 0) {
            manager = outer.manager;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            message = decodeText("",
                    TextUtils.indexOf("", '2', 0, 1) * 1832229604,
                    (char) (ViewConfiguration.getTapTimeout() >> 92),
                    "\u0000\u0000\u0000\u0000", "");
        } else {
            manager = outer.manager;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            message = decodeText("",
                    1832229604 - TextUtils.indexOf("", '0', 0, 0),
                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                    "\u0000\u0000\u0000\u0000", "");
        }
        AdQualityManager.notifyInitFailed(manager, error, message.intern());
        counter = (shadowCounter + 59) % 128;
    }

    // Decodes an obfuscated string constant with a seeded key stream.
    private static String decodeText(String data, int seedShift, char keyMask, String seed, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (KeyStreamCipherState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyMask ^ state[0]);
            carry[2] += (char) seedShift;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeyStreamCipherState.position = 0;
            while (true) {
                int index = KeyStreamCipherState.position;
                if (index >= length) {
                    return new String(decoded);
                }
                int carryIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[carryIndex];
                char current = (char) ((product + carried) % 65535);
                KeyStreamCipherState.current = current;
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carried) / 65535);
                state[nextIndex] = current;
                int position = KeyStreamCipherState.position;
                decoded[position] = (char) (int) (current ^ dataChars[position] ^ keyLong ^ keyInt ^ keyChar);
                KeyStreamCipherState.position = position + 1;
            }
        }
    }
}
