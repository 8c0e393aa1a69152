/*
 * Turns each layout change of a view into a ProviderConfig.execute call with the stored
 * environment and request. The argument list starts with the dispatcher, the view and the new and
 * old bounds, followed by the extra arguments given at construction. When the direct flag is set,
 * the callback runs on the calling thread. Otherwise a LayoutChangeTask carries the same list to
 * MainThreadPoster.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

import java.util.List;

final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    private static int[] table = {};
    private static int state = 1;
    private static int counter;
    private ListenerBridge bridge;
    final Environment2 env;
    private List args;
    final CallbackRequest request;
    private boolean direct;
    /**
     * config, env and request are package-visible so that LayoutChangeTask can read them when it
     * runs later.
     */
    final ProviderConfig config;

    public LayoutChangeDispatcher(ListenerBridge listenerBridge, List list, boolean z, ProviderConfig providerConfig, Environment2 environment2, CallbackRequest callbackRequest) {
        this.bridge = listenerBridge;
        this.args = list;
        this.direct = z;
        this.config = providerConfig;
        this.env = environment2;
        this.request = callbackRequest;
    }

    /**
     * Splits each pair of ints into four 16-bit chars and runs sixteen rounds. In each round the
     * left half is XORed with a key word and passed through CipherState.round, and then the halves
     * swap. Afterwards it swaps back and XORs in keys[16] and keys[17]. It holds CipherState.lock
     * because it works in CipherState's static fields. It returns the first count chars, and the
     * array length must be even.
     */
    private static String decryptBlock(int[] array, int count) {

        synchronized (CipherState.lock) {

            char[] buffer = new char[4];
            char[] output = new char[array.length << 1];

            // Works on a clone so that expandKey's changes to each block leave the static table
            // untouched.
            int[] keys = table.clone();

            for (CipherState.index = 0; CipherState.index < array.length; CipherState.index += 2) {

                int first = array[CipherState.index];
                buffer[0] = (char) (first >> 16);
                buffer[1] = (char) first;

                int second = array[CipherState.index + 1];
                buffer[2] = (char) (second >> 16);
                buffer[3] = (char) second;

                CipherState.left = (buffer[0] << 16) + buffer[1];
                CipherState.right = (buffer[2] << 16) + buffer[3];

                CipherState.expandKey(keys);

                for (int i = 0; i < 16; i++) {

                    CipherState.left = CipherState.left ^ keys[i];

                    int temp = CipherState.round(CipherState.left) ^ CipherState.right;
                    CipherState.right = CipherState.left;
                    CipherState.left = temp;
                }

                CipherState.left = CipherState.left ^ CipherState.right;
                CipherState.right = CipherState.left ^ CipherState.right;
                CipherState.left = CipherState.left ^ CipherState.right;

                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];

                buffer[0] = (char) (CipherState.left >>> 16);
                buffer[1] = (char) CipherState.left;
                buffer[2] = (char) (CipherState.right >>> 16);
                buffer[3] = (char) CipherState.right;

                CipherState.expandKey(keys);
                output[CipherState.index << 1] = buffer[0];
                output[(CipherState.index << 1) + 1] = buffer[1];
                output[(CipherState.index << 1) + 2] = buffer[2];
                output[(CipherState.index << 1) + 3] = buffer[3];
            }

            return new String(output, 0, count);
        }
    }

    @Override
    public final void onLayoutChange(View view, int n, int n1, int n2, int n3, int n4, int n5, int n6, int n7) {
        try {

            // Run the callback directly or post it to the main thread
            {
                // buildArgs puts the ten event values first and appends the stored args after them
                // if the stored list is non-null. A provider therefore finds the new left bound at
                // index 2, the old bottom bound at index 9 and the stored args from index 10.
                List<Object> args = ListenerBridge.mergeArgs(this.args,
                        new Object[]{this, view,
                        n, n1, n2, n3,
                        n4, n5, n6, n7});

                if (this.direct) {
                    counter = (state + 5) % 128;
                    this.config.execute(env, request, args);
                } else {
                    MainThreadPoster.runOnMainThreadNow(new LayoutChangeTask(this, args));
                    state = (counter + 69) % 128;
                }
            }

        } catch (Throwable throwable) {

            // Catches any Throwable, including one thrown by the callback in direct mode, and logs
            // it under the request's tag with the config's name appended, so the failure does not
            // escape the layout callback.
            ErrorLogger.logError(request.getTag(),
                    decryptBlock(new int[]{}, 39 - Color.blue(0)).intern()
                            + config.getName(),
                    throwable);
        }
    }
}
