/*
 * Tracks one configured Activity class through its lifecycle and reports its web content. The
 * constructor parses JSON into Settings, and TrackerStarter then resolves the class named by the
 * redirectUrl setting into trackedClass and registers the tracker with ActivityTracker. Each
 * lifecycle callback wraps its work in a Task2 and hands it to runTask. Inside the task the
 * activity is filtered by matchesActivity, the event is forwarded to the listener, and the paused,
 * started, restored and pending flags are updated. The paused flag chooses between a first report
 * through onReport and a later sendReport marked as attached. It is kept across activity
 * recreation in the saved-instance Bundle under stateKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ActivityListener so ActivityTracker can deliver callbacks, and forwards each
 * callback it accepts to the separate listener set through setListener.
 */
public final class ActivityWebTracker extends BaseActivityTracker implements ActivityListener {
    /**
     * Lookup table, offset and mode flags read by decodeString, filled by resetFlags.
     */
    private static char[] charTable;
    private static String stateKey;
    private static boolean charsMode;
    private static boolean bytesMode;
    private static int tableOffset;
    private static int cursorNext;
    private static int cursor;
    /**
     * Parsed configuration, assigned in loadSettings before TrackerStarter runs, because
     * TrackerStarter reads the redirectUrl from it.
     */
    private Settings settings;
    static {
        cursor = 1;
        // resetFlags must run before the decodeString call below, since that call reads charTable,
        // tableOffset and the mode flags.
        resetFlags();
        // Decoded once when the class loads and interned; it is the Bundle key under which the
        // paused flag is saved and restored.
        stateKey = decodeString(127 - (20 + android.os.Process.getThreadPriority(0) >> 6), null, null, "").intern();
        int i = cursorNext;
        int i2 = i + 125;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 2 / 0;
        }
    }
    /**
     * Once true, report takes the sendReport path instead of onReport; report sets it after the
     * first report, and it survives recreation through the saved Bundle.
     */
    private boolean paused = false;
    /**
     * Set on resume and after a restore of a paused activity; both detach checks require it, so
     * nothing is detached before the activity has run.
     */
    private boolean started = false;
    /**
     * True between onActivitySaveInstanceState and the next resume, so onActivityStopped will not
     * detach an activity whose state was just saved.
     */
    private boolean restored = false;
    /**
     * Set when the activity is recreated from a Bundle, so the next resume reports once even
     * though paused was restored as true.
     */
    private boolean pending = false;
    /**
     * Null until TrackerStarter resolves it; while null, isTrackedActivity rejects every activity.
     */
    private Class trackedClass;
    private ActivityListener listener;
    /**
     * Throws UnsupportedEncodingException when key decoding in Settings fails.
     */
    public ActivityWebTracker(JSONObject settings, TrackerContext context) throws UnsupportedEncodingException {
        super(context);
        // Also starts the class lookup and registration through TrackerStarter, so building the
        // tracker is enough to begin tracking.
        loadSettings(settings);
    }

    /**
     * Restores the decoder defaults: byte mode is checked first in decodeString, so with both
     * flags true the byte path is taken.
     */
    public static void resetFlags() {
        charsMode = true;
        bytesMode = true;
        tableOffset = 143;
        charTable = new char[] {};
    }

    /**
     * Returns the Bundle key used to save and restore the paused flag.
     */
    public static String getStateKey() {
        String str;
        int i = cursorNext;
        int i2 = i + 95;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            str = stateKey;
            int i3 = 49 / 0;
        } else {
            str = stateKey;
        }
        int i4 = cursor;
        cursorNext = (i4 + 45) % 128;
        return str;
    }

    private ActivityListener getListener() {
        int i = cursor;
        int i2 = i + 39;
        cursorNext = i2 % 128;
        ActivityListener listener;
        if (i2 % 2 != 0) {
            listener = this.listener;
            int i3 = 43 / 0;
        } else {
            listener = this.listener;
        }
        int i4 = cursorNext + 73;
        cursor = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Static accessor so helper classes in the package, such as TrackerStarter, can read the
     * private settings.
     */
    public static Settings getSettings(ActivityWebTracker tracker) {
        int i = cursorNext;
        int i2 = i + 95;
        cursor = i2 % 128;
        Settings settings = tracker.settings;
        int i3 = i2 + 91;
        cursorNext = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return settings;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityCreated(activity, savedInstanceState);

                    if (isDisabled()) {
                        return;
                    }

                    // A new instance is not started until it resumes, unless a paused state is
                    // restored below.
                    ActivityWebTracker.setStarted(tracker, false);

                    // On recreation the paused flag comes from the Bundle. For example, if it was
                    // saved as true, paused and started become true and pending becomes true. The
                    // next resume then reports through the attached path.
                    if (savedInstanceState != null) {
                        setPaused(tracker, savedInstanceState.getBoolean(getStateKey()));
                        if (isPaused(tracker)) {
                            setStarted(tracker, true);
                        }
                        setPending(tracker, true);
                    } else {
                        // A fresh creation always clears paused, so the first resume reports
                        // through onReport.
                        setPaused(tracker, false);
                    }
                }
            }
        });
        int i = cursor + 43;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            int i2 = 81 / 0;
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityDestroyed(activity);

                    if (isStarted(tracker) && isPaused(tracker) && activity.isFinishing()) {
                        tracker.detach(activity);
                    }
                }
            }
        });
        cursor = (cursorNext + 1) % 128;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityPaused(activity);
                }
            }
        });
        int i = cursor;
        int i2 = i + 113;
        cursorNext = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 46 / 0;
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityResumed(activity);
                    // Clears the flag set in onActivitySaveInstanceState, since the activity is
                    // running again.
                    setRestored(tracker, false);
                    setStarted(tracker, true);
                    // A finishing activity is never reported.
                    if ((!isPaused(tracker) || isPending(tracker)) && !activity.isFinishing()) {
                        tracker.report(activity, activityId(activity));
                    }
                    setPending(tracker, false);
                }
            }
        });
        int i = cursor;
        int i2 = i + 105;
        cursorNext = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivitySaveInstanceState(activity, outState);

                    if (outState != null) {
                        outState.putBoolean(getStateKey(), isPaused(tracker));
                    }

                    // Marks the saved state so the onActivityStopped that follows a save does not
                    // detach the activity.
                    setRestored(tracker, true);
                }
            }
        });
        cursorNext = (cursor + 5) % 128;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityStarted(activity);
                }
            }
        });
        cursor = (cursorNext + 89) % 128;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).onActivityStopped(activity);

                    if (isStarted(tracker) && !isRestored(tracker) && activity.isFinishing()) {
                        tracker.detach(activity);
                    }
                }
            }
        });
        cursorNext = (cursor + 109) % 128;
    }

    @Override
    public final void attachActivity(Object activity) {
        int i = cursorNext;
        int i2 = i + 81;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        detach((Activity) activity);
        if (i3 == 0) {
            int i4 = 15 / 0;
        }
    }

    @Override
    public final View getActivityView(Object activity) {
        cursorNext = (cursor + 75) % 128;
        View contentView = findContentView((Activity) activity);
        int i = cursor;
        cursorNext = (i + 35) % 128;
        return contentView;
    }

    @Override
    public final void reportUrl(Object activity, String url) {
        int i = cursorNext;
        int i2 = i + 27;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        report((Activity) activity, url);
        if (i3 == 0) {
            int i4 = 0 / 0;
        }
    }

    @Override
    public final void reportUrls(Object activity, List webViews) {
        int i = cursorNext;
        int i2 = i + 61;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        reportWebViews((Activity) activity, webViews);
        if (i3 == 0) {
            throw null;
        }
        cursorNext = (cursor + 41) % 128;
    }

    /**
     * Matches subclasses (isAssignableFrom) when the enabled setting is false, and only the exact
     * class when it is true. For example, with trackedClass A and a subclass B, B matches only
     * while enabled is false.
     */
    private boolean isTrackedActivity(Activity activity) {
        Class activityClass = activity.getClass();
        if (trackedClass != null) {
            cursor = (cursorNext + 9) % 128;
            if (!Settings.isEnabled(settings)) {
                return trackedClass.isAssignableFrom(activityClass);
            }
            cursor = (cursorNext + 17) % 128;
            boolean equals = trackedClass.equals(activityClass);
            int i = cursor + 19;
            cursorNext = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return equals;
        }
        return false;
    }

    public static boolean isRestored(ActivityWebTracker tracker) {
        int i = cursorNext;
        int i2 = i + 123;
        cursor = i2 % 128;
        boolean z = tracker.restored;
        int i3 = i2 + 109;
        cursorNext = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return z;
    }

    public static Class setTrackedClass(ActivityWebTracker tracker, Class cls) {
        int i = cursorNext;
        int i2 = i + 13;
        cursor = i2 % 128;
        tracker.trackedClass = cls;
        int i3 = i2 + 59;
        cursorNext = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return cls;
    }

    public static boolean isPaused(ActivityWebTracker tracker) {
        int i = cursor;
        int i2 = i + 91;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        boolean z = tracker.paused;
        if (i3 != 0) {
            throw null;
        }
        int i4 = i + 115;
        cursorNext = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return z;
    }

    public static ActivityListener getListenerOf(ActivityWebTracker tracker) {
        int i = cursor;
        cursorNext = (i + 23) % 128;
        ActivityListener listener = tracker.getListener();
        cursorNext = (cursor + 109) % 128;
        return listener;
    }

    public static boolean isStarted(ActivityWebTracker tracker) {
        int i = cursor;
        cursorNext = (i + 17) % 128;
        boolean z = tracker.started;
        cursorNext = (i + 87) % 128;
        return z;
    }

    public static boolean isPending(ActivityWebTracker tracker) {
        int i = cursor;
        cursorNext = (i + 37) % 128;
        boolean z = tracker.pending;
        int i3 = i + 119;
        cursorNext = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 92 / 0;
        }
        return z;
    }

    /**
     * Hex form of the identity-based hashCode, e.g. hashCode 255 gives "ff"; two live activities
     * can share a value.
     */
    private static String activityHash(Activity activity) {
        int i = cursor + 37;
        cursorNext = i % 128;
        int i2 = i % 2;
        String hexString = Integer.toHexString(activity.hashCode());
        if (i2 != 0) {
            int i3 = 4 / 0;
        }
        int i4 = cursor + 95;
        cursorNext = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return hexString;
    }

    public static boolean matchesActivity(ActivityWebTracker tracker, Activity activity) {
        int i = cursor;
        int i2 = i + 1;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        boolean isTrackedActivity = tracker.isTrackedActivity(activity);
        if (i3 != 0) {
            int i4 = 37 / 0;
        }
        return isTrackedActivity;
    }

    public static boolean setPaused(ActivityWebTracker tracker, boolean z) {
        int i = cursor;
        cursorNext = (i + 85) % 128;
        tracker.paused = z;
        int i2 = i + 25;
        cursorNext = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * Id passed to report when an activity resumes.
     */
    public static String activityId(Activity activity) {
        int i = cursor + 111;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            activityHash(activity);
            throw null;
        }
        String activityHash = activityHash(activity);
        cursor = (cursorNext + 17) % 128;
        return activityHash;
    }

    public static boolean setStarted(ActivityWebTracker tracker, boolean z) {
        int i = cursor;
        int i2 = i + 79;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        tracker.started = z;
        if (i3 != 0) {
            throw null;
        }
        return z;
    }

    public static boolean setPending(ActivityWebTracker tracker, boolean z) {
        int i = cursor;
        cursorNext = (i + 89) % 128;
        tracker.pending = z;
        cursor = (cursorNext + 75) % 128;
        return z;
    }

    /**
     * Returns false, so the early return in onActivityCreated is not taken.
     */
    public static boolean isDisabled() {
        cursor = (cursorNext + 11) % 128;
        return false;
    }

    @Override
    public final WebViewBridge newAdSession() {
        WebViewAccessor webViewAccessor = new WebViewAccessor();
        int i = cursor + 7;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return webViewAccessor;
    }

    /**
     * The order matters: the base class applies the settings, then the field is set, and only then
     * does TrackerStarter run, since it reads the redirectUrl through getSettings.
     */
    public final void loadSettings(JSONObject settingsJson) throws UnsupportedEncodingException {
        Settings settings = new Settings(settingsJson);
        applySettings(settings);
        this.settings = settings;
        MainThreadPoster.runOnMainThreadNow(new TrackerStarter(this));
        cursorNext = (cursor + 49) % 128;
    }

    @Override
    public final Pair<WebView, Activity> asWebViewHost() {
        int i = cursor + 123;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Called from RegisterTask once trackedClass is set; from then on ActivityTracker delivers
     * lifecycle callbacks to this tracker.
     */
    public final void register() {
        cursor = (cursorNext + 103) % 128;
        ActivityTracker.getInstance().addTracker(this);
        int i = cursor + 33;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static boolean setRestored(ActivityWebTracker tracker, boolean z) {
        int i = cursor;
        cursorNext = (i + 45) % 128;
        tracker.restored = z;
        cursorNext = (i + 99) % 128;
        return z;
    }

    private static View findContentView(Activity activity) {
        int i = cursorNext + 89;
        cursor = i % 128;
        if (i % 2 == 0) {
            activity.findViewById(android.R.id.content);
            throw null;
        }
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Clears the activity in the base tracker and then updates paused.
     */
    public final void detach(Activity activity) {
        int i = cursorNext + 85;
        cursor = i % 128;
        super.clearActivity(activity);
        paused = i % 2 == 0;
        int i2 = cursor + 93;
        cursorNext = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void forwardActivityHidden(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).forwardActivityHidden(activity);
                }
            }
        });
        cursorNext = (cursor + 25) % 128;
    }

    /**
     * The lifecycle tasks call this listener for every matching activity, so it must be set before
     * those tasks run.
     */
    public final void setListener(ActivityListener activityListener) {
        int i = cursor;
        cursorNext = (i + 119) % 128;
        this.listener = activityListener;
        cursor = (cursorNext + 77) % 128;
    }

    /**
     * When verbose is set, the task is run through runOnMainThreadNow; otherwise it is queued with
     * postToMainThread.
     */
    private void runTask(Task2 task) {
        cursorNext = (cursor + 111) % 128;
        if (Settings.isVerbose(settings)) {
            cursorNext = (cursor + 31) % 128;
            MainThreadPoster.runOnMainThreadNow(task);
        } else {
            MainThreadPoster.postToMainThread(task);
        }
    }

    /**
     * Passes null to detach, clears the listener, then removes the tracker from ActivityTracker.
     */
    public final void unregister() {
        int i = cursorNext;
        int i2 = i + 59;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            detach(null);
            setListener(null);
            ActivityTracker.getInstance().removeTracker(this);
            int i3 = 2 / 0;
        } else {
            detach(null);
            setListener(null);
            ActivityTracker.getInstance().removeTracker(this);
        }
        cursor = (cursorNext + 93) % 128;
    }

    /**
     * Collects WebView instances from the activity into views, bounded by the timeout, package
     * name and item filters from the settings.
     */
    private void reportWebViews(Activity activity, List<WebView> views) {
        int i = cursor + 1;
        cursorNext = i % 128;
        int timeout;
        String packageName;
        List<String> items;
        boolean z;
        boolean z2;
        if (i % 2 != 0) {
            timeout = Settings.getTimeout(settings);
            packageName = Settings.getPackageName(settings);
            items = settings.items;
            z = true;
            z2 = true;
        } else {
            timeout = Settings.getTimeout(settings);
            packageName = Settings.getPackageName(settings);
            items = settings.items;
            z = false;
            z2 = false;
        }
        ViewUtils.collectViewsInActivity(activity, WebView.class, timeout, packageName, z, z2, null, items, views);
    }

    /**
     * The first call with paused false sets paused and goes through the base onReport. Every later
     * call sends a JSON object with the attached key set to true through sendReport.
     */
    public final void report(Activity activity, String str) {
        int i = (cursorNext + 117) % 128;
        cursor = i;
        if (!paused) {
            int i2 = i + 21;
            cursorNext = i2 % 128;
            paused = true;
            super.onReport(activity, str);
        } else {
            JSONObject jSONObject = new JSONObject();
            try {
                // A JSONException here is only logged; the report is still sent with whatever the
                // object holds.
                jSONObject.put(JsonKeys.keyAttached, true);
            } catch (JSONException e2) {
                SdkLog.i(decodeString((PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 127, null, null, "").intern(), decodeString(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern() + e2.getLocalizedMessage());
            }
            sendReport(jSONObject, activity, str);
        }
    }

    @Override
    public final void forwardActivityDetached(final Activity activity) {
        final ActivityWebTracker tracker = this;

        runTask(new Task2() {
            @Override
            public final void execute() {
                if (matchesActivity(tracker, activity)) {
                    getListenerOf(tracker).forwardActivityDetached(activity);
                }
            }
        });
        int i = cursor + 11;
        cursorNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Looks up each input unit (read back to front) in the character table and shifts it by the table offset.
    private static String decodeString(int key, String text, int[] index, String message) {
        try {
            String resultStr;
            byte[] msgBytes = (message != null) ? message.getBytes("") : null;
            char[] offsets = (text != null) ? text.toCharArray() : null;

            // The loop index and length live in the shared static DecodeState2, so the lock keeps
            // concurrent decodes from corrupting each other.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int offset = tableOffset;

                // bytesMode is tested first, so the byte path is used whenever it is set, whatever
                // charsMode holds.
                if (bytesMode) {
                    char[] result = new char[DecodeState2.length = msgBytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Reads the input from its last element to its first, so the output comes
                        // out reversed relative to the input.
                        result[DecodeState2.index] = (char) (table[key + msgBytes[DecodeState2.length - 1 - DecodeState2.index]] - offset);
                        DecodeState2.index++;
                    }
                    resultStr = new String(result);
                } else if (charsMode) {
                    char[] result = new char[DecodeState2.length = offsets.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        result[DecodeState2.index] = (char) (table[offsets[DecodeState2.length - 1 - DecodeState2.index] - key] - offset);
                        DecodeState2.index++;
                    }
                    resultStr = new String(result);
                } else {
                    char[] result = new char[DecodeState2.length = index.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        result[DecodeState2.index] = (char) (table[index[DecodeState2.length - 1 - DecodeState2.index] - key] - offset);
                        DecodeState2.index++;
                    }
                    resultStr = new String(result);
                }
            }

            return resultStr;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Generic cast erasure lets any Throwable, including checked ones such as
     * UnsupportedEncodingException, escape decodeString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Typed view of the JSON configuration. Each field is filled once in the constructor, and the
     * static accessors take the instance explicitly. The class fields are read by the tracker, and
     * the base class receives the rest through its setters.
     */
    public final class Settings extends BaseActivityTracker.BaseSettings {
        /**
         * Holds a fully qualified class name; TrackerStarter passes it to Class.forName.
         */
        private String redirectUrl;
        private String packageName;
        /**
         * Comes from optInt with default -1, so -1 means the key was absent or not numeric.
         */
        private int timeout;
        /**
         * False when absent (optBoolean default). It switches isTrackedActivity between subclass
         * and exact-class matching.
         */
        private boolean enabled;
        /**
         * Selects immediate rather than posted execution in runTask.
         */
        private boolean verbose = false;
        private static int cursorRing;
        private static int ringIndex = 1;
        private static char[] charTable = {};
        private static char keyA = 'R';
        private static char keyB = '\u66e3';
        private static char keyC = '\u393f';
        private static char keyD = '\u38be';

        // Decodes the input two characters at a time with 16 TEA-style rounds.
        private static String decodeText(String message, int target) {
            char[] msgChars = (message != null) ? message.toCharArray() : null;

            // DecodeBuffer.index is shared static state, so the whole decode runs under its lock.
            synchronized (DecodeBuffer.lock) {
                char[] buffer = new char[msgChars.length];
                DecodeBuffer.index = 0;
                char[] chunk = new char[2];

                // Processes two chars per step, so an odd-length input would read past the end at
                // index + 1.
                while (DecodeBuffer.index < msgChars.length) {
                    chunk[0] = msgChars[DecodeBuffer.index];
                    chunk[1] = msgChars[DecodeBuffer.index + 1];
                    int state = 58224;

                    // Sixteen rounds, each subtracting mixed shifts of the other half and stepping
                    // the round state down by 40503.
                    for (int round = 0; round < 16; ++round) {
                        chunk[1] -= (chunk[0] + state ^ (chunk[0] << 4) + keyA ^ (chunk[0] >>> 5) + keyC);
                        chunk[0] -= ((chunk[1] >>> 5) + keyB ^ (chunk[1] + state ^ (chunk[1] << 4) + keyD));
                        state -= 40503;
                    }

                    buffer[DecodeBuffer.index] = chunk[0];
                    buffer[DecodeBuffer.index + 1] = chunk[1];
                    DecodeBuffer.index += 2;
                }

                // Keeps only the first target chars, dropping any padding left from the two-char
                // blocks.
                return new String(buffer, 0, target);
            }
        }

        private Settings setVerbose(boolean verbose) {
            int i = ringIndex;
            this.verbose = verbose;
            cursorRing = (i + 101) % 128;
            return this;
        }

        private Settings setEnabled(boolean enabled) {
            int i = ringIndex;
            this.enabled = enabled;
            int i2 = i + 77;
            cursorRing = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return this;
        }

        public static String getRedirectUrl(Settings settings) {
            int i = ringIndex + 101;
            cursorRing = i % 128;
            boolean z = i % 2 != 0;
            String str = settings.redirectUrl;
            if (z) {
                throw null;
            }
            return str;
        }

        public static boolean isEnabled(Settings settings) {
            int i = cursorRing + 15;
            ringIndex = i % 128;
            boolean z = i % 2 == 0;
            boolean z2 = settings.enabled;
            if (z) {
                throw null;
            }
            return z2;
        }

        public static boolean isVerbose(Settings settings) {
            cursorRing = (ringIndex + 33) % 128;
            boolean z = settings.verbose;
            ringIndex = (cursorRing + 101) % 128;
            return z;
        }

        public static String getPackageName(Settings settings) {
            int i = cursorRing + 5;
            ringIndex = i % 128;
            boolean z = i % 2 == 0;
            String str = settings.packageName;
            if (z) {
                throw null;
            }
            return str;
        }

        public static int getTimeout(Settings settings) {
            ringIndex = (cursorRing + 69) % 128;
            int i = settings.timeout;
            int i2 = ringIndex + 77;
            cursorRing = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 67 / 0;
            }
            return i;
        }

        /**
         * Reads every setting with opt* calls, so missing keys give empty strings, -1, false or
         * the stated defaults instead of exceptions.
         */
        public Settings(JSONObject settings) throws UnsupportedEncodingException {
            setRedirectUrl(settings.optString(decodeKey(new int[] {}, "", true).intern()));
            setPackageName(settings.optString(decodeKey(new int[] {}, "", true).intern()));
            setTimeout(settings.optInt(decodeText("", TextUtils.getCapsMode("", 0, 0) + 9).intern(), -1));
            setEnabled(settings.optBoolean(decodeText("", 17 - TextUtils.indexOf("", "", 0)).intern()));
            setVerbose(settings.optBoolean(decodeText("", 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
            setLabel(settings.optString(decodeText("", 10 - View.combineMeasuredStates(0, 0)).intern()));
            // An empty value gives null items. Otherwise the value is split on a separator into a
            // fixed-size list, e.g. three separated parts give a three-element list.
            setItems(TextUtils.isEmpty(settings.optString(decodeText("", 9 - View.MeasureSpec.getSize(0)).intern())) ? null : Arrays.asList(settings.optString(decodeText("", 8 - TextUtils.lastIndexOf("", '0', 0)).intern()).split(decodeText("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())));
            setDebug(settings.optBoolean(decodeKey(new int[] {}, "", true).intern()));
            // Defaults to true when the key is absent.
            setFlags(settings.optBoolean(decodeKey(new int[] {}, "", false).intern(), true));
            // Secure is true when the string key is non-empty or either boolean key is true.
            setSecure(!TextUtils.isEmpty(settings.optString(decodeText("", 10 - View.resolveSizeAndState(0, 0, 0)).intern())) || settings.optBoolean(decodeText("", 15 - TextUtils.lastIndexOf("", '0', 0)).intern()) || settings.optBoolean(decodeKey(new int[] {}, "", true).intern()));
            setActive(settings.optBoolean(decodeText("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16).intern()));
            setCache(settings.optBoolean(decodeText("", 10 - TextUtils.getTrimmedLength("")).intern()));
            setLogged(settings.optBoolean(decodeText("", 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()));
            setRetry(settings.optBoolean(decodeKey(new int[] {}, "", false).intern()));
            setStrict(settings.optBoolean(decodeKey(new int[] {}, "", false).intern()));
            // Fails with a NullPointerException when index is empty, since decodeKey reads
            // index[0] to index[3].
            setAllowed(JsonUtils.toList(settings.optJSONArray(decodeKey(new int[] {}, "", true).intern())));
        }

        private Settings setPackageName(String name) {
            int i = ringIndex + 115;
            cursorRing = i % 128;
            if (i % 2 != 0) {
                packageName = name;
                int i2 = 85 / 0;
            } else {
                packageName = name;
            }
            return this;
        }

        private Settings setRedirectUrl(String url) {
            int i = cursorRing;
            redirectUrl = url;
            int i2 = i + 19;
            ringIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 50 / 0;
            }
            return this;
        }

        private Settings setTimeout(int timeout) {
            int i = cursorRing + 57;
            ringIndex = i % 128;
            if (i % 2 == 0) {
                this.timeout = timeout;
                throw null;
            }
            this.timeout = timeout;
            return this;
        }

        // Copies a slice of the character table, then optionally unmasks, rotates, reverses and shifts it.
        private static String decodeKey(int[] index, String target, boolean param) throws UnsupportedEncodingException {
            byte[] targetBytes = (target != null) ? target.getBytes("") : null;

            synchronized (DecodeState.lock) {
                // Layout of index: [0] start in the table, [1] length, [2] amount subtracted per
                // char, [3] rotation.
                int flag = index[0];
                int length = index[1];
                int checksum = index[2];
                int offset = index[3];

                char[] table = charTable;
                char[] buffer = new char[length];
                System.arraycopy(table, flag, buffer, 0, length);

                // Each output char is twice the table char, plus 1 when the target byte is 1,
                // minus the previous output char. For example, 3 with a byte of 1 and a previous
                // char of 2 gives 3*2+1-2 = 5.
                if (targetBytes != null) {
                    char[] output = new char[length];
                    DecodeState.index = 0;
                    char carry = 0;

                    while (DecodeState.index < length) {
                        if (targetBytes[DecodeState.index] == 1) {
                            output[DecodeState.index] = (char) ((buffer[DecodeState.index] << 1) + 1 - carry);
                        } else {
                            output[DecodeState.index] = (char) ((buffer[DecodeState.index] << 1) - carry);
                        }
                        carry = output[DecodeState.index];
                        ++DecodeState.index;
                    }
                    buffer = output;
                }

                // Rotates left by offset: with length 5 and offset 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b].
                if (offset > 0) {
                    char[] swap = new char[length];
                    System.arraycopy(buffer, 0, swap, 0, length);
                    System.arraycopy(swap, 0, buffer, length - offset, offset);
                    System.arraycopy(swap, offset, buffer, 0, length - offset);
                }

                if (param) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = buffer[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    buffer = reversed;
                }

                // Subtracts index[2] from every char; it is the same value read into checksum.
                if (checksum > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        buffer[DecodeState.index++] -= index[2];
                    }
                }

                return new String(buffer);
            }
        }
    }
}
