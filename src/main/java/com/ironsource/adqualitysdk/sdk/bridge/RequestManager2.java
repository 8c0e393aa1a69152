/*
 * Turns ad requests into scheduled fetches and answers them from a local store. fetch rejects
 * requests that lack a placement or ad type. While AdSettingsProvider is not ready, it queues a
 * re-dispatch in pendingTasks; otherwise it dispatches at once. In both cases it returns whatever
 * the store currently holds for the cache key, and a fresh value arrives later through the
 * callback. A callback registered in the constructor drains pendingTasks once settings complete.
 * dispatch combines a prefix, the request URL and the app key, then schedules a FetchTask
 * depending on the enabled and cache settings. Static accessors expose the listener, store and
 * pending list to FetchTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RequestManager2 {
    /**
     * Written by FetchTask through putWithTimestamp and read by fetch and dispatch under the
     * request's cache key.
     */
    private AsyncStorage store;
    private String appKey;
    private RequestManager listener;
    /**
     * Deferred dispatches, added in fetch while holding the manager's lock and emptied by the
     * settings callback.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Set once in the static initializer and passed by FetchTask to Clock.decryptString.
     */
    private static String tag;
    private static long keySeed;
    private static char[] keyChars;
    private static int opIndex;
    private static int opState;

    static {
        opIndex = 1;
        // initKeys must run before any decode call, because decode reads keyChars and keySeed.
        initKeys();
        tag = decode((char) (46759 - (Process.myTid() >> 22)), KeyEvent.getDeadChar(0, 0) + 70, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42).intern();
        int nextState = opIndex + 113;
        opState = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
    }

    public RequestManager2(Context context, RequestManager manager, String appKey) {
        // The store is opened with two strings built by decode from the key table.
        store = new AsyncStorage(context, decode((char) ((Process.getThreadPriority(0) + 20 >> 6) + 17150), ExpandableListView.getPackedPositionType(0L) + 24, KeyEvent.keyCodeFromString("")).intern(), decode((char) (49700 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 17 - KeyEvent.keyCodeFromString(""), 24 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        this.listener = manager;
        this.appKey = appKey;
        final RequestManager2 owner = this;
        // When settings complete, the callback copies and clears the pending list, then runs the
        // copies outside the lock. Tasks added while they run therefore wait for the next
        // completion instead of running twice.
        AdSettingsProvider.getInstance().addCallback(new Callback() {
            @Override
            public final void onComplete() {
                ArrayList list;
                synchronized (this) {
                    list = new ArrayList(getPendingTasks(owner));
                    getPendingTasks(owner).clear();
                }
                Iterator<Runnable> iterator = list.iterator();
                while (iterator.hasNext()) {
                    iterator.next().run();
                }
            }
        });
    }

    /**
     * Supplies the app key that dispatch appends to each request URL.
     */
    private synchronized String getAppKey() {
        int nextState = opIndex + 117;
        opState = nextState % 128;
        if (nextState % 2 == 0) {
            return this.appKey;
        }
        throw null;
    }

    /**
     * Lets FetchTask reach the network state and its listeners.
     */
    public static RequestManager getListener(final RequestManager2 request2) {
        int nextState = opIndex + 63;
        opState = nextState % 128;
        RequestManager result = request2.listener;
        if (nextState % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Gives the settings callback access to the pending list it drains.
     */
    public static List getPendingTasks(final RequestManager2 request2) {
        int nextState = opIndex = (opState + 31) % 128;
        List<Runnable> tasks = request2.pendingTasks;
        nextState += 97;
        opState = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return tasks;
    }

    public static void initKeys() {
        keyChars = new char[]{};
        keySeed = -7829881263713413562L;
    }

    /**
     * Returns the tag decoded in the static initializer; FetchTask needs it for decryption.
     */
    public static String getTag() {
        opState = (opIndex + 59) % 128;
        return tag;
    }

    /**
     * Lets FetchTask write fetched results under the cache key.
     */
    public static AsyncStorage getStore(final RequestManager2 request2) {
        int nextState = opIndex + 111;
        int reduced = nextState % 128;
        opState = reduced;
        int parity = nextState % 2;
        AsyncStorage result = request2.store;
        if (parity != 0) {
            int unused = 74 / 0;
        }
        reduced += 33;
        opIndex = reduced % 128;
        return result;
    }

    /**
     * Does nothing when settings are disabled, and the callback is then never called. With cache
     * enabled, it always schedules a FetchTask. Otherwise, it schedules one only when the store
     * has no value for the cache key.
     */
    private void dispatch(final AdRequest2 request, final LoadCallback callback) {
        final String url = request.getUrl();
        // MathUtils.join combines a decoded prefix, the request URL and a builder holding the app
        // key into the URL the task will request.
        String finalUrl = MathUtils.join(decode((char) (17388 + KeyEvent.getDeadChar(0, 0)), 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), url, new StringBuilder().append(getAppKey()));
        final String cacheKey = request.getCacheKey();
        final RequestManager2 manager = this;
        if (AdSettingsProvider.getInstance().isEnabled()) {
            opIndex = (opState + 37) % 128;
            if (AdSettingsProvider.getInstance().isCacheEnabled()) {
                Clock.schedule(new FetchTask(manager, finalUrl, request, cacheKey, callback));
                return;
            } else {
                opIndex = (opState + 89) % 128;
                if (this.store.getString(cacheKey) != null) {
                    return;
                }
                Clock.schedule(new FetchTask(manager, finalUrl, request, cacheKey, callback));
            }
        }
    }

    /**
     * Static bridge used by queued tasks and by FetchTask.deliver to re-enter dispatch.
     */
    public static void dispatchTo(final RequestManager2 request2, final AdRequest2 adRequest2, final LoadCallback loadCallback) {
        opIndex = (opState + 33) % 128;
        request2.dispatch(adRequest2, loadCallback);
        opIndex = (opState + 101) % 128;
    }

    public final String fetch(final AdRequest2 request, final LoadCallback callback) {
        final String cacheKey;
        // Missing placement or ad type returns null without dispatching, so the callback is not
        // called.
        if (TextUtils.isEmpty(request.getPlacement()) || TextUtils.isEmpty(request.getAdType())) {
            return null;
        } else {
            cacheKey = request.getCacheKey();

            boolean shouldDispatch = true;
            // Only the ready check and the queueing happen under the lock; the dispatch itself
            // runs outside it.
            synchronized (this) {
                final RequestManager2 manager = this;
                // Defer the request until the settings are ready
                if (!AdSettingsProvider.getInstance().isReady()) {
                    pendingTasks.add(new Task2() {
                        @Override
                        public final void run() {
                            dispatchTo(manager, request, callback);
                        }
                    });
                    shouldDispatch = false;
                }
            }

            if (shouldDispatch) {
                dispatch(request, callback);
            }

            // Returns the stored value immediately. It may be null or older than the fetch just
            // scheduled.
            return this.store.getString(cacheKey);
        }
    }

    /**
     * Wraps the ad type and placement in a RequestKey and delegates to fetch.
     */
    public final String fetchByKeys(final String adType, final String placement, final LoadCallback callback) {
        String result = fetch(new AdRequest2.RequestKey(adType, placement), callback);
        opState = (opIndex + 111) % 128;
        return result;
    }

    // Decodes a string from the key table
    private static String decode(char seed, int length, int offset) {
        // Produces length chars. Each char is keyChars[index + offset] XORed with index * keySeed
        // cut to an int, then XORed with seed. At index 0 the product is 0, so the first char is
        // keyChars[offset] ^ seed. The lock guards the shared static index.
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                chars[CharDecodeState.index] = (char)(
                    (int)(keyChars[CharDecodeState.index + offset] ^ (CharDecodeState.index * keySeed)) ^ seed
                );
                CharDecodeState.index++;
            }
            return new String(chars);
        }
    }
}
