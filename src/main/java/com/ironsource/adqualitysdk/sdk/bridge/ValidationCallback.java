/*
 * When a step completes, checks the key given at construction against a decoded reference string
 * through the AdSettingsProvider singleton. If the check fails, it asks the enclosing init task's
 * manager to retry initialization. decryptBytes builds the reference string with the same shift,
 * rotate, reverse and subtract steps as ReportSendTask's decoder. Here bits is read as ISO-8859-1,
 * so each char maps to exactly one byte.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ValidationCallback implements Callback
{
    // Counters driving the obfuscated control flow.
    private static int shadowCounter;
    private static int counter = 1;
    /**
     * Source chars for decryptBytes; params[0] and params[1] choose the slice that is copied out.
     */
    private static char[] charTable = {};
    private InitTask outer;
    /**
     * Passed to verify as the second argument in onComplete.
     */
    private String key;

    public ValidationCallback(InitTask outer, String key)
    {
        this.outer = outer;
        this.key = key;
    }

    // Decodes an obfuscated string constant: bit-shift, rotate, optionally reverse, then subtract.
    private static String decryptBytes(boolean reverse, String bits, int[] params) throws UnsupportedEncodingException
    {
        // ISO-8859-1 is a charset every Java platform must support, so the declared
        // UnsupportedEncodingException does not occur for this name.
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        String result;
        // Shares ShiftCipherState with ReportSendTask's decoder, so the two never decode at once
        // and cannot overwrite each other's shared position.
        synchronized (ShiftCipherState.lock)
        {
            int start = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] str = new char[length];
            System.arraycopy(table, start, str, 0, length);
            if (bitBytes != null)
            {
                char[] shifted = new char[length];
                ShiftCipherState.position = 0;
                char previous = '\0';
                while (true)
                {
                    int index = ShiftCipherState.position;
                    if (index >= length)
                    {
                        break;
                    }
                    // When the bit is 0 the plus one is dropped. For example, input 7 with
                    // previous 4 gives 14 - 4 = 10.
                    if (bitBytes[index] == 1)
                    {
                        shifted[index] = (char) ((str[index] << 1) + 1 - previous);
                    }
                    else
                    {
                        shifted[index] = (char) ((str[index] << 1) - previous);
                    }
                    previous = shifted[index];
                    index++;
                    ShiftCipherState.position = index;
                }
                str = shifted;
            }
            if (rotation > 0)
            {
                char[] chars = new char[length];
                System.arraycopy(str, 0, chars, 0, length);
                // A rotation larger than length makes split negative, and arraycopy throws
                // IndexOutOfBoundsException.
                int split = length - rotation;
                System.arraycopy(chars, 0, str, split, rotation);
                System.arraycopy(chars, rotation, str, 0, split);
            }
            if (reverse)
            {
                char[] chars = new char[length];
                ShiftCipherState.position = 0;
                while (true)
                {
                    int index = ShiftCipherState.position;
                    if (index >= length)
                    {
                        break;
                    }
                    chars[index] = str[length - index - 1];
                    index++;
                    ShiftCipherState.position = index;
                }
                str = chars;
            }
            if (subtrahend > 0)
            {
                ShiftCipherState.position = 0;
                while (true)
                {
                    int index = ShiftCipherState.position;
                    if (index >= length)
                    {
                        break;
                    }
                    // params[2] is the same value as subtrahend, read again from the array.
                    str[index] -= params[2];
                    index++;
                    ShiftCipherState.position = index;
                }
            }
            result = new String(str);
        }
        return result;
    }

    @Override
    public final void onComplete() throws UnsupportedEncodingException
    {
        counter = (shadowCounter + 111) % 128;
        // verify takes the decoded reference string first and the stored key second. A false
        // result calls retryInit, and a true result leaves initialization as it is.
        if(!AdSettingsProvider.getInstance().verify(decryptBytes(false, "",
                new int[]{}).intern(), key))
        {
            AdQualityManager.retryInit(outer.manager);
            counter = (shadowCounter + 65) % 128;
        }
    }
}
