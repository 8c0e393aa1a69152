/*
 * Owns a connectivity receiver built from the application context and decides whether requests are
 * submitted. processJson wraps a JSON payload in a JsonResponseProvider, and fetch posts a
 * RequestTask to Clock unless initialize has already set started. Once started is set, fetch only
 * logs. The static networkOf and fetchFor let ConnectionAction reach the receiver and the private
 * fetch from a manager reference. decode builds strings from the shared encodedChars table while
 * holding a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public final class RequestManager {
    /**
     * Supplies the response for a request.
     */
    public interface ResponseProvider {
         ServerResponse getResponse();
    }

    /**
     * Every assignment to these static counters is reduced modulo 128, so after any update they
     * stay within 0 to 127.
     */
    private static int flowCounter;
    private static int flowStep = 1;
    /**
     * Source table for decode, which copies params[1] characters starting at index params[0].
     */
    private static char[] encodedChars = {};

    /**
     * Becomes true in initialize; from then on fetch rejects every request.
     */
    private boolean started = false;
    private final ConnectivityReceiver network;

    public RequestManager(Context context) {
        // Using the application context keeps the receiver from holding a shorter-lived context,
        // such as an Activity, reachable.
        network = new ConnectivityReceiver(context.getApplicationContext());
    }

    /**
     * Returns the same receiver as getNetwork, but as a static method, so ConnectionAction can
     * reach it through requestTask.requestManager.
     */
    public static ConnectivityReceiver networkOf(RequestManager manager) {
        int step = flowStep = (flowCounter + 125) % 128;
        ConnectivityReceiver receiver = manager.network;
        flowCounter = (step + 43) % 128;
        return receiver;
    }

    /**
     * Routes to the private fetch, so requests that come back through ConnectionAction still check
     * started.
     */
    public static void fetchFor(RequestManager manager, ResponseListener listener, ResponseProvider provider) {
        flowStep = (flowCounter + 23) % 128;
        manager.fetch(listener, provider);
        flowCounter = (flowStep + 49) % 128;
    }

    @TargetApi(3)
    public final void processJson(String url, JSONObject json, ResponseListener listener) {
        // TextUtils.isEmpty is true for both null and "", so either one is logged and returns
        // without a fetch.
        if(TextUtils.isEmpty(url)) {
            flowStep = (flowCounter + 15) % 128;
            SdkLog.v(decode("", false, new int[]{}).intern(), decode("", false, new int[]{}).intern());
            flowCounter = (flowStep + 51) % 128;
            return;
        }

        // The url becomes the source string that JsonResponseProvider later hands to
        // HttpClient.parseResponse.
        fetch(listener, new JsonResponseProvider(json, url));
    }

    public final void initialize() {
        flowCounter = (flowStep + 89) % 128;
        // The receiver is unregistered before started is set. After this call, any fetch,
        // including a retry from ConnectionAction, is dropped with a log line.
        network.unregister();
        started = true;
        int step = flowStep + 115;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    private void fetch(ResponseListener listener, RequestManager.ResponseProvider provider) {
        if (started) {
            flowCounter = (flowStep + 107) % 128;
            SdkLog.i(decode("", false, new int[]{}).intern(), decode("", false, new int[]{}).intern());
            flowCounter = (flowStep + 7) % 128;
            return;
        }
        // Work is handed to Clock rather than run inline. The task keeps this manager so later
        // steps can reach its receiver.
        Clock.post(new RequestTask(this, listener, provider));
    }

    public final ConnectivityReceiver getNetwork() {
        int step = flowStep = (flowCounter + 41) % 128;
        ConnectivityReceiver receiver = this.network;
        flowCounter = (step + 85) % 128;
        return receiver;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s, boolean reverse, int[] params) {
        // Pipeline: copy a slice of encodedChars, decode it differentially when s is non-null,
        // rotate left by params[3], optionally reverse, then subtract params[2] from each char.
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            byte[] bits = s != null ? s.getBytes("") : null;
            String result;
            // The lock is needed because ShiftCipherState.index is a shared static loop counter
            // used by every pass.
            synchronized (ShiftCipherState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = ShiftCipherState.index;
                        if (position >= length) {
                            break;
                        }
                        // Each output is twice the input char, plus 1 when the matching byte is 1,
                        // minus the previous output. Example: input 5, byte 1, previous output 3
                        // gives 10 + 1 - 3 = 8.
                        if (bits[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        ShiftCipherState.index = position;
                    }
                    chars = decoded;
                }
                // Left rotation. Example: length 5 and rotation 2 turn "abcde" into "cdeab",
                // because copy[2..4] moves to 0..2 and copy[0..1] moves to 3..4.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (true) {
                        int position = ShiftCipherState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        ShiftCipherState.index = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (true) {
                        int position = ShiftCipherState.index;
                        if (position >= length) {
                            break;
                        }
                        // This uses the same value as shift; the char subtraction wraps within 16
                        // bits.
                        chars[position] -= params[2];
                        position++;
                        ShiftCipherState.index = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates without a throws
     * clause. The RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
