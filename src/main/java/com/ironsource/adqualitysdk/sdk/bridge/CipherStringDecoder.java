/*
 * Bridge subclass whose name comes from a TEA-style decoder keyed by four static chars. Its other
 * overrides report true, an empty handler map or no class, and each steps two static counters
 * modulo 128. The decoder takes its input two chars at a time and runs 16 inverse rounds on each
 * pair while holding the TeaCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public final class CipherStringDecoder extends AdBridgeBase
{
    private static int primaryCounter = 1;
    /**
     * The four key parts are 16-bit words: parts 0 and 1 feed the update of the second char, and
     * parts 2 and 3 feed the update of the first.
     */
    private static char keyPart2 = '\u2a54';
    private static int secondaryCounter;
    private static char keyPart0 = '\ubf60';
    private static char keyPart1 = '\ua13f';
    private static char keyPart3 = '\u53ae';
    
    public CipherStringDecoder(final String s) {
        super(s);
    }
    
    // Decodes pairs of characters with a 16-round TEA-style cipher.
    private static String decode(final String value, final int i) {
        final char[] array = (char[])((value != null) ? value.toCharArray() : value);
        // index lives in shared static state, so the lock stops concurrent decodes from
        // interleaving their positions.
        synchronized (TeaCipherState.lock) {
            final char[] array2 = new char[array.length];
            TeaCipherState.index = 0;
            final char[] array3 = new char[2];
            // Reads index + 1, so the input must hold an even number of chars.
            while (TeaCipherState.index < array.length) {
                array3[0] = array[TeaCipherState.index];
                array3[1] = array[TeaCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 after each round, wrapping through char
                // arithmetic when the updates apply it.
                int sum = 58224;
                for (int j = 0; j < 16; j++) {
                    // The second char is undone before the first, reversing the order of a forward
                    // round; each update mixes the other char shifted left 4 and right 5 with two
                    // key parts and sum, and the compound char assignment truncates to 16 bits.
                    array3[1] -= (char)((array3[0] + sum ^ (array3[0] << 4) + CipherStringDecoder.keyPart0 ^ (array3[0] >>> 5) + CipherStringDecoder.keyPart1));
                    array3[0] -= (char)(((array3[1] << 4) + CipherStringDecoder.keyPart2 ^ array3[1] + sum ^ (array3[1] >>> 5) + CipherStringDecoder.keyPart3));
                    sum -= 40503;
                }
                array2[TeaCipherState.index] = array3[0];
                array2[TeaCipherState.index + 1] = array3[1];
                TeaCipherState.index += 2;
            }
            // Only the first i decoded chars form the result.
            return new String(array2, 0, i);
        }
    }
    
    @Override
    public boolean isEnabled() {
        // Steps primaryCounter from secondaryCounter and reports enabled on every call.
        CipherStringDecoder.primaryCounter = (CipherStringDecoder.secondaryCounter + 91) % 128;
        return true;
    }
    
    @Override
    public boolean isReady() {
        CipherStringDecoder.primaryCounter = (CipherStringDecoder.secondaryCounter + 105) % 128;
        return true;
    }
    
    @Override
    public String getName() {
        final int next = CipherStringDecoder.primaryCounter + 13;
        CipherStringDecoder.secondaryCounter = next % 128;
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // sign is -1, 0 or 1 according to the packed position, and it feeds the length argument of
        // either decode branch.
        final int sign = (packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1);
        // The parity of next chooses the branch, and the decoded name is interned.
        return ((next % 2 != 0) ? decode("", 123 / sign) : decode("", sign + 7)).intern();
    }
    
    @Override
    public Map<String, Invoker> getHandlers() {
        final HashMap hashMap = new HashMap();
        final int next = CipherStringDecoder.secondaryCounter + 17;
        CipherStringDecoder.primaryCounter = next % 128;
        if (next % 2 == 0) {
            // When next is even, the integer division throws ArithmeticException before the map is
            // returned.
            final int trap = 1 / 0;
        }
        return (Map<String, Invoker>)hashMap;
    }
    
    @Override
    public Class<?> findClass(final String s) {
        // This override always returns null after stepping the counter.
        CipherStringDecoder.primaryCounter = (CipherStringDecoder.secondaryCounter + 49) % 128;
        return null;
    }
}
