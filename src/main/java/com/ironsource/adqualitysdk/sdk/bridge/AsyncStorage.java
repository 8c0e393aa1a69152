/*
 * Wraps a SecureStore with synchronous reads and writes, plus asynchronous variants that run on
 * one background HandlerThread shared by all instances. All async tasks are posted to a single
 * looper, so they run one at a time in the order they were posted. fetchString hands its result to
 * the main thread through MainThreadPoster. putAsync and saveAsync end by passing an optional
 * DoneCallback through dispatchCallback and postCallback to the main thread. putAsync also records
 * the write time under a key derived by hashKey, while saveAsync and putString store only the
 * value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.MathUtils;

import writerThread.Encoder;

import java.util.HashMap;

public class AsyncStorage {
    public interface StringCallback {
        void onResult(String value);
    }

    public interface DoneCallback {
        void onDone();
    }

    /**
     * Backing store built once in the constructor from the context, file name and key prefix;
     * every read and write of this instance goes through it.
     */
    private SecureStore storage;

    public AsyncStorage(Context context, String filename, String keyPrefix) {
        storage = new SecureStore(context, filename, keyPrefix);
    }

    /**
     * Static, so it is shared by every instance: created lazily on the first getHandler call and
     * then kept, so all async work of every AsyncStorage runs one task at a time on one thread.
     */
    private static Handler handler;

    public static Handler getHandler() {
        // The class lock makes the null check and the creation happen once, even when two threads
        // call getHandler together; without it each caller could start its own thread.
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                // The thread name comes from decode; intern returns the canonical String instance
                // for it.
                HandlerThread thread = new HandlerThread(decode("", TextUtils.getOffsetBefore("", 0) + 15).intern());
                thread.start();
                // The Handler is bound to the started thread's looper, so posted tasks run on that
                // thread and not on the caller's.
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * The read runs on the worker after any saveAsync or putAsync task posted earlier, and the
     * value is then delivered to the callback on the main thread.
     */
    public final void fetchString(final String key, final StringCallback callback) {
        final AsyncStorage self = this;
        getHandler().post(new Task2() {
            @Override
            public final void execute() {
                final String value = self.getString(key);
                // The value is captured as final so the main-thread task can pass it to the
                // callback after the worker task has returned.
                MainThreadPoster.runOnMainThreadNow(new Task2() {
                    @Override
                    public final void execute() {
                        callback.onResult(value);
                    }
                });
            }
        });
        stateIndex = (lastStateIndex + 5) % 128;
    }

    /**
     * Synchronous: this runs on the caller's thread and returns what storage.get gives for the
     * key, without waiting for async writes that are still queued.
     */
    public final String getString(String key) {
        int i = lastStateIndex + 105;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.storage.get(key);
            throw null;
        }
        return this.storage.get(key);
    }

    public final int getInt(String key) {
        int i = stateIndex + 7;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            this.storage.getInt(key);
            throw null;
        }
        return this.storage.getInt(key);
    }

    /**
     * maxValues is passed unchanged to SecureStore.getMap, which builds the map.
     */
    public final HashMap<String, String> getMap(String key, int maxValues) {
        int i = stateIndex + 29;
        lastStateIndex = i % 128;
        HashMap<String, String> map;
        if (i % 2 != 0) {
            map = this.storage.getMap(key, maxValues);
            int ignored = 5 / 0;
        } else {
            map = this.storage.getMap(key, maxValues);
        }
        return map;
    }

    /**
     * This only queues the write and has no callback, so a getString made right after it can run
     * before the write and return the old value.
     */
    public final void putString(String key, String value) {
        int i = stateIndex + 81;
        lastStateIndex = i % 128;
        int parity = i % 2;
        saveAsync(key, value, null);
        if (parity != 0) {
            int ignored = 54 / 0;
        }
    }

    /**
     * Queues one worker task that stores the value, then the timestamp entry, then sends the
     * optional callback, in that order.
     */
    public final void putAsync(final String key, final String value, final DoneCallback callback) {
        final AsyncStorage self = this;
        getHandler().post(new Task2() {
            @Override
            public final void execute() {
                self.putWithTimestamp(key, value);
                AsyncStorage.dispatchCallback(self, callback);
            }
        });
        int i = stateIndex + 77;
        lastStateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Like putAsync, but it stores only the value and leaves any timestamp entry for the key
     * untouched.
     */
    public final void saveAsync(final String key, final String value, final DoneCallback callback) {
        final AsyncStorage self = this;
        getHandler().post(new Task2() {
            @Override
            public final void execute() {
                self.storeString(key, value);
                AsyncStorage.dispatchCallback(self, callback);
            }
        });
        stateIndex = (lastStateIndex + 43) % 128;
    }

    // Key under which the time of the last write of the given key is stored.
    private static String hashKey(String str) {
        // The timestamp key is Encoder.encode of the key joined by MathUtils.combine with a
        // decoded suffix.
        String combine = MathUtils.combine(Encoder.encode(str), decode("", TextUtils.indexOf("", '0', 0) + 12));
        lastStateIndex = (stateIndex + 55) % 128;
        return combine;
    }

    public final void putWithTimestamp(String key, String value) {
        int i = lastStateIndex + 31;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            storeString(key, value);
            // The time from Clock.now is stored as its decimal string through the same storeString
            // path as the value.
            storeString(hashKey(key), Long.toString(Clock.now()));
            throw null;
        }
        storeString(key, value);
        storeString(hashKey(key), Long.toString(Clock.now()));
    }

    public final void remove(String key) {
        lastStateIndex = (stateIndex + 61) % 128;
        this.storage.remove(key);
        lastStateIndex = (stateIndex + 63) % 128;
    }

    /**
     * With a null callback this returns without posting anything; otherwise onDone runs on the
     * main thread, not on the worker that finished the write.
     */
    private void postCallback(final DoneCallback callback) {
        int i = lastStateIndex + 23;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int ignored = 79 / 0;
            if (callback == null) {
                lastStateIndex = (stateIndex + 73) % 128;
                return;
            }
        } else if (callback == null) {
            lastStateIndex = (stateIndex + 73) % 128;
            return;
        }
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void execute() {
                callback.onDone();
            }
        });
        lastStateIndex = (stateIndex + 73) % 128;
    }

    public final void storeString(String key, String value) {
        int i = lastStateIndex + 121;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.storage.put(key, value);
            int ignored = 24 / 0;
        } else {
            this.storage.put(key, value);
        }
        int next = stateIndex + 67;
        lastStateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static entry point that the worker tasks of putAsync and saveAsync use to reach the private
     * postCallback.
     */
    public static void dispatchCallback(AsyncStorage self, DoneCallback callback) {
        stateIndex = (lastStateIndex + 9) % 128;
        self.postCallback(callback);
        lastStateIndex = (stateIndex + 49) % 128;
    }

    private static int stateIndex = 1;
    private static int lastStateIndex = 0;
    private static char rightKeyFirst = '\u3224';
    private static char leftKeyFirst = '\ud2b6';
    private static char leftKeySecond = '\u243f';
    private static char rightKeySecond = '\u6872';

    // Decodes an obfuscated string constant two characters at a time.
    private static String decode(String text, int length) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (BlockDecodeState.lock) {
            // The output has the input's length, but only the first length chars are returned, so
            // length must not exceed the input length or the String constructor throws.
            char[] output = new char[input.length];
            // The shared index lives in BlockDecodeState and is reset under its lock, so two
            // concurrent decodes cannot interleave their progress.
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = BlockDecodeState.index;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                // Each step reads two input chars, so the input length is expected to be even; an
                // odd length would read one past the end.
                block[0] = input[index];
                index++;
                block[1] = input[index];
                int sum = 58224;
                // Sixteen rounds rework the pair. Each round first adjusts the second char from
                // the first, then the first from the new second, using the four static key chars
                // and a running sum that drops by 40503 per round.
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + leftKeyFirst ^ (first >>> 5) + rightKeyFirst));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + leftKeySecond;
                    block[0] = (char) (first - ((newSecond >>> 5) + rightKeySecond ^ mixed));
                    sum -= 40503;
                }
                int position = BlockDecodeState.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                // The index moves ahead by two to the next pair.
                BlockDecodeState.index = position + 2;
            }
        }
    }
}
