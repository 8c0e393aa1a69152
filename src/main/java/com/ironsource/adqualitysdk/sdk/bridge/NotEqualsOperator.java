/*
 * Supplies the not-equal tests used by the comparison expression base. isNonZero checks an int
 * against zero, isNotSameReference compares two objects by identity, and notEquals compares two
 * strings by content. getSymbol decodes the operator's text by XORing each input char with the
 * product of a seed and its index and with the static key. That decoder uses KeyedDecodeState's
 * shared key and cursor under its lock. The static counters change on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NotEqualsOperator extends ComparisonExpression {
    private static int nextIndex = 1;
    private static long key = -435656666405659118L;
    private static int stateIndex;

    public NotEqualsOperator(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String text, int seed) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (KeyedDecodeState.lock) {
            KeyedDecodeState.key = seed;
            char[] output = new char[input.length];
            KeyedDecodeState.index = 0;
            while (true) {
                int index = KeyedDecodeState.index;
                if (index >= input.length) {
                    return new String(output);
                }
                // Output char i is input[i] XOR (seed * i) XOR key, cut to 16 bits. At index 0 the
                // seed term vanishes and only the static key applies.
                output[index] = (char) (int) (input[index] ^ KeyedDecodeState.key * index ^ key);
                KeyedDecodeState.index++;
            }
        }
    }

    @Override
    public final boolean isNonZero(final int n) {
        int index = nextIndex;
        int next = index + 113;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Any non-zero value, negative ones included, returns true.
        if (n != 0) {
            return true;
        }
        index += 119;
        stateIndex = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean isNotSameReference(final Object o, final Object o2) {
        int next = stateIndex + 23;
        int index = next % 128;
        nextIndex = index;
        if (next % 2 == 0) {
            throw null;
        }
        // Identity only: two distinct but equal objects count as different, while two nulls count
        // as the same.
        if (o != o2) {
            index += 113;
            stateIndex = index % 128;
            if (index % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean notEquals(final String s, final String s2) {
        // s must be non-null because its equals method is called. A null s2 makes equals false, so
        // the result is true.
        if (!s.equals(s2)) {
            nextIndex = (stateIndex + 45) % 128;
            return true;
        }
        nextIndex = (stateIndex + 57) % 128;
        return false;
    }

    @Override
    public final String getSymbol() {
        int next = nextIndex + 37;
        stateIndex = next % 128;
        String symbol = decrypt("\u1e33\uddcc",
                next % 2 != 0 ? 50147 << ViewConfiguration.getTouchSlop() % 36
                : (ViewConfiguration.getTouchSlop() >> 8) + 50147).intern();
        int after = stateIndex + 57;
        nextIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return symbol;
    }
}
