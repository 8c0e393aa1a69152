/*
 * Calls methods by name through reflection: a static method on a class found by loadTargetClass,
 * given a Context, and two methods on a passed-in broadcast manager object that take a receiver
 * (and a filter). The class and method names are not written out; each is produced at call time by
 * decode, which maps a source through the alphabet table under a shared lock. Each public method
 * steps the two static counters, and the parity of the stepped value picks which branch runs. An
 * IllegalAccessException or InvocationTargetException gives null or a silent return instead of an
 * error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionInvoker {
    /**
     * nextCounter and counter are kept in 0..127 by modulo 128; each public method updates one
     * from the other.
     */
    private static int nextCounter = 1;
    private static int counter;
    private static boolean decodeFromChars = true;
    private static int charOffset = 291;
    private static boolean decodeFromBytes = true;
    /**
     * Lookup table for decode: an entry is indexed by a source value plus or minus shift, then
     * reduced by charOffset.
     */
    private static char[] alphabet = {};

    public static Object invokeWithContext(Context context) {
        // With counter starting at 0, next is 13, which is odd, so the first call skips the
        // parity-0 branch.
        int next = counter + 13;
        nextCounter = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                Class targetClass = loadTargetClass();
                String methodName = decode(null, null, 60 >> View.getDefaultSize(1, 0), "").intern();
                Object[] arguments = new Object[0];
                arguments[1] = context;
                return ReflectionUtils.findMethod(targetClass, methodName, Arrays.asList(arguments)).invoke(null, context);
            }
            // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so decode gets
            // shift 127. The method is matched by name and argument list, then invoked with a null
            // receiver, that is, as a static method.
            return ReflectionUtils.findMethod(loadTargetClass(),
                    decode(null, null, View.getDefaultSize(0, 0) + 127, "").intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // The counter still advances on failure, and callers get null.
            counter = (nextCounter + 105) % 128;
            return null;
        }
    }

    public static void registerReceiverReflectively(Object localBroadcastManager, BroadcastReceiver receiver, IntentFilter filter) {
        counter = (nextCounter + 9) % 128;
        try {
            // KeyEvent.normalizeMetaState(0) is 0, so the shift is 127; the found method is
            // invoked on the manager object itself.
            ReflectionUtils.findMethod(localBroadcastManager,
                    decode(null, null, 127 - KeyEvent.normalizeMetaState(0), "").intern(),
                    Arrays.asList(new Object[]{receiver, filter})).invoke(localBroadcastManager, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Returning here skips the final counter step, so a failed call leaves the counters in
            // a different state than a successful one.
            return;
        }
        counter = (nextCounter + 57) % 128;
    }

    public static void unregisterReceiverReflectively(Object localBroadcastManager, BroadcastReceiver receiver) {
        int next = nextCounter + 105;
        counter = next % 128;
        int parity = next % 2;
        try {
            if (parity != 0) {
                String methodName = decode(null, null, 50 - TextUtils.getOffsetAfter("", 0), "").intern();
                Object[] parameterTypes = new Object[0];
                parameterTypes[1] = receiver;
                Method method = ReflectionUtils.findMethod(localBroadcastManager, methodName, Arrays.asList(parameterTypes));
                Object[] arguments = new Object[1];
                arguments[1] = receiver;
                method.invoke(localBroadcastManager, arguments);
            } else {
                // Taken when next is even: looks up a one-argument method by name and calls it on
                // the manager with the receiver.
                ReflectionUtils.findMethod(localBroadcastManager,
                        decode(null, null, 127 - TextUtils.getOffsetAfter("", 0), "").intern(),
                        Arrays.asList(new Object[]{receiver})).invoke(localBroadcastManager, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        nextCounter = (counter + 123) % 128;
    }

    /**
     * The class name and whether loading initializes the class both depend on the parity of
     * nextCounter + 11. For example, nextCounter 13 gives 24, which is even, so the second name is
     * loaded without initialization.
     */
    public static Class loadTargetClass() {
        int next = nextCounter + 11;
        counter = next % 128;
        String className;
        boolean initialize;
        if (next % 2 != 0) {
            className = decode(null, null, 78 % TextUtils.getTrimmedLength(""), "").intern();
            initialize = true;
        } else {
            // TextUtils.getTrimmedLength("") is 0, so the shift is 127.
            className = decode(null, null, TextUtils.getTrimmedLength("") + 127, "").intern();
            initialize = false;
        }
        return ReflectionUtils.loadClass(className, initialize);
    }

    // Rebuilds a string by reading the source in reverse and mapping each entry through the alphabet table.
    private static String decode(String chars, int[] codes, int shift, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charSource = chars != null ? chars.toCharArray() : null;
            String decoded;
            // DecodeState's index and length are shared static fields, so the lock keeps
            // concurrent decodes from overwriting each other's loop position.
            synchronized (DecodeState.lock) {
                char[] table = alphabet;
                int offset = charOffset;
                // decodeFromBytes starts true and nothing shown clears it, so the byte path runs.
                // The other paths use the same reversed mapping but subtract shift instead of
                // adding it.
                if (decodeFromBytes) {
                    char[] result = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int position = DecodeState.index;
                        // Output runs in reverse: for a source of length 3, position 0 reads entry
                        // 2 and position 2 reads entry 0.
                        result[position] = (char) (table[bytes[DecodeState.length - 1 - position] + shift] - offset);
                        DecodeState.index = position + 1;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[DecodeState.length = charSource.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int position = DecodeState.index;
                        result[position] = (char) (table[charSource[DecodeState.length - 1 - position] - shift] - offset);
                        DecodeState.index = position + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int position = DecodeState.index;
                    result[position] = (char) (table[codes[DecodeState.length - 1 - position] - shift] - offset);
                    DecodeState.index = position + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable t) {
            // Rethrows whatever failed, unchanged and without wrapping, so decode declares no
            // checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable passes through while the
     * compiler treats it as unchecked; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
