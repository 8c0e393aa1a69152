/*
 * Last step of a chain that runs StartTask, DeferredSendTask, RequestStarter, ResultCallback and
 * then this task, which ResultCallback posts to the main thread. All manager state is reached by
 * walking back through those objects to the start task. run picks a session id from the start
 * task's flags and builds a report from that id, the event sink, the sendNow flag and the manager
 * settings. It hands the report to the manager's reporter under a key from decryptText, then
 * flushes the reporter if the start task's notifyDone flag is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportSendTask extends Task2 {
    // Counters driving the obfuscated control flow.
    private static int shadowCounter;
    private static int counter = 1;
    private static char[] encodedChars = {};
    /**
     * Every manager lookup in run goes through outer.starter.deferred.startTask.
     */
    private ResultCallback outer;
    /**
     * True when the stored value that RequestStarter fetched was null or empty. It is passed into
     * the report unchanged.
     */
    private boolean sendNow;

    public ReportSendTask(ResultCallback outer, boolean sendNow) {
        this.outer = outer;
        this.sendNow = sendNow;
    }

    @Override
    public final void run() {
        shadowCounter = (counter + 75) % 128;
        AdReporter reporter = AdQualityManager.getReporter(outer.starter.deferred.startTask.manager);
        String key = decryptText(false, new int[]{}, "").intern();

        // Without a session the id stays null. With a session, a null sessionId is replaced by a
        // decoded default string, so in that case the report always gets a non-null id.
        String sessionId = null;
        if (!outer.starter.deferred.startTask.hasSession) {
            counter = (shadowCounter + 75) % 128;
        } else {
            sessionId = outer.starter.deferred.startTask.sessionId;
            if (sessionId != null) {
                int next = counter + 91;
                shadowCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            } else {
                sessionId = decryptText(false, new int[]{}, "").intern();
            }
        }

        EventSink sink = AdQualityManager.getEventSink(outer.starter.deferred.startTask.manager);
        new SdkInfos(AdQualityManager.getContext(outer.starter.deferred.startTask.manager));
        AdQualityManager.getContext(outer.starter.deferred.startTask.manager);
        // ReportBuilder.build receives the chosen session id, the sink, the sendNow flag and the
        // manager settings, and the report it returns is stored under the decoded key.
        reporter.report(key, ReportBuilder.build(
                sessionId,
                sink,
                sendNow,
                AdQualityManager.getSettings(outer.starter.deferred.startTask.manager)));

        boolean flushLater = outer.starter.deferred.startTask.notifyDone;
        // The flush is only requested when the start task asks for it, and it runs after report
        // has returned.
        if (flushLater) {
            AdReporter flusher = AdQualityManager.getReporter(outer.starter.deferred.startTask.manager);
            flusher.flush();
        }
    }

    // Decodes an obfuscated string constant: bit-shift, rotate, optionally reverse, then subtract.
    private static String decryptText(boolean reverse, int[] params, String bits) {
        // Any throwable from getBytes or from the array steps reaches the catch and leaves through
        // rethrow unchanged.
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // The loop index lives in the static ShiftCipherState.position, which
            // ValidationCallback's decoder also uses, so the whole decode holds this lock.
            synchronized (ShiftCipherState.lock) {
                // params must have four entries: the start offset into encodedChars, the length,
                // the value subtracted from every char, and the left rotation. With fewer entries
                // an ArrayIndexOutOfBoundsException is thrown, and a slice that runs past the
                // table makes arraycopy throw.
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] shifted = new char[length];
                    ShiftCipherState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the input char, plus the bit at that index,
                        // minus the previous output char. For example, input 5 with bit 1 and
                        // previous 3 gives 10 + 1 - 3 = 8, and 8 becomes the previous value for
                        // the next index. bitBytes must hold at least length entries.
                        if (bitBytes[index] == 1) {
                            shifted[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            shifted[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = shifted[index];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = shifted;
                }
                // This is a left rotation. With length 5 and rotation 2, abcde becomes cdeab: the
                // first two chars land at split 3, and the remaining three move to the front. A
                // rotation larger than length makes split negative, and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        // Output position 0 takes the last char, position 1 the one before it, and
                        // so on.
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, so 'd' (100) with 3 becomes 'a' (97).
                // Results below zero wrap modulo 65536, because the compound assignment narrows
                // back to char.
                if (subtrahend > 0) {
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftCipherState.position = index;
                    }
                }
                result = new String(chars);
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
