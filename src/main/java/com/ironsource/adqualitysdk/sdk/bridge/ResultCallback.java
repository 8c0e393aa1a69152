/*
 * Third step of the send chain: receives the string RequestStarter fetched from storage. When that
 * string is null or empty, it saves a pair of decoded strings to storage and then posts a
 * ReportSendTask to the main thread. Whether the stored value was missing becomes that task's
 * sendNow flag. decryptText produces the strings by a table lookup in reverse order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

final class ResultCallback implements AsyncStorage.StringCallback {
    // Counters driving the obfuscated control flow.
    private static int counter = 1;
    private static int shadowCounter;
    /**
     * Subtracted from each table entry the decoder reads.
     */
    private static int keyOffset = 175;
    /**
     * useBytes and useChars select the source decryptText reads. Neither is reassigned in this
     * class, so with their initial values only the byteSource branch runs.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};
    /**
     * Non-private so ReportSendTask can reach the start task through starter.deferred.startTask.
     */
    final RequestStarter starter;

    public ResultCallback(RequestStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void onResult(String token) {
        int next = shadowCounter + 69;
        counter = next % 128;
        if (next % 2 == 0) {
            TextUtils.isEmpty(token);
            throw null;
        }
        // TextUtils.isEmpty is true for null as well as for zero length, so a missing stored value
        // and an empty one both take the fallback.
        boolean useFallback = TextUtils.isEmpty(token);
        if (useFallback) {
            shadowCounter = (counter + 61) % 128;
            // onResult does not wait on any outcome of this save; the report task is posted
            // straight after it.
            AdQualityManager.getStorage(starter.deferred.startTask.manager).saveAsync(
                    decryptText(null, null, TextUtils.indexOf("", "") + 127, "").intern(),
                    decryptText(null, null, TextUtils.indexOf("", "") + 127, "").intern(),
                    null);
        }
        // useFallback becomes sendNow, so an empty lookup produces a report built with sendNow
        // true.
        MainThreadPoster.runOnMainThreadNow(new ReportSendTask(this, useFallback));
    }

    // Decodes an obfuscated string constant by table lookup in reverse order.
    private static String decryptText(String charSource, int[] indices, int shift, String byteSource) {
        try {
            byte[] sourceBytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] sourceChars = charSource != null ? charSource.toCharArray() : null;
            String result;
            // The length and loop index are kept in shared static TableCipherState fields, so the
            // lock keeps concurrent decodes from corrupting each other's progress.
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int offset = keyOffset;
                if (useBytes) {
                    char[] decoded = new char[TableCipherState.length = sourceBytes.length];
                    TableCipherState.position = 0;
                    while (TableCipherState.position < TableCipherState.length) {
                        int index = TableCipherState.position;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.position;
                        // Output position i reads source position length-1-i, indexes the table at
                        // that byte plus shift, and subtracts keyOffset. For example, shift 2 and
                        // byte 3 give table[5] - 175. A negative byte or an index past the table
                        // throws ArrayIndexOutOfBoundsException.
                        decoded[index] = (char) (table[sourceBytes[last - current] + shift] - offset);
                        TableCipherState.position = current + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableCipherState.length = sourceChars.length];
                    TableCipherState.position = 0;
                    while (TableCipherState.position < TableCipherState.length) {
                        int index = TableCipherState.position;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.position;
                        // The char path subtracts shift from the source value instead of adding
                        // it.
                        decoded[index] = (char) (table[sourceChars[last - current] - shift] - offset);
                        TableCipherState.position = current + 1;
                    }
                    return new String(decoded);
                }
                // The last path reads the int index array in the same reverse order, also
                // subtracting shift.
                char[] decoded = new char[TableCipherState.length = indices.length];
                TableCipherState.position = 0;
                while (TableCipherState.position < TableCipherState.length) {
                    int index = TableCipherState.position;
                    int last = TableCipherState.length - 1;
                    int current = TableCipherState.position;
                    decoded[index] = (char) (table[indices[last - current] - shift] - offset);
                    TableCipherState.position = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
