/*
 * Background task that passes its ServerResponse to listener.onResult, together with a text made
 * of a decoded prefix followed by the status code. The code is -1 when the response is null.
 * unscrambleString XORs each char with multiplier times position and with xorKey, while holding a
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class ResponseTask extends Task2 {
    private static int flowCounter;
    private static int flowStep = 1;
    private static long xorKey = 2763144669429095438L;
    private ServerResponse response;
    private ResponseListener listener;

    public ResponseTask(ServerResponse serverResponse, ResponseListener responseListener) {
        this.response = serverResponse;
        this.listener = responseListener;
    }

    @Override
    public final void execute() throws Exception {
        int step = (flowCounter + 121) % 128;
        flowStep = step;
        ServerResponse current = response;
        int code;
        if (current != null) {
            step += 93;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                code = current.getStatus().getCode();
                int trap = 14 / 0;
            } else {
                code = current.getStatus().getCode();
            }
        } else {
            // A null response still reaches the listener, with -1 in place of a status code.
            code = -1;
        }

        listener.onResult(response,
                new StringBuilder()
                .append(unscrambleString("",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 64489).intern()).append(code).toString());
        int next = flowStep + 5;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String unscrambleString(String str, int multiplier) {
        char[] chars = str != null ? str.toCharArray() : null;
        // XorCipherState keeps its multiplier and index in shared static fields, so concurrent
        // calls must not interleave.
        synchronized (XorCipherState.LOCK) {
            XorCipherState.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= chars.length) {
                    return new String(decoded);
                }
                // Multiplication binds before the XORs, which apply left to right. The long result
                // is cut to its low 16 bits, so at position 0 only xorKey changes the char.
                decoded[position] = (char) (chars[position] ^ XorCipherState.multiplier * position ^ xorKey);
                XorCipherState.index++;
            }
        }
    }
}
