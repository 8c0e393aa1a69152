/*
 * An expression node whose evaluation returns a new ValueWrapper holding null. One shared instance
 * is built in the static initializer and returned by getInstance, and the constructor passes
 * Token.of with empty text and -1 to the Expression base. toString decodes a constant with a
 * 16-round block routine. The routine splits each pair of ints into two 32-bit halves, mixes them
 * through NOTE.round with an 18-entry key schedule, and writes four chars per pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

/**
 * Expression that always evaluates to null.
 */
public final class NullExpression extends Expression {
    private static int currentIndex;
    private static int[] keys;
    private static NullExpression instance;
    private static int nextIndex;

    static {
        // keys must be filled before any decode, because decrypt clones that array.
        nextIndex = 1;
        initKeys();
        instance = new NullExpression();
        int next = currentIndex + 59;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public NullExpression() {
        super(Token.of("", -1));
    }

    public static void initKeys() {
        // There are eighteen entries: indices 0 to 15 feed the sixteen rounds, and 16 and 17 are
        // XORed into the halves after the last round.
        keys = new int[]{848337233, 273293390, -181262908, -985922760, -782448567, 1206888969, -86473502, 439761433,
                -369233907, -166840577, -1580140143, -1599696524, 37103549, -67015173, -1617003569, -1137064348,
                777684123, -203379554};
    }

    /**
     * Returns the shared null expression instance.
     *
     * @return the shared null expression instance
     */
    public static synchronized NullExpression getInstance() {
        // getInstance returns the object created once during class initialization; nothing shown
        // reassigns instance.
        int next = NullExpression.nextIndex;
        NullExpression current = instance;
        currentIndex = (next + 81) % 128;
        return current;
    }

    @Override
    public final String toString() {
        int next = currentIndex + 29;
        nextIndex = next % 128;
        String text = (next % 2 == 0
                ? decrypt(new int[]{-124137346, 1497926540}, ExpandableListView.getPackedPositionChild(0L) * 5)
                : decrypt(new int[]{-124137346, 1497926540}, ExpandableListView.getPackedPositionChild(0L) + 5)).intern();
        nextIndex = (currentIndex + 35) % 128;
        return text;
    }

    // Decodes an obfuscated string constant, two ints per block.
    private static String decrypt(int[] input, int length) {
        synchronized (NOTE.lock) {
            char[] chunk = new char[4];
            char[] output = new char[input.length << 1];
            // expandKey works on a clone, so the static keys are the same at the start of every
            // call.
            int[] currentKey = (int[]) keys.clone();
            NOTE.index = 0;
            while (true) {
                int index = NOTE.index;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                int value = input[index];
                char c0 = chunk[0] = (char) (value >> 16);
                char c1 = chunk[1] = (char) value;
                // Each block reads input[index] and input[index + 1], and the cursor then advances
                // by 2, so input is consumed in pairs. Output goes to char slots index*2 through
                // index*2+3.
                char c2 = chunk[2] = (char) (input[index + 1] >> 16);
                index++;
                char c3 = chunk[3] = (char) input[index];
                NOTE.left = (c0 << 16) + c1;
                NOTE.right = (c2 << 16) + c3;
                NOTE.expandKey(currentKey);
                for (int j = 0; j < 16; j++) {
                    // Each round XORs left with the round key, passes it through NOTE.round, XORs
                    // the result into right, then swaps the halves.
                    int mixed = NOTE.round(NOTE.left ^= currentKey[j]) ^ NOTE.right;
                    int previousLeft = NOTE.left;
                    NOTE.left = mixed;
                    NOTE.right = previousLeft;
                }
                // After the rounds, this undoes the last swap and XORs the halves with key entries
                // 16 and 17.
                int swappedRight = NOTE.left;
                int swappedLeft = NOTE.left = NOTE.right;
                NOTE.right = swappedRight;
                int right = swappedRight ^ currentKey[16];
                NOTE.right = right;
                int left = swappedLeft ^ currentKey[17];
                NOTE.left = left;
                chunk[0] = (char) (left >>> 16);
                chunk[1] = (char) left;
                chunk[2] = (char) (right >>> 16);
                chunk[3] = (char) right;
                // expandKey runs on the cloned key both before and after each block, so a later
                // block sees a changed key state.
                NOTE.expandKey(currentKey);
                int position = NOTE.index;
                output[position << 1] = chunk[0];
                output[(position << 1) + 1] = chunk[1];
                output[(position << 1) + 2] = chunk[2];
                output[(position << 1) + 3] = chunk[3];
                NOTE.index = position + 2;
            }
        }
    }

    @Override
    public final ValueWrapper onEvaluate(Environment2 environment, CallbackRequest callbackRequest) {
        // A fresh wrapper is created on each call, and the environment and request are not used.
        ValueWrapper result = new ValueWrapper(null);
        int next = currentIndex + 45;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
