/*
 * Second step of the send chain: fetches a string from the manager's storage under a key produced
 * by decodeText, and hands the result to a ResultCallback that continues the chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

final class RequestStarter extends Task2 {
    // Counters driving the obfuscated control flow.
    private static int counter = 1;
    private static long keyLong = -506257585674869697L;
    private static char keyChar;
    private static int shadowCounter;
    private static int keyInt;
    /**
     * Kept non-private so ResultCallback and ReportSendTask can reach the start task through
     * deferred.startTask.
     */
    final DeferredSendTask deferred;

    public RequestStarter(DeferredSendTask deferred) {
        this.deferred = deferred;
    }

    @Override
    public final void run() {
        AsyncStorage storage = AdQualityManager.getStorage(deferred.startTask.manager);
        String key = decodeText("", KeyEvent.getDeadChar(0, 0),
                "",
                (char) (44776 - KeyEvent.keyCodeFromString("")), "").intern();
        // The fetched value is not returned here. It arrives in ResultCallback.onResult, which
        // carries this starter forward.
        storage.fetchString(key, new ResultCallback(this));
        counter = (shadowCounter + 119) % 128;
    }

    // Decodes an obfuscated string constant with a seeded key stream.
    private static String decodeText(String seed, int seedShift, String data, char keyMask, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // key and seed each need at least four chars, because state and carry are indexed modulo 4
        // and seed index 2 is adjusted by seedShift. A null key or seed fails at clone, and null
        // data fails at length.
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
                // This is a multiply-with-carry step over four words. The word at i mod 4, times
                // 32718, plus the carry at (i+2) mod 4, taken modulo 65535, becomes the new word
                // at (i+3) mod 4. That slot's carry becomes the quotient of its old word times
                // 32718 plus the same carry. For example, word 2 with carry 1 gives 65437.
                int product = state[index % 4] * 32718;
                char carried = carry[carryIndex];
                char current = (char) ((product + carried) % 65535);
                KeyStreamCipherState.current = current;
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carried) / 65535);
                state[nextIndex] = current;
                int position = KeyStreamCipherState.position;
                // The XOR with keyLong, keyInt and keyChar is done in long arithmetic, and the
                // cast back to char keeps only the low 16 bits.
                decoded[position] = (char) (int) (current ^ dataChars[position] ^ keyLong ^ keyInt ^ keyChar);
                KeyStreamCipherState.position = position + 1;
            }
        }
    }
}
