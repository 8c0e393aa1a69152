/*
 * Bridge subclass whose name comes from a table-lookup decoder that reads its input codes back to
 * front. Its other overrides report true, an empty handler map or no class, and step two static
 * counters modulo 128. The decoder picks its source by two static flags: the ISO-8859-1 bytes of
 * value2, the chars of value, or the int array. It shifts each code by n, maps it through the
 * table, and subtracts tableOffset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ReverseStringDecoder extends AdBridgeBase
{
    private static int primaryCounter = 1;
    /**
     * Subtracted from every char taken from the table.
     */
    private static int tableOffset = 292;
    private static boolean charMode = true;
    /**
     * byteMode is tested first, so with both flags true as declared, only the byte path runs.
     */
    private static boolean byteMode = true;
    private static int secondaryCounter;
    private static char[] table = {};
    
    public ReverseStringDecoder(final String s) {
        super(s);
    }
    
    // Maps each code, taken in reverse order, through the lookup table.
    private static String decode(final String value, final int[] array, final int n, final String value2) {
        try {
            // ISO-8859-1 yields one byte per char; this getBytes overload declares
            // UnsupportedEncodingException, which the surrounding try handles.
            final byte[] array2 = (byte[])((value2 != null) ? value2.getBytes("ISO-8859-1") : value2);
            final char[] array3 = (char[])((value != null) ? value.toCharArray() : value);
            // length and index are static shared state, so the lock keeps concurrent decodes from
            // clobbering each other.
            synchronized (ReverseCipherState.lock) {
                final char[] lookup = ReverseStringDecoder.table;
                final int offset = ReverseStringDecoder.tableOffset;
                if (ReverseStringDecoder.byteMode) {
                    final char[] array4 = new char[ReverseCipherState.length = array2.length];
                    for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ++ReverseCipherState.index) {
                        // Output position 0 reads the last input byte; bytes are signed, so n is
                        // added to shift them. For example, with n 127, byte -1 indexes the table
                        // at 126.
                        array4[ReverseCipherState.index] = (char)(lookup[n + array2[ReverseCipherState.length - 1 - ReverseCipherState.index]] - offset);
                    }
                    return new String(array4);
                }
                if (ReverseStringDecoder.charMode) {
                    final char[] array5 = new char[ReverseCipherState.length = array3.length];
                    for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ++ReverseCipherState.index) {
                        // The char path subtracts n from each char instead of adding it.
                        array5[ReverseCipherState.index] = (char)(lookup[array3[ReverseCipherState.length - 1 - ReverseCipherState.index] - n] - offset);
                    }
                    return new String(array5);
                }
                final char[] array6 = new char[ReverseCipherState.length = array.length];
                for (ReverseCipherState.index = 0; ReverseCipherState.index < ReverseCipherState.length; ++ReverseCipherState.index) {
                    // The int path also subtracts n, again reading from the end backwards.
                    array6[ReverseCipherState.index] = (char)(lookup[array[ReverseCipherState.length - 1 - ReverseCipherState.index] - n] - offset);
                }
                return new String(array6);
            }
        }
        catch (Throwable cause) {
            // Any failure, checked or not, reaches the caller unchanged and unwrapped.
            throw rethrow(cause);
        }
    }
    
    @Override
    public boolean isEnabled() {
        // Example: secondaryCounter 0 makes primaryCounter 91 and then secondaryCounter 96.
        ReverseStringDecoder.secondaryCounter = ((ReverseStringDecoder.primaryCounter = (ReverseStringDecoder.secondaryCounter + 91) % 128) + 5) % 128;
        return true;
    }
    
    @Override
    public boolean isReady() {
        // Steps both counters the same way with different increments, then reports ready.
        ReverseStringDecoder.secondaryCounter = ((ReverseStringDecoder.primaryCounter = (ReverseStringDecoder.secondaryCounter + 69) % 128) + 91) % 128;
        return true;
    }
    
    @Override
    public String getName() {
        ReverseStringDecoder.primaryCounter = (ReverseStringDecoder.secondaryCounter + 49) % 128;
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so n is 127 here.
        final String name = decode(null, null, View.resolveSize(0, 0) + 127, "").intern();
        final int next = ReverseStringDecoder.primaryCounter + 93;
        ReverseStringDecoder.secondaryCounter = next % 128;
        // The name is decoded before the parity check, so an odd next throws NullPointerException
        // after the decode work has run.
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }
    
    @Override
    public Map<String, Invoker> getHandlers() {
        final HashMap hashMap = new HashMap();
        // A fresh empty map is returned on each call.
        ReverseStringDecoder.primaryCounter = (ReverseStringDecoder.secondaryCounter + 15) % 128;
        return (Map<String, Invoker>)hashMap;
    }
    
    @Override
    public Class<?> findClass(final String s) {
        // An odd next throws NullPointerException; otherwise primaryCounter is stepped again and
        // null is returned.
        final int next = ReverseStringDecoder.primaryCounter + 83;
        int counter = next % 128;
        ReverseStringDecoder.secondaryCounter = counter;
        if (next % 2 != 0) {
            throw null;
        }
        counter += 35;
        ReverseStringDecoder.primaryCounter = counter % 128;
        return null;
    }
    
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
