/*
 * Reports activity starts and stops: each callback decodes an event string and passes it to
 * sendReport. Only when CallbackRequest.isEligible accepts the activity with the stored list does
 * sendReport combine that string with another decoded string into a key. The key is dispatched at
 * once with the first flag true, then again from a main-thread task with both flags false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;

import java.util.Collections;
import java.util.List;

final class CallbackRequest$4 implements ActivityLifecycleObserver {
    // Obfuscation counters; the branches they guard are never reached.
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Key mixed into every character that decode produces.
     */
    private static long cipherKey = 2986301093504424724L;
    final CallbackRequest callback;
    private List params;

    public CallbackRequest$4(CallbackRequest cp1, List list) {
        callback = cp1;
        params = list;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        flowState = (flowCounter + 45) % 128;
        sendReport(decode("",
                TextUtils.getOffsetAfter("", 0)).intern(), activity, params);
        int i = flowCounter + 65;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = flowCounter + 125;
        flowState = i % 128;
        sendReport(decode("",
                i % 2 == 0 ? ViewConfiguration.getTouchSlop() + 75 : ViewConfiguration.getTouchSlop() >> 8).intern(),
                activity, params);
    }

    private void sendReport(String s1, Activity activity, List<String> list) {
        int i = flowState + 27;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            CallbackRequest.isEligible(activity, list);
            throw null;
        }
        if (CallbackRequest.isEligible(activity, list)) {
            StringBuilder builder = new StringBuilder();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The offset is the sign of the timeout minus one: a positive timeout gives 0 and a
            // zero timeout gives -1.
            String s2 = MathUtils.concat(decode("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), s1, builder);
            CallbackRequest.dispatch(callback, s2, true, false, Collections.singletonList(activity));
            MainThreadPoster.runOnMainThreadNow(new CallbackRequest$4$5(this, s2, activity));
        }
        int i1 = flowState + 93;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    // Decodes an obfuscated string literal with the class key.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // StringCipher.index and position are static, so the whole loop holds the shared lock to
        // keep concurrent decodes apart.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.prepare(cipherKey, chars, offset);
            // The first four prepared chars act as a key, so decoding and the returned text both
            // start at index 4.
            StringCipher.index = 4;
            while (true) {
                int index = StringCipher.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int position = StringCipher.position = index - 4;
                // Example: index 5 is XORed with char 1 and with position 1 times cipherKey.
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ position * cipherKey);
                index++;
                StringCipher.index = index;
            }
        }
    }
}
