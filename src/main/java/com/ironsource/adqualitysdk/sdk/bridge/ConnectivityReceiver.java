/*
 * Tracks whether the device has an active network connection and passes changes to registered
 * listeners. The constructor registers the receiver for one broadcast action on the application
 * context, and the registration lasts until unregister is called. Each broadcast is handed to
 * ConnectivityChangeTask on a worker through MainThreadPoster. The task checks the action, queries
 * ConnectivityManager for the active network, then hands a runnable to
 * MainThreadPoster.runOnMainThreadNow that stores the new state and notifies. The connected flag
 * and the listener set are shared between threads and are guarded by the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private static char mask;
    private static int counter = 1;
    private static char[] table;
    /**
     * Tag used by every log line and error report from this class and its nested task; it is built
     * once in the static block.
     */
    private static final String logTag;
    private static int index;

    static {
        // Sets mask and table first, because decodeString reads both to build logTag on the next
        // lines.
        initTables();
        // Color.alpha(0) is 0, so the decoded length is 20; PointF.length(0, 0) is 0, so the sign
        // term is 0 and the byte becomes 100.
        int i = Color.alpha(0) + 20;
        float length = PointF.length(0.0F, 0.0F);
        logTag = decodeString(i, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 100), "").intern();
        index = (counter + 75) % 128;
    }

    /**
     * Starts false and changes only through setConnected after a broadcast is handled; isConnected
     * reads it under the same lock.
     */
    private boolean connected = false;
    /**
     * A HashSet, so adding the same Action twice keeps one entry; every access goes through a
     * synchronized method.
     */
    private Set<Action> listeners = new HashSet<>();
    /**
     * Both registerReceiver and unregisterReceiver use this application context, so registration
     * and unregistration stay on one long-lived context.
     */
    private final Context context;

    public ConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();
        String tag = logTag;
        // makeMeasureSpec(0, 0) is 0, so the length is 30 and the byte is 93.
        int i = 30 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        SdkLog.e(tag, decodeString(i, (byte) (93 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "").intern());
        IntentFilter filter = new IntentFilter();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never negative, so the length is 36; long-press timeouts
        // below 65536 ms shift to 0, giving byte 52.
        filter.addAction(decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 35, (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52), "").intern());
        // Once this call returns, broadcasts can reach onReceive, which runs on the main thread
        // for this registerReceiver overload.
        this.context.registerReceiver(this, filter);
    }

    /**
     * Copies the set under the lock so callers can iterate without holding it; a listener that
     * adds or removes entries while it runs changes only the live set, not this copy.
     */
    private synchronized Set<Action> snapshotListeners() {
        Set<Action> snapshot = new HashSet<>(listeners);
        int i = index + 75;
        counter = i % 128;
        if (i % 2 == 0) {
            int unused = 25 / 0;
            return snapshot;
        }
        return snapshot;
    }

    public static String getLogTag() {
        int i = index = (counter + 43) % 128;
        String to_return = logTag;
        counter = (i + 25) % 128;
        return to_return;
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public static boolean checkConnected(ConnectivityReceiver connectivityReceiver, Context context) {
        int i = counter + 53;
        index = i % 128;
        if (i % 2 != 0) {
            logNetworkState(context);
            throw null;
        }
        return logNetworkState(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Moves the ConnectivityManager query and logging off the thread that delivers the
        // broadcast.
        MainThreadPoster.postToWorker(new ConnectivityChangeTask(this, intent, context));
        index = (counter + 121) % 128;
    }

    /**
     * Walks a snapshot of the listeners to its end, calling next on each; unlike notifyListeners
     * it runs none of them.
     */
    public final void notifyIdle() {
        Iterator<Action> iterator = snapshotListeners().iterator();
        int i = counter + 1;
        while (true) {
            index = i % 128;
            if (!iterator.hasNext()) {
                return;
            }
            iterator.next();
            i = counter + 51;
        }
    }

    /**
     * Synchronized so a read sees the value last written by setConnected on another thread.
     */
    public final synchronized boolean isConnected() {
        int i = counter = (index + 39) % 128;
        boolean is_connected = connected;
        int i1 = i + 119;
        index = i1 % 128;
        if (i1 % 2 != 0) {
            int unused = 9 / 0;
            return is_connected;
        }
        return is_connected;
    }

    /**
     * Uses the same stored context as the constructor; Android throws IllegalArgumentException if
     * the receiver is no longer registered, so a second call fails.
     */
    public final void unregister() {
        int i = index + 73;
        counter = i % 128;
        if (i % 2 == 0) {
            context.unregisterReceiver(this);
            throw null;
        }
        context.unregisterReceiver(this);
    }

    /**
     * Static entry point used by the task's runnables; the actual write happens in the
     * synchronized setConnected.
     */
    public static void updateConnected(ConnectivityReceiver receiver, boolean connected) {
        int i = index + 87;
        counter = i % 128;
        int parity = i % 2;
        receiver.setConnected(connected);
        if (parity == 0) {
            int unused = 89 / 0;
        }
        int i2 = index + 23;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 89 / 0;
        }
    }

    /**
     * Connected means getActiveNetworkInfo returned a non-null value whose isConnected is true; a
     * null context or no active network yields false. On success it logs the network's type name
     * between two fixed strings.
     */
    private static boolean logNetworkState(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // indexOf("", "") is 0, giving length 8; indexOf("", '0', 0) is -1, giving byte 87;
            // getDefaultSize(0, 0) is 0, giving 11; getOffsetBefore("", 0) is 0, giving 34.
            SdkLog.d(logTag, new StringBuilder().append(decodeString(TextUtils.indexOf("", "") + 8, (byte) (86 - TextUtils.indexOf("", '0', 0)), "").intern()).append(activeNetworkInfo.getTypeName()).append(decodeString(11 - View.getDefaultSize(0, 0), (byte) (TextUtils.getOffsetBefore("", 0) + 34), "").intern()).toString());
            int i = index + 27;
            counter = i % 128;
            if (i % 2 == 0) {
                int unused = 43 / 0;
            }
            return true;
        }
        int i = counter + 61;
        index = i % 128;
        if (i % 2 != 0) {
            int unused = 94 / 0;
        }
        return false;
    }

    /**
     * Removing a listener that is not in the set leaves the set unchanged. A notification pass
     * that has already taken its snapshot still runs the removed listener.
     */
    public final synchronized void removeListener(Action listener) {
        int i = index + 13;
        counter = i % 128;
        if (i % 2 != 0) {
            listeners.remove(listener);
            int i1 = index + 87;
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            throw null;
        }
        listeners.remove(listener);
        throw null;
    }

    /**
     * A listener added during a notification pass is not in that pass's snapshot, so it first runs
     * on the next one.
     */
    public final synchronized void addListener(Action listener) {
        int i = index + 43;
        counter = i % 128;
        if (i % 2 != 0) {
            listeners.add(listener);
            counter = (index + 53) % 128;
            return;
        }
        listeners.add(listener);
        throw null;
    }

    /**
     * Reached only through updateConnected, which the task's runnables call.
     */
    private synchronized void setConnected(boolean connected) {
        int i = index;
        int i1 = i + 119;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            this.connected = connected;
            i += 93;
            counter = i % 128;
            return;
        }
        this.connected = connected;
        throw null;
    }

    // Decodes an obfuscated string constant using a digraph substitution over the table.
    private static String decodeString(int len, byte val, String seed) {
        char[] data = seed != null ? seed.toCharArray() : null;
        String decoded;
        // Index, characters and row/column values are static fields of CipherState4, so the whole
        // decode holds its lock; without it, concurrent callers would overwrite each other's
        // scratch values.
        synchronized (CipherState4.lock) {
            char[] cipher = table;
            char ch = mask;
            char[] to_return = new char[len];
            // An odd length decodes its last character alone by subtracting val and shortens len
            // so the pair loop sees an even count. For len 11, slot 10 is done here and the loop
            // covers 0 to 9.
            if (len % 2 != 0) {
                len--;
                to_return[len] = (char) (data[len] - val);
            }
            if (len > 1) {
                CipherState4.index = 0;
                while (CipherState4.index < len) {
                    CipherState4.first = data[CipherState4.index];
                    CipherState4.second = data[CipherState4.index + 1];
                    // Identical characters in a pair are only shifted down by val, with no table
                    // lookup.
                    if (CipherState4.first == CipherState4.second) {
                        to_return[CipherState4.index] = (char) (CipherState4.first - val);
                        to_return[CipherState4.index + 1] = (char) (CipherState4.second - val);
                    } else {
                        // Splits each character into a row and column of a grid ch wide; with ch =
                        // 6, character 14 gives row 2, column 2.
                        CipherState4.firstRow = CipherState4.first / ch;
                        CipherState4.firstColumn = CipherState4.first % ch;
                        CipherState4.secondRow = CipherState4.second / ch;
                        CipherState4.secondColumn = CipherState4.second % ch;
                        // Both characters share a column, so their rows are moved through
                        // MathUtils.wrap before the table lookup.
                        if (CipherState4.firstColumn == CipherState4.secondColumn) {
                            CipherState4.firstRow = MathUtils.wrap(CipherState4.firstRow, ch, 1, ch);
                            CipherState4.secondRow = MathUtils.wrap(CipherState4.secondRow, ch, 1, ch);
                            int firstPosition = CipherState4.firstRow * ch + CipherState4.firstColumn;
                            int secondPosition = CipherState4.secondRow * ch + CipherState4.secondColumn;
                            int position = CipherState4.index;
                            to_return[position] = cipher[firstPosition];
                            to_return[position + 1] = cipher[secondPosition];
                        } else if (CipherState4.firstRow == CipherState4.secondRow) {
                            CipherState4.firstColumn = MathUtils.wrap(CipherState4.firstColumn, ch, 1, ch);
                            CipherState4.secondColumn = MathUtils.wrap(CipherState4.secondColumn, ch, 1, ch);
                            int firstPosition = CipherState4.firstRow * ch + CipherState4.firstColumn;
                            int secondPosition = CipherState4.secondRow * ch + CipherState4.secondColumn;
                            int position = CipherState4.index;
                            to_return[position] = cipher[firstPosition];
                            to_return[position + 1] = cipher[secondPosition];
                        } else {
                            // Otherwise each character keeps its row and takes the other's column:
                            // first 8 (row 1, column 2) and second 15 (row 2, column 3) give
                            // positions 9 and 14.
                            int firstPosition = CipherState4.firstRow * ch + CipherState4.secondColumn;
                            int secondPosition = CipherState4.secondRow * ch + CipherState4.firstColumn;
                            int position = CipherState4.index;
                            to_return[position] = cipher[firstPosition];
                            to_return[position + 1] = cipher[secondPosition];
                        }
                    }
                    CipherState4.index += 2;
                }
            }
            decoded = new String(to_return);
        }
        return decoded;
    }

    /**
     * Runs each listener in a snapshot on the calling thread; an exception from one run call
     * propagates out and skips the remaining listeners.
     */
    public final void notifyListeners() {
        int i = index + 17;
        counter = i % 128;
        if (i % 2 == 0) {
            snapshotListeners().iterator();
            throw null;
        }
        Iterator<Action> iterator = snapshotListeners().iterator();
        while (iterator.hasNext()) {
            int i1 = counter + 103;
            index = i1 % 128;
            if (i1 % 2 != 0) {
                iterator.next().run();
                throw null;
            }
            iterator.next().run();
        }
    }

    /**
     * A null context returns null without querying; otherwise the system service is cast to
     * ConnectivityManager and asked for its active network.
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        if (context != null) {
            counter = (index + 19) % 128;
            // getMode(0) is 0, giving length 12; getPackedPositionGroup(0L) is 0, giving byte 9.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(decodeString(View.MeasureSpec.getMode(0) + 12, (byte) (ExpandableListView.getPackedPositionGroup(0L) + 9), "").intern())).getActiveNetworkInfo();
            int i = index + 93;
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return activeNetworkInfo;
        }
        index = (counter + 25) % 128;
        return null;
    }

    /**
     * mask is the grid width that decodeString divides by; it must be nonzero before any decode
     * runs.
     */
    public static void initTables() {
        mask = 6;
        table = new char[]{};
    }

    // Handles a received connectivity broadcast off the receiver thread.
    private static final class ConnectivityChangeTask extends Task2 {
        private static int counter = 1;
        private static int index;
        /**
         * Mixed into every character in decodeXor; only the low 16 bits survive the cast to char.
         */
        private static long xorKey = -2606536147700307965L;
        /**
         * Package-private so the anonymous runnables created in execute can read it.
         */
        final ConnectivityReceiver receiver;
        private final Intent intent;
        private final Context context;

        ConnectivityChangeTask(ConnectivityReceiver receiver, Intent intent, Context context) {
            this.receiver = receiver;
            this.intent = intent;
            this.context = context;
        }

        // Decodes an obfuscated string constant with a position-dependent XOR.
        private static String decodeXor(String seed, int key) {
            char[] data = seed != null ? seed.toCharArray() : null;
            synchronized (XorCipherState.lock) {
                // Key and index are static fields of XorCipherState, so the loop holds its lock
                // for the whole decode.
                XorCipherState.key = key;
                char[] decoded = new char[data.length];
                XorCipherState.index = 0;
                while (true) {
                    int position = XorCipherState.index;
                    if (position >= data.length) {
                        return new String(decoded);
                    }
                    // Character p is XORed with key times p and with xorKey; at position 0 the key
                    // term is 0, so only xorKey applies there.
                    decoded[position] = (char) (int) (data[position] ^ XorCipherState.key * position ^ xorKey);
                    XorCipherState.index++;
                }
            }
        }

        @Override
        public final void execute() {
            // A null action makes equals throw NullPointerException, which the catch reports
            // before returning.
            try {
                // getMirror('0') returns '0' (48), since digits have no mirror, so the key is
                // 45061.
                if (!intent.getAction().equals(decodeXor("", AndroidCharacter.getMirror('0') + 45013).intern())) {
                    return;
                }
            } catch (Exception e) {
                String tag = getLogTag();
                float minVolume = AudioTrack.getMinVolume();
                // getMinVolume returns 0.0, so the sign term is 0 and the key is 59467; the same
                // message is reported from the second catch.
                ErrorReporter.report(tag, decodeXor("", 59467 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e, false);
                return;
            }
            counter = (index + 83) % 128;
            try {
                SdkLog.d(getLogTag(), decodeXor("", View.MeasureSpec.getMode(0) + 51059).intern());
                // The extra defaults to false when absent. False leads to a network query; true is
                // treated as disconnected without querying.
                if (!intent.getBooleanExtra(decodeXor("", (ViewConfiguration.getTouchSlop() >> 8) + 11351).intern(), false)) {
                    if (checkConnected(receiver, context)) {
                        // The flag is set before notifyListeners runs, so a listener that calls
                        // isConnected sees true.
                        MainThreadPoster.runOnMainThreadNow(new Task2() {
                            @Override
                            public final void execute() {
                                updateConnected(receiver, true);
                                receiver.notifyListeners();
                            }
                        });
                        return;
                    }
                    // No usable network: the flag is cleared first, then notifyIdle walks the
                    // listeners without running them.
                    MainThreadPoster.runOnMainThreadNow(new Task2() {
                        @Override
                        public final void execute() {
                            updateConnected(receiver, false);
                            receiver.notifyIdle();
                        }
                    });
                    return;
                }
                // Here the order is reversed: notifyIdle runs before the flag is cleared.
                SdkLog.d(getLogTag(), decodeXor("", (ViewConfiguration.getPressedStateDuration() >> 16) + 19069).intern());
                MainThreadPoster.runOnMainThreadNow(new Task2() {
                    @Override
                    public final void execute() {
                        receiver.notifyIdle();
                        updateConnected(receiver, false);
                    }
                });
            } catch (Exception e) {
                String tag = getLogTag();
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(tag, decodeXor("", 59467 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e, false);
                return;
            }
            int i = index + 17;
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
