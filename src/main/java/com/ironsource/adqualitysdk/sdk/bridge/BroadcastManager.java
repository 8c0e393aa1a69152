/*
 * Keeps an in-process registry of broadcast receivers indexed by intent action and delivers
 * matching intents to them on the main thread. sendBroadcast looks up the entries for the intent's
 * action, tests each entry's IntentFilter, queues the matches as a PendingBroadcast and posts a
 * message to the handler. The handler calls flush, which drains the queue through deliverPending
 * and calls onReceive on each queued receiver. Both maps and the pending list are guarded by
 * synchronizing on receiverFilters, the single instance is created lazily under sLock, the enabled
 * flag gates sendBroadcast, and reset drops every registration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class BroadcastManager {

    /**
     * A {@link IntentFilter} and its {@link BroadcastReceiver}.
     */
    public static final class ReceiverEntry {
        private static int counter = 1;
        private static int index;
        /**
         * Key array for decode. Each call clones it first, so CipherState.expand never receives
         * this array itself and it stays unchanged between calls.
         */
        private static int[] keys;

        static {
            keys = new int[]{};
        }

        /**
         * Set while sendBroadcast collects matches, so an entry object that appears twice in one
         * action list is queued only once per intent. sendBroadcast clears it again before
         * queuing.
         */
        boolean handled;
        IntentFilter filter;
        BroadcastReceiver receiver;

        /**
         * Reads the input as pairs of 32-bit words. Each pair becomes a left and right word and
         * goes through 16 rounds: xor left with a round key, xor right with mix(left), then swap.
         * After the last round the swap is undone and keys 16 and 17 are xored in. Each step reads
         * two words, so the array length must be even. All working state is static in CipherState,
         * and the whole call holds CipherState.lock so concurrent calls cannot interleave.
         */
        private static String decode(int[] s, int length) {
            synchronized (CipherState.lock) {
                int[] data = s;
                int idx;
                char dataShort1;
                char dataShort2;
                char dataShort3;
                char dataShort4;

                final char[] shorts = new char[4];
                final char[] outChars = new char[data.length << 1];

                final int[] partKeys = keys.clone();
                // The index is shared static state, so it must restart at zero on every call.
                CipherState.index = 0;
                // Read encoded data as int's
                while (CipherState.index < data.length) {
                    idx = data[CipherState.index];
                    dataShort1 = (char) (idx >> 16);
                    dataShort2 = (char) (idx & 0x0000FFFF);
                    idx = data[CipherState.index + 1];
                    dataShort3 = (char) (idx >> 16);
                    dataShort4 = (char) (idx & 0x0000FFFF);

                    // Splitting into unsigned 16-bit halves and recombining gives back the
                    // original word, for example 0x00010002 becomes (1 << 16) + 2.
                    CipherState.left = (((dataShort1) << 16) + dataShort2);
                    CipherState.right = (((dataShort3) << 16) + dataShort4);

                    // Apply decoding
                    CipherState.expand(partKeys);
                    for (int i = 0; i < 16; i++) {
                        CipherState.right ^= CipherState.mix(CipherState.left ^= partKeys[i]);

                        int x = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = x;
                    }
                    // Swaps the halves back, undoing the swap made at the end of round 16.
                    idx = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = idx;
                    CipherState.right ^= partKeys[16];
                    CipherState.left ^= partKeys[17];

                    // Convert and save ints back to chars
                    shorts[0] = (char) (CipherState.left >>> 16);
                    shorts[1] = (char) (CipherState.left & 0x0000FFFF);
                    shorts[2] = (char) (CipherState.right >>> 16);
                    shorts[3] = (char) (CipherState.right & 0x0000FFFF);

                    CipherState.expand(partKeys);

                    idx = CipherState.index;
                    // Word index idx maps to char position 2 * idx, and idx advances by 2, so each
                    // block fills four chars. For example, idx 2 fills chars 4 to 7. outChars is
                    // twice the input length, so the last block ends exactly at its end.
                    outChars[idx << 1] = shorts[0];
                    outChars[(idx << 1) + 1] = shorts[1];
                    outChars[(idx << 1) + 2] = shorts[2];
                    outChars[(idx << 1) + 3] = shorts[3];

                    CipherState.index = idx + 2;
                }

                // Limit string
                return new String(outChars, 0, length);
            }
        }

        @Override
        public final String toString() {
            // Appends, in order, a decoded label, the receiver, a second label and the filter,
            // then joins a final decoded piece through MathUtils.appendToString.
            StringBuilder result = new StringBuilder(128);
            result.append(decode(new int[]{}, 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
            result.append(receiver);
            result.append(decode(new int[]{}, 8 - TextUtils.indexOf("", "",
                    0)).intern());
            result.append(filter);
            String text = MathUtils.appendToString(result, decode(new int[]{}, 1 - View.MeasureSpec.getSize(0)));
            int next = counter + 71;
            index = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return text;
        }
    }

    /**
     * A broadcast that has yet to be delivered.
     */
    public static final class PendingBroadcast {
        final Intent intent;
        /**
         * Built fresh inside each sendBroadcast call. Unregistering later removes entries from
         * actionReceivers but not from this list, so a receiver matched at send time is still
         * called.
         */
        final ArrayList<ReceiverEntry> receivers;

        public PendingBroadcast(Intent intent, ArrayList<ReceiverEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    /**
     * The only message code the handler acts on. sendBroadcast posts it at most once while it is
     * outstanding.
     */
    private static final int MSG_EXEC_PENDING_BROADCASTS = 1;

    private static char keyC;
    private static char keyB;
    private static long keyLong;
    private static int ticker;
    private static char keyD;
    private static char keyE;
    /**
     * Lazily created by getInstance under sLock.
     */
    private static BroadcastManager sInstance;
    private static final Object sLock;
    private static int tick;

    /**
     * When false, sendBroadcast returns false without looking at any registration.
     */
    private boolean enabled = true;
    /**
     * Maps each receiver to the filters it was registered with, which lets unregister find that
     * receiver's actions. This map is also the monitor that guards actionReceivers and pending.
     */
    private final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters
            = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
    /**
     * Maps each action string to the entries whose filter lists that action. An action's list is
     * removed once it becomes empty, so lookups never return an empty list.
     */
    private final HashMap<String , ArrayList<ReceiverEntry>> actionReceivers
            = new HashMap<String , ArrayList<ReceiverEntry>>();
    /**
     * Filled by sendBroadcast and drained by deliverPending, both under the receiverFilters lock.
     */
    private final ArrayList<PendingBroadcast> pending = new ArrayList<PendingBroadcast>();
    private final Context context;
    private final Handler handler;

    static {
        tick = 1;
        initKeys();
        sLock = new Object();
        tick = (ticker + 125) % 128;
    }

    private BroadcastManager(Context context) {
        this.context = context;
        // The handler is bound to the context's main looper, so every onReceive call runs on the
        // main thread whatever thread sent the broadcast.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_EXEC_PENDING_BROADCASTS:
                        flush(BroadcastManager.this);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
    }

    /**
     * Entry point the handler uses to run deliverPending on the given manager.
     */
    public static void flush(BroadcastManager manager) {
        tick = (ticker + 121) % 128;
        manager.deliverPending();
        int next = tick + 73;
        ticker = next % 128;
        if (next % 2 != 0) {
            int i = 85 / 0;
        }
    }

    /**
     * Each pass copies and clears pending under the lock, then calls onReceive outside it. A
     * receiver can therefore call sendBroadcast without blocking, and anything it queues is picked
     * up by the next pass. The loop ends only when a pass finds pending empty. Receivers inside
     * one PendingBroadcast are called in match order.
     */
    private void deliverPending() {
        while (true) {
            PendingBroadcast broadcasts[];
            synchronized (receiverFilters) {
                int N = pending.size();
                if (N <= 0) {
                    return;
                }
                broadcasts = new PendingBroadcast[N];
                pending.toArray(broadcasts);
                pending.clear();
            }
            for (int i = 0; i < broadcasts.length; i++) {
                final PendingBroadcast pb = broadcasts[i];
                for (int seen = 0; seen < pb.receivers.size(); seen++) {
                    pb.receivers.get(seen).receiver.onReceive(context, pb.intent);
                }
            }
        }
    }

    public static BroadcastManager getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                // Stores the application context rather than the caller's, so the instance does
                // not hold a shorter-lived context. Later callers get the first instance, whatever
                // context they pass.
                sInstance = new BroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    /**
     * Sets the keys that decodeBlocks and decodeXor read. The static initializer calls it before
     * any decoding.
     */
    public static void initKeys() {
        keyB = '\ucab3';
        keyE = '\uc11b';
        keyC = '\uef27';
        keyD = '\u1878';
        keyLong = -9202922567603941268L;
    }

    /**
     * Synchronizes on this rather than on receiverFilters, so it does not contend with
     * registration or sending.
     */
    public final synchronized void enable() {
        ticker = (tick + 105) % 128;
        enabled = true;
        int next = ticker + 119;
        tick = next % 128;
        if (next % 2 == 0) {
            int i = 97 / 0;
        }
    }

    /**
     * Removes the receiver's filter list, then for each action of each of its filters removes
     * every entry whose receiver is the same object (compared with ==). Does nothing if the
     * receiver has no registration.
     */
    private void unregister(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            final ArrayList<IntentFilter> filters = receiverFilters.remove(
                    receiver);
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                IntentFilter filter = filters.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList<ReceiverEntry> receivers = actionReceivers.get(action);
                    if (receivers != null) {
                        for (int k = 0; k < receivers.size(); k++) {
                            if (receivers.get(k).receiver == receiver) {
                                receivers.remove(k);
                                // Removing shifts later entries left, so k steps back to recheck
                                // the same slot. For example, removing A from [A, B, A] at k = 0
                                // gives [B, A], and the loop tests k = 0 again and finds B.
                                k--;
                            }
                        }
                        // Drops the action key once no entries remain.
                        if (receivers.size() <= 0) {
                            actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    public final synchronized void reset() {
        int next = ticker + 117;
        tick = next % 128;
        if (next % 2 == 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        // Clears every registration from both maps. Broadcasts already in pending are not touched
        // and will still be delivered.
        unregisterAll();
        tick = (ticker + 55) % 128;
    }

    private void unregisterAll() {
        // unregister takes this same monitor again. Java locks are reentrant, so the nested lock
        // does not block.
        synchronized (receiverFilters) {
            // Make a copy of the keys to the HashMap since unregister() removes.
            for (BroadcastReceiver receiver : new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(
                    receiverFilters).keySet()) {
                unregister(receiver);
            }
        }
    }

    // Decodes the source two chars at a time with 16 Feistel-style rounds.
    private static String decodeBlocks(String source, int length) {
        // A null source leaves chars null, so the chars.length read below throws
        // NullPointerException.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] outBuf = new char[chars.length];
            BlockCipherState.index = 0;
            char[] pair = new char[2];
            // Works on two chars per step, so the source length must be even. Each step runs 16
            // rounds that subtract key-mixed terms of the first char from the second, then of the
            // new second from the first, using keyB to keyE and a running sum. The sum starts at
            // 58224 and drops by 40503 each round.
            while (true) {
                int position = BlockCipherState.index;
                if (position >= chars.length) {
                    // Returns only the first length decoded chars, so length must not exceed the
                    // source length.
                    return new String(outBuf, 0, length);
                }
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyB ^ (first >>> 5) + keyC));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyD;
                    pair[0] = (char) (first - ((newSecond >>> 5) + keyE ^ mixed));
                    sum -= 40503;
                }
                int outIndex = BlockCipherState.index;
                outBuf[outIndex] = pair[0];
                outBuf[outIndex + 1] = pair[1];
                BlockCipherState.index = outIndex + 2;
            }
        }
    }

    /**
     * Returns true only when at least one registered entry matches and the intent has been queued.
     * It returns false when the manager is disabled, when no entry is registered for the action,
     * or when no filter matches. Delivery happens later on the main thread, never inside this
     * call.
     */
    public final boolean sendBroadcast(Intent intent) {
        final String mTag = decodeBlocks("",
                (ViewConfiguration.getTapTimeout() >> 16) + 21).intern();
        if (!enabled) {
            return false;
        }
        synchronized (receiverFilters) {
            final String action = intent.getAction();
            // The intent's explicit MIME type, or one resolved from its data URI through the
            // content resolver, so filters that declare types can match content URIs.
            final String type = intent.resolveTypeIfNeeded(
                    context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            final boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                decodeBlocks("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 15).intern();
                decodeXor("", 7852 - TextUtils.lastIndexOf("", '0', 0)).intern();
                decodeXor("",
                        15737 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
                intent.toString();
            }

            // Candidates are found by action alone. An intent whose action has no registered
            // entries skips filter matching and returns false.
            final ArrayList<ReceiverEntry> entries = actionReceivers.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    decodeXor("",
                            41300 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
                    entries.toString();
                }
                ArrayList<ReceiverEntry> receivers = null;
                for (int i=0; i<entries.size(); i++) {
                    ReceiverEntry receiver = entries.get(i);
                    if (debug) {
                        decodeXor("",
                                46769 - Gravity.getAbsoluteGravity(0, 0)).intern();
                        Objects.toString(receiver.filter);
                    }
                    if (receiver.handled) {
                        // Already handled this broadcast.
                        if (debug) {
                            float length = PointF.length(0.0F, 0.0F);
                            decodeXor("",
                                    52189 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
                        }
                        continue;
                    }
                    // IntentFilter.match returns a negative NO_MATCH code when any of action,
                    // type, scheme, data or categories fails, and a non-negative match quality
                    // otherwise. mTag is passed as the log tag.
                    int match = receiver.filter.match(action, type, scheme,
                            data, categories, mTag);
                    if (match >= 0) {
                        if (debug) {
                            decodeXor("",
                                    5557 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
                            Integer.toHexString(match);
                        }
                        if (receivers == null) {
                            receivers = new ArrayList<ReceiverEntry>();
                        }
                        receivers.add(receiver);
                        receiver.handled = true;
                    } else {
                        if (debug) {
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    decodeBlocks("",
                                            android.os.Process.getGidForName("") + 7).intern();
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    decodeXor("",
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 11863).intern();
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    decodeXor("",
                                            7349 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    decodeXor("", ImageFormat.getBitsPerPixel(0) + 21150).intern();
                                    break;
                                default:
                                    decodeBlocks("",
                                            14 - (android.os.Process.myPid() >> 22)).intern();
                                    break;
                            }
                            decodeBlocks("",
                                    View.MeasureSpec.getSize(0) + 24).intern();
                        }
                    }
                }
                if (receivers != null) {
                    for (int i=0; i<receivers.size(); i++) {
                        // Clears the flags before queuing so the next sendBroadcast sees every
                        // entry as unhandled again.
                        receivers.get(i).handled = false;
                    }
                    pending.add(new PendingBroadcast(intent, receivers));
                    // One flush drains all of pending, so a single outstanding message is enough.
                    // For example, three sends before the main thread runs post one message, and
                    // deliverPending delivers all three in order.
                    if (!handler.hasMessages(MSG_EXEC_PENDING_BROADCASTS)) {
                        handler.sendEmptyMessage(MSG_EXEC_PENDING_BROADCASTS);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    // Decodes each char by xoring it with a position-dependent key.
    private static String decodeXor(String source, int seed) {
        // A null source leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            // key and index are static, so the lock keeps a concurrent call from changing them
            // partway through.
            XorCipherState.key = seed;
            char[] outBuf = new char[chars.length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= chars.length) {
                    return new String(outBuf);
                }
                // Multiplication binds tighter than xor, so each char is xored with key * position
                // and with keyLong, and the char cast keeps the low 16 bits. At position 0 the
                // product is 0, so only keyLong affects the first char.
                outBuf[position] = (char) (chars[position] ^ XorCipherState.key * position ^ keyLong);
                XorCipherState.index++;
            }
        }
    }
}
