/*
 * Bridge subclass whose name comes from a private block decoder, while its overrides step two
 * static counters modulo 128 on every call. The parity of each stepped value decides whether a
 * call returns or throws. The decoder reads an int array two ints at a time as 64-bit blocks. It
 * runs each block through a 16-round Feistel network keyed by a per-call copy of the subkey array
 * and writes four chars per block.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class BlockStringDecoder extends AdBridgeBase
{
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * decode works on a clone of this array, so whatever mixSubkeys does to its argument never
     * reaches the static field.
     */
    private static int[] subkeys = {};
    
    public BlockStringDecoder(final String s) {
        super(s);
    }
    
    // Decodes 64-bit blocks with a 16-round Feistel cipher over 18 subkeys.
    private static String decode(final int[] array, final int i) {
        // index, left and right are static fields shared by every caller, so the lock keeps two
        // concurrent decodes from overwriting each other's block state.
        synchronized (BlockCipherState.lock) {
            final char[] array2 = new char[4];
            // Each input int yields two chars, so the output buffer is twice the input length.
            final char[] array3 = new char[array.length << 1];
            final int[] array4 = BlockStringDecoder.subkeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < array.length) {
                // Reads index and index + 1, so the input length must be even; each int is split
                // into its high and low 16 bits, e.g. 0x00010002 gives chars 0x0001 and 0x0002.
                array2[0] = (char)(array[BlockCipherState.index] >> 16);
                array2[1] = (char)array[BlockCipherState.index];
                array2[2] = (char)(array[BlockCipherState.index + 1] >> 16);
                array2[3] = (char)array[BlockCipherState.index + 1];
                // The four 16-bit halves are rejoined into the 32-bit left and right words that
                // the rounds operate on.
                BlockCipherState.left = (array2[0] << 16) + array2[1];
                BlockCipherState.right = (array2[2] << 16) + array2[3];
                // mixSubkeys runs on the working copy before the rounds and again after each
                // block, so every block sees the copy as the previous block left it.
                BlockCipherState.mixSubkeys(array4);
                for (int j = 0; j < 16; ++j) {
                    // One round XORs left with subkey j, passes it through roundFunction, XORs in
                    // right, and then swaps the halves.
                    final int mixed = BlockCipherState.roundFunction(BlockCipherState.left ^= array4[j]) ^ BlockCipherState.right;
                    final int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = mixed;
                    BlockCipherState.right = previousLeft;
                }
                // Undoes the final round's swap, then whitens with subkeys 16 and 17, so the
                // working array needs at least 18 entries.
                final int swapped = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swapped;
                BlockCipherState.right ^= array4[16];
                BlockCipherState.left ^= array4[17];
                // Unsigned shifts split each 32-bit word back into two chars without sign
                // extension.
                array2[0] = (char)(BlockCipherState.left >>> 16);
                array2[1] = (char)BlockCipherState.left;
                array2[2] = (char)(BlockCipherState.right >>> 16);
                array2[3] = (char)BlockCipherState.right;
                BlockCipherState.mixSubkeys(array4);
                array3[BlockCipherState.index << 1] = array2[0];
                array3[(BlockCipherState.index << 1) + 1] = array2[1];
                array3[(BlockCipherState.index << 1) + 2] = array2[2];
                array3[(BlockCipherState.index << 1) + 3] = array2[3];
                BlockCipherState.index += 2;
            }
            // Only the first i chars are returned, so i may not exceed twice the input length.
            return new String(array3, 0, i);
        }
    }
    
    @Override
    public boolean isReady() {
        // Stepping: secondaryCounter = (primaryCounter + 75) % 128 and next is that plus one. For
        // example, primaryCounter 1 gives 76, next 77, which is odd, so true is returned; an even
        // next throws NullPointerException.
        final int next = (BlockStringDecoder.secondaryCounter = (BlockStringDecoder.primaryCounter + 75) % 128) + 1;
        BlockStringDecoder.primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }
    
    @Override
    public String getName() {
        final int next = BlockStringDecoder.secondaryCounter + 21;
        BlockStringDecoder.primaryCounter = next % 128;
        // The parity of next picks which of the two decode calls supplies the name, and the result
        // is interned.
        return ((next % 2 == 0) ? decode(new int[0], 82 / TextUtils.indexOf("", "", 0)) : decode(new int[0], TextUtils.indexOf("", "", 0) + 7)).intern();
    }
    
    @Override
    public Map<String, Invoker> getHandlers() {
        final HashMap hashMap = new HashMap();
        // A fresh empty map is returned on every call, so callers may modify it without affecting
        // later calls.
        BlockStringDecoder.primaryCounter = (BlockStringDecoder.secondaryCounter + 47) % 128;
        return (Map<String, Invoker>)hashMap;
    }
    
    @Override
    public Class<?> findClass(final String s) {
        // primaryCounter becomes (secondaryCounter + 31) % 128 and next adds 55; an odd next
        // throws NullPointerException, otherwise the result is null.
        final int next = (BlockStringDecoder.primaryCounter = (BlockStringDecoder.secondaryCounter + 31) % 128) + 55;
        BlockStringDecoder.secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }
}
