/*
 * Routes tasks either to the main looper or to a single background HandlerThread, immediately or
 * after a delay. The static initializer sets xorKey first and then builds both handlers, so every
 * public method can use them from the first use of the class. runOffMainThread and
 * runOnMainThreadNow ask isMainThread whether to run a task inline or post it. The post methods
 * catch any Error from Handler.post or postDelayed and report it through SdkLog.e with conditional
 * logging off. The static flow counters are shared by all methods and updated on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class MainThreadPoster {
    // Control-flow counters; their parity selects the dead branches below.
    private static int flowStep;
    private static long xorKey;
    private static final Handler sMainHandler;
    private static final Handler sWorkerHandler;
    private static int flowIndex;

    static {
        flowIndex = 1;
        // initSeed has to run before createWorkerHandler, because the worker thread's name comes
        // from unscrambleString, which mixes in xorKey.
        initSeed();
        sMainHandler = new Handler(Looper.getMainLooper());
        // Holds null when createWorkerHandler could not start the thread.
        sWorkerHandler = createWorkerHandler();
        flowIndex = (flowStep + 23) % 128;
    }

    public static Handler getMainHandler() {
        int index = flowIndex;
        int i = index + 11;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Handler mainHandler = sMainHandler;
        index += 101;
        flowStep = index % 128;
        return mainHandler;
    }

    public static void postDelayedToMainThread(Task2 runnable, long delayMillis) {
        flowIndex = (flowStep + 65) % 128;
        try {
            // delayMillis is handed straight to Handler.postDelayed. If posting throws an Error,
            // the task is dropped and the message is logged with conditionalLog false, so it is
            // built only while the manager reports logging enabled.
            getMainHandler().postDelayed(runnable, delayMillis);
        } catch (Error e) {
            SdkLog.e(unscrambleString("",
                    23357 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    unscrambleString("",
                    30931 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), false);
            return;
        }
        int i = flowIndex + 125;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * unscrambleString reads xorKey on every call, so this must have run before the first decode;
     * calling it again restores the same constant.
     */
    public static void initSeed() {
        xorKey = -736685435483588348L;
    }

    // Runs the task right away off the main thread, otherwise hands it to the worker thread.
    public static void runOffMainThread(Task2 runnable) {
        flowIndex = (flowStep + 125) % 128;
        // Running inline means the task executes on whatever background thread called in, not on
        // the worker thread. Tasks from different callers are therefore not serialized with
        // worker-queued ones.
        if (!isMainThread()) {
            runnable.run();
            int i = flowIndex + 77;
            flowStep = i % 128;
            if (i % 2 != 0) {
                int i2 = 0 / 0;
            }
            return;
        }
        postToWorker(runnable);
    }

    public static Handler getWorkerHandler() {
        int i = flowIndex + 117;
        int step = i % 128;
        flowStep = step;
        if (i % 2 != 0) {
            throw null;
        }
        Handler handler = sWorkerHandler;
        step += 101;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int i2 = 59 / 0;
        }
        return handler;
    }

    public static void runOnMainThreadNow(Task2 runnable) {
        flowIndex = (flowStep + 79) % 128;
        // On the main thread the task finishes before this method returns. From any other thread
        // it is only queued, so callers cannot rely on its effects right after the call.
        if (isMainThread()) {
            int i = flowIndex + 35;
            flowStep = i % 128;
            if (i % 2 != 0) {
                runnable.run();
                int i2 = 43 / 0;
            } else {
                runnable.run();
            }
            flowIndex = (flowStep + 61) % 128;
            return;
        }
        postToMainThread(runnable);
    }

    public static void postToMainThread(Task2 runnable) {
        flowIndex = (flowStep + 17) % 128;
        try {
            // Only Error subclasses are caught here. A failed post is logged through SdkLog.e with
            // conditionalLog false, and the task is not retried.
            getMainHandler().post(runnable);
        } catch (Error e) {
            SdkLog.e(unscrambleString("", 23357 - View.MeasureSpec.getMode(0)).intern(),
                    unscrambleString("", Gravity.getAbsoluteGravity(0, 0) + 22691).intern(), false);
            return;
        }
        int i = flowStep + 99;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 3 / 0;
        }
    }

    public static void postToWorker(Task2 runnable) {
        int i = flowIndex + 63;
        flowStep = i % 128;
        int i2 = i % 2;
        try {
            // Every task posted here runs on the one worker thread created at class load, so they
            // run one at a time in the order they were posted.
            getWorkerHandler().post(runnable);
            if (i2 != 0) {
                int i3 = 96 / 0;
            }
        } catch (Error e) {
            SdkLog.e(unscrambleString("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 23358).intern(),
                    unscrambleString("",
                    51658 - TextUtils.indexOf("", '0', 0)).intern(), false);
            return;
        }
        flowIndex = (flowStep + 79) % 128;
    }

    /**
     * Identifies the main thread by comparing the caller's Looper with the main Looper. A thread
     * without a Looper gets null from myLooper, which compares unequal, so the method returns
     * false.
     */
    public static boolean isMainThread() {
        int i = flowStep + 1;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            Looper.myLooper();
            Looper.getMainLooper();
            throw null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i2 = flowIndex + 49;
            flowStep = i2 % 128;
            return i2 % 2 == 0;
        }
        return false;
    }

    public static void postDelayedToWorker(Task2 runnable, long delayMillis) {
        int i = flowIndex + 71;
        flowStep = i % 128;
        int i2 = i % 2;
        try {
            // As with the other post methods, an Error here is logged and the task is dropped
            // without retry.
            getWorkerHandler().postDelayed(runnable, delayMillis);
            if (i2 != 0) {
                int i3 = 58 / 0;
            }
        } catch (Error e) {
            SdkLog.e(unscrambleString("",
                    android.os.Process.getGidForName("") + 23358).intern(),
                    unscrambleString("",
                    51659 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), false);
        }
    }

    // Starts the worker thread, trying up to three times.
    private static Handler createWorkerHandler() {
        try {
            HandlerThread handlerThread = new HandlerThread(unscrambleString("",
                    21701 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            int i = 0;
            while (i < 3) {
                try {
                    handlerThread.start();
                    // HandlerThread.getLooper blocks until the new thread has prepared its Looper,
                    // so the returned Handler is already bound to the worker thread.
                    return new Handler(handlerThread.getLooper());
                } catch (Error e) {
                    // Each Error from start or getLooper is logged with conditionalLog true. It is
                    // therefore handled even when the manager is disabled, as long as the log
                    // level admits ERROR, and the loop then counts it as one failed attempt.
                    SdkLog.e(unscrambleString("", Color.blue(0) + 23357).intern(),
                            unscrambleString("",
                            TextUtils.lastIndexOf("", '0', 0, 0) + 18774).intern(), true);
                    i++;
                }
            }
        } catch (Error e) {
            // An Error thrown while constructing the HandlerThread itself lands here. With no
            // thread object there is nothing to retry.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            SdkLog.e(unscrambleString("",
                    23358 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    unscrambleString("",
                    56393 - KeyEvent.keyCodeFromString("")).intern(), true);
        }
        flowIndex = (flowStep + 75) % 128;
        // Reached only after three failed attempts or via the outer catch, and the null becomes
        // sWorkerHandler.
        return null;
    }

    // XORs each char with its position times the key and with xorKey.
    private static String unscrambleString(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // CipherState3.key and index are shared static fields, so the whole loop holds
        // CipherState3.lock to stop concurrent calls from overwriting each other's key or
        // position.
        synchronized (CipherState3.lock) {
            CipherState3.key = key;
            char[] result = new char[chars.length];
            CipherState3.index = 0;
            while (CipherState3.index < chars.length) {
                int index = CipherState3.index;
                // The char cast keeps the low 16 bits of the combined mask. At position 0 the key
                // term is zero, so only xorKey applies; at position 2 the char is XORed with 2 *
                // key and then with xorKey.
                result[index] = (char) (chars[index] ^ (CipherState3.key * index) ^ xorKey);
                CipherState3.index++;
            }
            return new String(result);
        }
    }
}
