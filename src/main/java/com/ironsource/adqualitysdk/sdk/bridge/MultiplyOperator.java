/*
 * Implements multiplication for the numeric binary expression base. multiply chooses the result
 * type from its two Number operands: double if either is a Double, long if either is a Long, and
 * int otherwise. getSymbol returns the operator's text through a private XOR decoder over a
 * one-entry static table, sharing XorDecodeState's cursor under its lock. The static stateIndex
 * and nextIndex counters are rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

public final class MultiplyOperator extends NumericExpression {
    private static int stateIndex;
    private static int nextIndex = 1;
    private static char[] table = {'*'};
    private static long key = -2467356558955056986L;

    public MultiplyOperator(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(final char c, final int n, final int n2) {
        synchronized (XorDecodeState.lock) {
            final char[] array = new char[n];
            XorDecodeState.index = 0;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= n) {
                    return new String(array);
                }
                array[index] = (char) (int) (table[n2 + index] ^ index * key ^ c);
                index++;
                XorDecodeState.index = index;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int next = stateIndex + 111;
        nextIndex = next % 128;
        String decoded;
        if (next % 2 == 0) {
            char c = (char) View.MeasureSpec.getMode(1);
            KeyEvent.getDeadChar(1, 0);
            // One branch asks for length 0 and the other for 1 minus getDeadChar(0, 0). The table
            // has one entry, so offset plus length must not exceed 1.
            decoded = decrypt(c, 0, Color.alpha(1));
        } else {
            decoded = decrypt((char) View.MeasureSpec.getMode(0), 1 - KeyEvent.getDeadChar(0, 0), Color.alpha(0));
        }
        String symbol = decoded.intern();
        stateIndex = (nextIndex + 21) % 128;
        return symbol;
    }

    @Override
    public final Number multiply(final Number n, final Number n2) {
        int index = stateIndex;
        nextIndex = (index + 105) % 128;
        if (!(n instanceof Double)) {
            int next = index + 67;
            nextIndex = next % 128;
            if (next % 2 == 0) {
                boolean isDouble = n2 instanceof Double;
                throw null;
            }
            if (!(n2 instanceof Double)) {
                if (!(n instanceof Long)) {
                    index += 49;
                    nextIndex = index % 128;
                    if (!(n2 instanceof Long)) {
                        // Any Number that is neither Double nor Long is truncated by intValue, so
                        // Float 2.5 times 2 gives 4. int products wrap: 65536 times 65536 gives 0.
                        int intValue = n.intValue();
                        return n2.intValue() * intValue;
                    }
                }
                // An Integer paired with a Long is widened here, so 3 times Long 4 yields Long 12.
                long longValue = n.longValue();
                return n2.longValue() * longValue;
            }
        }
        // A Double on either side is reached here, so 2 times 1.5 yields Double 3.0.
        double doubleValue = n.doubleValue();
        return n2.doubleValue() * doubleValue;
    }
}
