/*
 * Finds views of a configured class, under a given view or across the current activity, and binds
 * each one for reporting. In single-view mode the view itself starts a session. Otherwise each
 * WebView inside it whose class name starts with a configured prefix gets a WebViewAccessor that
 * reports back through this scanner. The constructor parses JSON into ScanConfig and registers a
 * LayoutObserver, which puts one shared layout listener on each added view. Every layout change
 * runs scanView, which searches on a worker and tracks the results. Weak maps record bound views
 * so each is bound once, and destroy detaches the listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * The report methods called on this scanner (reportSessionStart and the others forwarded by
 * createCallback) are not declared here, so they come from JsonEventDispatcher.
 */
public final class WebViewScanner extends JsonEventDispatcher {
    private static int shift = 36;
    private static boolean useBytes = true;
    private static int opIndex = 1;
    private static int opCounter;
    private static boolean useChars = true;
    private static char[] alphabet = {};
    /**
     * Loaded once, on the first scanView, with Class.forName on the configured target name, and
     * reused on every later scan. It stays null until then, and also after a failed load, so the
     * load is retried on the next layout change.
     */
    private Class scannedClass;
    /**
     * Optional extra test for trackable views. When null, isTrackable accepts every view and skips
     * the allowed-package check as well.
     */
    private ViewFilter filter;
    private LayoutObserver observer;
    /**
     * A single listener instance is shared by every observed view, so the same reference can later
     * be passed to removeOnLayoutChangeListener in onViewRemoved and destroy.
     */
    private android.view.View.OnLayoutChangeListener layoutListener;
    /**
     * Holds the accessor built for each bound WebView. The keys are weak, so an entry lives only
     * as long as its WebView is otherwise reachable.
     */
    private final Map<WebView, WebViewBridge> webViewHandlers = new WeakHashMap<>();
    /**
     * Marks views and WebViews that have already been bound, so repeated layout passes do not bind
     * them again. The keys are weak, so collected views drop out without explicit removal.
     */
    private final Map<View, WebViewScanner> viewScanners = new WeakHashMap<>();
    /**
     * Views that currently carry layoutListener. destroy walks this map to detach it, and the
     * observer adds and removes entries as views come and go.
     */
    private final Map<View, android.view.View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Starts as an empty config so the accessors have an object to read before configure replaces
     * it with the parsed JSON.
     */
    private ScanConfig config = new ScanConfig();
    /**
     * Reusable buffer for one worker pass. It is cleared at the start of each pass and copied
     * before tracking, so a later pass cannot change a list that is still being tracked.
     */
    private final List<View> pendingViews = new ArrayList<>();

    /**
     * configure runs before initListeners, so config and filter are set before the observer can
     * deliver a view and trigger a scan.
     */
    public WebViewScanner(JSONObject json, ViewFilter filter) {
        configure(json, filter);
        initListeners();
    }

    /**
     * Static accessors like this one let the anonymous tasks and the observer reach private state.
     * They return the field itself, not a copy.
     */
    public static ScanConfig getConfig(WebViewScanner scanner) {
        int index = opIndex;
        opCounter = (index + 37) % 128;
        ScanConfig scanConfig = scanner.config;
        opCounter = (index + 27) % 128;
        return scanConfig;
    }

    public static Class getScannedClass(WebViewScanner scanner) {
        int step = opIndex + 97;
        opCounter = step % 128;
        int parity = step % 2;
        Class scanned = scanner.scannedClass;
        if (parity != 0) {
            throw null;
        }
        return scanned;
    }

    public static android.view.View.OnLayoutChangeListener getLayoutListener(WebViewScanner scanner) {
        int step = opCounter + 71;
        opIndex = step % 128;
        int parity = step % 2;
        android.view.View.OnLayoutChangeListener listener = scanner.layoutListener;
        if (parity == 0) {
            throw null;
        }
        return listener;
    }

    public static List getPendingViews(WebViewScanner scanner) {
        int index = opCounter = (opIndex + 35) % 128;
        List<View> list = scanner.pendingViews;
        opIndex = (index + 103) % 128;
        return list;
    }

    /**
     * The key is taken from getDescription, whose only non-throwing return is null.
     */
    @Override
    public final String keyOf(Object target) {
        opCounter = (opIndex + 35) % 128;
        String tag = getDescription();
        opCounter = (opIndex + 119) % 128;
        return tag;
    }

    /**
     * Public wrapper over the generic scanViews. It lets the worker task pass the raw lists it
     * reads from ScanConfig.
     */
    public static void scan(Activity activity, View child, Class targetClass,
                            boolean includeSubviews, List viewTypes,
                            List classNames, List collector) {
        opIndex = (opCounter + 29) % 128;
        scanViews(activity, child, targetClass, includeSubviews, viewTypes, classNames, collector);
        int step = opIndex + 31;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 14 / 0;
        }
    }

    /**
     * Gives the main-thread task access to the private trackViews.
     */
    public static void trackViewsOf(WebViewScanner scanner, List views) {
        int step = opIndex + 99;
        opCounter = step % 128;
        int parity = step % 2;
        scanner.trackViews(views);
        if (parity != 0) {
            int crash = 64 / 0;
        }
        int next = opIndex + 53;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static Map getLayoutListeners(WebViewScanner scanner) {
        int step = opCounter + 95;
        opIndex = step % 128;
        int parity = step % 2;
        Map<View, android.view.View.OnLayoutChangeListener> map = scanner.layoutListeners;
        if (parity == 0) {
            int crash = 21 / 0;
        }
        return map;
    }

    /**
     * Swaps in a fresh ScanConfig built from cfg. WebViews already bound keep the accessor
     * settings they were built with; only later scans use the new values.
     */
    public final void configure(JSONObject cfg, ViewFilter f) {
        config = new ScanConfig(cfg);
        filter = f;
        int step = opIndex + 59;
        opCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 43 / 0;
        }
    }

    /**
     * Clears the delegate, then unregisters the observer first, so no new view can receive the
     * listener while the existing ones are detached.
     */
    public final void destroy() {
        setDelegate(null);
        ViewRegistry.getInstance().removeListener(observer);
        // The keys are copied before the map is cleared, so the loop walks a fixed set and not the
        // weak map, which can change while being read.
        HashSet<View> copy = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();
        for (View v : copy) {
            int step = opIndex + 29;
            opCounter = step % 128;
            if (step % 2 != 0) {
                v.removeOnLayoutChangeListener(layoutListener);
                throw null;
            }
            v.removeOnLayoutChangeListener(layoutListener);
            opIndex = (opCounter + 1) % 128;
        }
    }

    /**
     * Builds the delegate for each WebViewAccessor. Every callback forwards to the matching report
     * method on this scanner, casting the source to WebView and the id to Activity. A value of
     * another type passed by the accessor would raise ClassCastException.
     */
    private Pair<WebView, Activity> createCallback() {
        final WebViewScanner s = this;
        Pair callback = new Pair() {
            @Override
            public final void reportSessionStart(JSONObject eventJson, Object src, Object id) {
                s.reportSessionStart(eventJson, (WebView) src, (Activity) id);
            }

            @Override
            public final void reportSessionEnd(JSONObject eventJson, Object src, Object id) {
                s.reportSessionEnd(eventJson, (WebView) src, (Activity) id);
            }

            @Override
            public final void reportThreadTime(JSONObject eventJson, Object src, Object id) {
                s.reportThreadTime(eventJson, (WebView) src, (Activity) id);
            }

            @Override
            public final void reportThreadId(JSONObject eventJson, Object src, Object id) {
                s.reportThreadId(eventJson, (WebView) src, (Activity) id);
            }

            @Override
            public final void reportScrollFriction(JSONObject eventJson, Object src, Object id) {
                s.reportScrollFriction(eventJson, (WebView) src, (Activity) id);
            }

            @Override
            public final void reportGroupPosition(JSONObject eventJson, Object src, Object extra, Object id) {
                s.reportGroupPosition(eventJson, (WebView) src, extra, (Activity) id);
            }

            @Override
            public final void reportJumpTapTimeout(JSONObject eventJson, Object src, Object extra, Object id) {
                s.reportJumpTapTimeout(eventJson, (WebView) src, extra, (Activity) id);
            }

            @Override
            public final void reportKeyCode(JSONObject eventJson, Object src, Object extra, Object id) {
                s.reportKeyCode(eventJson, (WebView) src, extra, (Activity) id);
            }
        };
        opCounter = (opIndex + 3) % 128;
        return callback;
    }

    private static String getDescription() {
        int index = opCounter;
        int step = index + 75;
        opIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 95 / 0;
        }
        index += 77;
        opIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds the layout listener and the observer, then registers the observer last, so no
     * callback can run before layoutListener exists.
     */
    private void initListeners() {
        final WebViewScanner self = this;
        this.layoutListener = new android.view.View.OnLayoutChangeListener() {
            private static int opCounter;
            private static int opIndex;
            private static char len1;
            private static char[] vars;

            static {
                opIndex = 1;
                len1 = 5;
                vars = new char[]{};
            }

            // Decodes an obfuscated string pair by pair over a square character grid.
            private static String decodePairs(byte b, int i, String aStr) {
                char[] aChars = aStr != null ? aStr.toCharArray() : null;
                String str;
                // The position, row and column live in static fields of DigraphCipherState, so the
                // whole decode holds its lock to keep concurrent calls from overwriting each
                // other.
                synchronized (DigraphCipherState.lock) {
                    char[] fArr = vars;
                    char c = len1;
                    char[] b3 = new char[i];
                    // With an odd length, the last char is handled alone by subtracting b, and i
                    // is reduced so the pair loop below never reads past the end.
                    if (i % 2 != 0) {
                        i--;
                        b3[i] = (char) (aChars[i] - b);
                    }
                    if (i > 1) {
                        DigraphCipherState.index = 0;
                        while (DigraphCipherState.index < i) {
                            DigraphCipherState.first = aChars[DigraphCipherState.index];
                            DigraphCipherState.second = aChars[DigraphCipherState.index + 1];
                            // Identical chars in a pair are not looked up in the grid; each is
                            // shifted down by b.
                            if (DigraphCipherState.first == DigraphCipherState.second) {
                                b3[DigraphCipherState.index] = (char) (DigraphCipherState.first - b);
                                b3[DigraphCipherState.index + 1] = (char) (DigraphCipherState.second - b);
                            } else {
                                // Each char value is turned into a grid position, with c as the
                                // width. With c = 5, the value 12 sits at row 2, column 2.
                                DigraphCipherState.row1 = DigraphCipherState.first / c;
                                DigraphCipherState.col1 = DigraphCipherState.first % c;
                                DigraphCipherState.row2 = DigraphCipherState.second / c;
                                DigraphCipherState.col2 = DigraphCipherState.second % c;
                                // Same column: each row is moved by MathUtils.wrap within the grid
                                // size, and the new cells are read from the vars table.
                                if (DigraphCipherState.col1 == DigraphCipherState.col2) {
                                    DigraphCipherState.row1 = MathUtils.wrap(DigraphCipherState.row1, c, 1, c);
                                    DigraphCipherState.row2 = MathUtils.wrap(DigraphCipherState.row2, c, 1, c);
                                    int n = (DigraphCipherState.row1 * c) + DigraphCipherState.col1;
                                    int m = (DigraphCipherState.row2 * c) + DigraphCipherState.col2;
                                    int at = DigraphCipherState.index;
                                    b3[at] = fArr[n];
                                    b3[at + 1] = fArr[m];
                                } else if (DigraphCipherState.row1 == DigraphCipherState.row2) {
                                    DigraphCipherState.col1 = MathUtils.wrap(DigraphCipherState.col1, c, 1, c);
                                    DigraphCipherState.col2 = MathUtils.wrap(DigraphCipherState.col2, c, 1, c);
                                    int n = (DigraphCipherState.row1 * c) + DigraphCipherState.col1;
                                    int m = (DigraphCipherState.row2 * c) + DigraphCipherState.col2;
                                    int at = DigraphCipherState.index;
                                    b3[at] = fArr[n];
                                    b3[at + 1] = fArr[m];
                                } else {
                                    int n = (DigraphCipherState.row1 * c) + DigraphCipherState.col2;
                                    int m = (DigraphCipherState.row2 * c) + DigraphCipherState.col1;
                                    int at = DigraphCipherState.index;
                                    b3[at] = fArr[n];
                                    b3[at + 1] = fArr[m];
                                }
                            }
                            DigraphCipherState.index += 2;
                        }
                    }
                    str = new String(b3);
                }
                return str;
            }

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                opCounter = (opIndex + 13) % 128;
                try {
                    self.scanView(v);
                } catch (Throwable t) {
                    ErrorReporter.report(decodePairs((byte) (77 - TextUtils.indexOf("", "")), -16777202 - Color.rgb(0, 0, 0),
                            "").intern(),
                            decodePairs((byte) View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0') + 24,
                            "").intern(), t, false);
                    return;
                }
                int step = opCounter + 33;
                opIndex = step % 128;
                if (step % 2 == 0) {
                    int crash = 77 / 0;
                }
            }
        };
        // Keeps layoutListeners in step with ViewRegistry: added views get the shared listener and
        // an entry, and removed views lose both.
        this.observer = new LayoutObserver() {
            @Override
            public final void onViewRemoved(View v) {
                v.removeOnLayoutChangeListener(WebViewScanner.getLayoutListener(self));
                WebViewScanner.getLayoutListeners(self).remove(v);
            }

            @Override
            public final void onViewAdded(View v) {
                v.addOnLayoutChangeListener(WebViewScanner.getLayoutListener(self));
                WebViewScanner.getLayoutListeners(self).put(v, WebViewScanner.getLayoutListener(self));
            }
        };
        ViewRegistry.getInstance().addListener(this.observer);
        opIndex = (opCounter + 81) % 128;
    }

    /**
     * Runs on the caller's thread only up to posting the worker task. Failures before that point,
     * such as the class load, fall through to the log call at the end.
     */
    public final void scanView(final View child) {
        int index = opIndex;
        int step = index + 73;
        opCounter = step % 128;
        int parity = step % 2;
        Throwable failure;
        try {
            if (parity != 0) {
                throw null;
            }
            if (scannedClass == null) {
                index += 5;
                opCounter = index % 128;
                // Class.forName fails with an exception when no class has the configured name.
                // That exception is caught below and logged together with the name, and
                // scannedClass stays null.
                scannedClass = Class.forName(ScanConfig.getTargetName(config));
            }
            // Without a current activity there is nothing to search, so the scan ends quietly.
            final Activity activity = ActivityTracker.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            // The exclusion check runs only when the list has entries. It compares the fully
            // qualified class name of the activity that owns child, and a child with no owning
            // activity is not excluded.
            if (!ScanConfig.getExcludedActivities(config).isEmpty()) {
                Activity av = ViewUtils.getActivityOf(child);
                if (av != null && ScanConfig.getExcludedActivities(config).contains(av.getClass().getName())) {
                    return;
                }
            }
            // Worker pass: collects matches under child (or across the activity), adds child
            // itself when matchesView accepts it, then hands a copy of the results to tracking.
            MainThreadPoster.postToWorker(new Task2() {
                @Override
                public final void run() {
                    getPendingViews(WebViewScanner.this).clear();
                    WebViewScanner.scan(activity, child, getScannedClass(WebViewScanner.this),
                            ScanConfig.isIncludeSubviews(getConfig(WebViewScanner.this)),
                            ScanConfig.getViewTypes(getConfig(WebViewScanner.this)),
                            ScanConfig.getClassNames(getConfig(WebViewScanner.this)),
                            getPendingViews(WebViewScanner.this));
                    if (ViewUtils.matchesView(child, getScannedClass(WebViewScanner.this), null,
                            ScanConfig.getViewTypes(getConfig(WebViewScanner.this)),
                            ScanConfig.getClassNames(getConfig(WebViewScanner.this)))) {
                        getPendingViews(WebViewScanner.this).add(child);
                    }
                    // The snapshot decouples tracking from pendingViews, which the next worker
                    // pass clears.
                    final List snapshot = new ArrayList(getPendingViews(WebViewScanner.this));
                    // runAsync defaults to true when the JSON key is missing. In that case
                    // tracking is posted to the main thread; otherwise it runs here on the worker
                    // thread.
                    if (ScanConfig.isRunAsync(getConfig(WebViewScanner.this))) {
                        MainThreadPoster.postToMainThread(new Task2() {
                            @Override
                            public final void run() {
                                trackViewsOf(WebViewScanner.this, snapshot);
                            }
                        });
                        return;
                    }
                    trackViewsOf(WebViewScanner.this, snapshot);
                }
            });
            // The return skips the log line below, so it is reached only from the catch block.
            return;
        } catch (Throwable t) {
            failure = t;
        }
        // The log message joins a decoded prefix, the target class name, a decoded separator and
        // the failure's localized message.
        SdkLog.i(decodeIndexed(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                "").intern(),
                new StringBuilder()
                .append(decodeIndexed(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                "").intern())
                .append(ScanConfig.getTargetName(config))
                .append(decodeIndexed(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "")
                .intern())
                .append(failure.getLocalizedMessage()).toString());
    }

    /**
     * A non-null child narrows the search to that view's subtree. A null child searches the whole
     * activity.
     */
    private static <E extends View> void scanViews(Activity activity, View child, Class<E> target,
                                                         boolean useSubviews, List<Integer> supportedTypes,
                                                         List<String> classNames, List<E> collector) {
        int step = opCounter + 25;
        opIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 78 / 0;
            if (child != null) {
                ViewUtils.findAllViewsIn(child, target, false, useSubviews, supportedTypes, classNames, collector);
                return;
            }
        } else if (child != null) {
            ViewUtils.findAllViewsIn(child, target, false, useSubviews, supportedTypes, classNames, collector);
            return;
        }
        ViewUtils.findAllViewsInActivity(activity, target, useSubviews, supportedTypes, classNames, collector);
        opCounter = (opIndex + 83) % 128;
    }

    /**
     * Tracks each collected view in list order against the current config.
     */
    private void trackViews(List<View> viewsList) {
        opCounter = (opIndex + 53) % 128;
        int i = 0;
        while (i < viewsList.size()) {
            opCounter = (opIndex + 89) % 128;
            trackView(viewsList.get(i), config);
            i++;
        }
    }

    /**
     * With a filter set, a view must pass both the allowed-package check and filter.test; failing
     * either one leaves it untracked.
     */
    private boolean isTrackable(View v) {
        if (filter == null) {
            return true;
        }
        if (matchesPackage(v, ScanConfig.getAllowedPackages(config)) && filter.test(v)) {
            int step = (opCounter = (opIndex + 17) % 128) + 63;
            opIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * A null or empty allow list accepts every view. Otherwise the view class's package name must
     * start with some non-empty allowed entry after limitPackages cuts that entry to at most three
     * segments. So a four-segment entry matches any package that begins with its first three.
     */
    private static boolean matchesPackage(View v, List<String> allowedPackages) {
        if (allowedPackages != null && !allowedPackages.isEmpty()) {
            opIndex = (opCounter + 77) % 128;
            String className = v.getClass().getPackage().getName();
            Iterator<String> it = allowedPackages.iterator();
            opCounter = (opIndex + 79) % 128;
            while (it.hasNext()) {
                String pkg = limitPackages(it.next());
                if (!TextUtils.isEmpty(pkg) && className.startsWith(pkg)) {
                    opIndex = (opCounter + 85) % 128;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Two modes. In single-view mode the view itself is the unit reported. Otherwise the WebViews
     * inside it are bound to accessors. Views rejected by isTrackable are ignored in both modes.
     */
    private void trackView(View v, ScanConfig c) {
        if (isTrackable(v)) {
            if (ScanConfig.isSingleView(c)) {
                // The first sighting records the view and reports a session start with an empty
                // JSON object and a null id. Later sightings report again only when repeatShow is
                // set.
                if (viewScanners.get(v) == null) {
                    viewScanners.put(v, this);
                    reportSessionStart(new JSONObject(), v, null);
                    return;
                }
                if (ScanConfig.isRepeatShow(c)) {
                    reportSessionStart(new JSONObject(), v, null);
                }
                int step = opIndex + 91;
                opCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Collects WebViews under v using the same subview, type and class-name settings as
            // the main scan. If v is itself a WebView, it is added as well.
            Class webViewClass = WebView.class;
            ArrayList found = new ArrayList<>();
            ViewUtils.findAllViewsIn(v, webViewClass, false, ScanConfig.isIncludeSubviews(c), ScanConfig.getViewTypes(c),
                    ScanConfig.getClassNames(c), found);
            if (v instanceof WebView) {
                found.add((WebView) v);
            }
            for (WebView wv : (ArrayList<WebView>) found) {
                if (viewScanners.get(wv) == null) {
                    int step = opCounter + 91;
                    opIndex = step % 128;
                    if (step % 2 == 0) {
                        wv.getClass().getName().startsWith(ScanConfig.getViewClassPrefix(c));
                        throw null;
                    }
                    // Only WebViews whose runtime class name starts with the configured prefix are
                    // bound. Others are not marked in viewScanners, so they are checked again on
                    // every later scan.
                    if (wv.getClass().getName().startsWith(ScanConfig.getViewClassPrefix(c))) {
                        WebViewAccessor accessor = new WebViewAccessor();
                        webViewHandlers.put(wv, accessor);
                        String str = ScanConfig.getClassName(c);
                        List list;
                        // An empty or missing excludedPackages string gives the accessor a null
                        // list. Otherwise the string is split on a decoded separator into a list
                        // of entries.
                        if (TextUtils.isEmpty(ScanConfig.getExcludedPackages(c))) {
                            opCounter = (opIndex + 23) % 128;
                            list = null;
                        } else {
                            list = Arrays.asList(ScanConfig.getExcludedPackages(c)
                                    .split(decodeIndexed(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), "")
                                    .intern()));
                        }
                        accessor.init(str, list, ScanConfig.isReportAgain(c), ScanConfig.isFullClassMatch(c),
                                ScanConfig.isLazyLoad(c));
                        // The delegate is set before attachView, so any callback the accessor
                        // makes while attaching already reaches this scanner.
                        accessor.setDelegate(createCallback());
                        accessor.attachView(wv);
                        // The current URL is set to the WebView's hash code in hex, so a hash of
                        // 255 gives "ff".
                        accessor.setCurrentUrl(Integer.toHexString(wv.hashCode()));
                        // The WebView is marked as bound only after the accessor is fully set up.
                        viewScanners.put(wv, this);
                    }
                }
            }
        }
    }

    // Keeps at most the first three segments of a package name.
    private static String limitPackages(String classNames) {
        int step = opCounter + 37;
        opIndex = step % 128;
        boolean empty;
        if (step % 2 == 0) {
            empty = TextUtils.isEmpty(classNames);
            int crash = 44 / 0;
        } else {
            empty = TextUtils.isEmpty(classNames);
        }
        // A null or empty input returns null. Input of three or fewer segments comes back
        // unchanged. Longer input is rejoined from its first three segments with the same
        // separator, so five segments become three.
        if (!empty) {
            List<String> list = Arrays.asList(classNames.split(decodeIndexed(null, null, TextUtils.indexOf("", "", 0, 0) + 127,
                    "").intern()));
            if (list.size() <= 3) {
                int next = opIndex + 45;
                opCounter = next % 128;
                if (next % 2 != 0) {
                    int crash = 11 / 0;
                }
                return classNames;
            }
            return TextUtils.join(decodeIndexed(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "")
                    .intern(), list.subList(0, 3));
        }
        int next = opIndex + 25;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Decodes an obfuscated string by reading the source backwards through the alphabet table.
    private static String decodeIndexed(int[] codes, String chars, int offset, String bytes) {
        try {
            byte[] byteArr = bytes != null ? bytes.getBytes("") : null;
            char[] charArr = chars != null ? chars.toCharArray() : null;
            String str;
            synchronized (IndexCipherState.lock) {
                // The mode is chosen by the static flags: bytes when useBytes is set, else chars
                // when useChars is set, else the int codes. Each mode builds its output from the
                // last source element to the first.
                char[] fArr = alphabet;
                int s = shift;
                if (useBytes) {
                    char[] b = new char[IndexCipherState.length = byteArr.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        int at = IndexCipherState.index;
                        int last = IndexCipherState.length - 1;
                        int current = IndexCipherState.index;
                        // Output position i reads source element length-1-i, so for length 3 the
                        // first output char comes from element 2. That value plus offset indexes
                        // alphabet, and shift is subtracted from the result.
                        b[at] = (char) (fArr[byteArr[last - current] + offset] - s);
                        IndexCipherState.index = current + 1;
                    }
                    return new String(b);
                }
                if (useChars) {
                    char[] b = new char[IndexCipherState.length = charArr.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        int at = IndexCipherState.index;
                        int last = IndexCipherState.length - 1;
                        int current = IndexCipherState.index;
                        // The char and int modes subtract offset from the source value instead of
                        // adding it.
                        b[at] = (char) (fArr[charArr[last - current] - offset] - s);
                        IndexCipherState.index = current + 1;
                    }
                    return new String(b);
                }
                char[] b = new char[IndexCipherState.length = codes.length];
                IndexCipherState.index = 0;
                while (IndexCipherState.index < IndexCipherState.length) {
                    int at = IndexCipherState.index;
                    int last = IndexCipherState.length - 1;
                    int current = IndexCipherState.index;
                    b[at] = (char) (fArr[codes[last - current] - offset] - s);
                    IndexCipherState.index = current + 1;
                }
                str = new String(b);
            }
            return str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parsed scan settings. Built with the no-arg constructor, strings are null, booleans false
     * and lists empty. The JSON constructor fills each field from a key whose name is decoded when
     * parsing.
     */
    public final class ScanConfig {
        private static int counter;
        private static int opIndex = 1;
        private static int[] keyTable = new int[0];
        /**
         * Mixed into every char by decodeXor. Only its low 16 bits survive the char cast.
         */
        private static long xorKey = 393061420195072493L;
        private boolean runAsync;
        private boolean reportAgain;
        private boolean repeatShow;
        private boolean includeSubviews;
        private boolean lazyLoad;
        private boolean singleView;
        private String viewClassPrefix;
        private String excludedPackages;
        private String targetName;
        private String className;
        private boolean fullClassMatch;
        private List<Integer> viewTypes = new ArrayList();
        private List<String> excludedActivities = new ArrayList();
        private List<String> classNames = new ArrayList();
        private List<String> allowedPackages = new ArrayList();

        public ScanConfig() {
        }

        /**
         * The getters return the fields directly, so the returned lists are the config's own and
         * are shared with the caller.
         */
        public static String getExcludedPackages(ScanConfig c) {
            int index = opIndex = (counter + 47) % 128;
            String value = c.excludedPackages;
            int step = index + 121;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return value;
        }

        public static List getAllowedPackages(ScanConfig c) {
            int step = opIndex + 111;
            counter = step % 128;
            int parity = step % 2;
            List<String> list = c.allowedPackages;
            if (parity != 0) {
                int crash = 38 / 0;
            }
            return list;
        }

        public static boolean isReportAgain(ScanConfig c) {
            int step = counter + 37;
            opIndex = step % 128;
            int parity = step % 2;
            boolean flag = c.reportAgain;
            if (parity == 0) {
                int crash = 37 / 0;
            }
            return flag;
        }

        public static boolean isFullClassMatch(ScanConfig c) {
            int step = counter + 79;
            opIndex = step % 128;
            int parity = step % 2;
            boolean flag = c.fullClassMatch;
            if (parity == 0) {
                throw null;
            }
            return flag;
        }

        public static boolean isLazyLoad(ScanConfig c) {
            int index = opIndex;
            int step = index + 63;
            counter = step % 128;
            int parity = step % 2;
            boolean flag = c.lazyLoad;
            if (parity != 0) {
                throw null;
            }
            index += 71;
            counter = index % 128;
            if (index % 2 != 0) {
                int crash = 66 / 0;
            }
            return flag;
        }

        public static boolean isRepeatShow(ScanConfig c) {
            int index = counter;
            int step = index + 19;
            opIndex = step % 128;
            int parity = step % 2;
            boolean flag = c.repeatShow;
            if (parity == 0) {
                throw null;
            }
            index += 19;
            opIndex = index % 128;
            return flag;
        }

        public static boolean isSingleView(ScanConfig c) {
            int step = opIndex + 101;
            int index = step % 128;
            counter = index;
            int parity = step % 2;
            boolean flag = c.singleView;
            if (parity != 0) {
                int crash = 8 / 0;
            }
            index += 99;
            opIndex = index % 128;
            return flag;
        }

        public static boolean isRunAsync(ScanConfig c) {
            int index = counter;
            opIndex = (index + 87) % 128;
            boolean flag = c.runAsync;
            opIndex = (index + 125) % 128;
            return flag;
        }

        public static String getViewClassPrefix(ScanConfig c) {
            int index = counter;
            opIndex = (index + 101) % 128;
            String value = c.viewClassPrefix;
            int step = index + 9;
            opIndex = step % 128;
            if (step % 2 == 0) {
                int crash = 46 / 0;
            }
            return value;
        }

        public static String getClassName(ScanConfig c) {
            int index = counter;
            int step = index + 97;
            opIndex = step % 128;
            int parity = step % 2;
            String value = c.className;
            if (parity == 0) {
                throw null;
            }
            index += 33;
            opIndex = index % 128;
            if (index % 2 == 0) {
                throw null;
            }
            return value;
        }

        public static List getClassNames(ScanConfig c) {
            int index = opIndex = (counter + 93) % 128;
            List<String> list = c.classNames;
            int step = index + 73;
            counter = step % 128;
            if (step % 2 != 0) {
                int crash = 81 / 0;
            }
            return list;
        }

        public static boolean isIncludeSubviews(ScanConfig c) {
            int step = counter + 51;
            opIndex = step % 128;
            int parity = step % 2;
            boolean flag = c.includeSubviews;
            if (parity == 0) {
                int crash = 99 / 0;
            }
            return flag;
        }

        public static List getViewTypes(ScanConfig c) {
            int index = opIndex;
            counter = (index + 29) % 128;
            List<Integer> list = c.viewTypes;
            counter = (index + 73) % 128;
            return list;
        }

        public static String getTargetName(ScanConfig c) {
            int index = counter = (opIndex + 15) % 128;
            String value = c.targetName;
            opIndex = (index + 89) % 128;
            return value;
        }

        public static List getExcludedActivities(ScanConfig c) {
            int step = counter + 51;
            opIndex = step % 128;
            int parity = step % 2;
            List<String> list = c.excludedActivities;
            if (parity == 0) {
                throw null;
            }
            return list;
        }

        /**
         * optString and optBoolean fall back to org.json defaults for missing keys, so a sparse
         * object still produces a config. reportAgain and runAsync are read with an explicit
         * default of true.
         */
        public ScanConfig(JSONObject obj) {
            int[] codes = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            setTargetName(obj.optString(decodeBlocks(codes, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15)
                    .intern()));
            setViewClassPrefix(obj.optString(decodeBlocks(new int[]{}, 13 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()));
            setClassName(obj.optString(decodeBlocks(new int[]{},
                    10 - View.combineMeasuredStates(0, 0)).intern()));
            setFullClassMatch(obj.optBoolean(decodeXor("",
                    63197 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()));
            int[] codes1 = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            obj.optBoolean(decodeBlocks(codes1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17).intern());
            setExcludedPackages(obj.optString(decodeBlocks(new int[]{},
                    Color.rgb(0, 0, 0) + 16777225).intern()));
            int[] codes2 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            setSingleView(obj.optBoolean(decodeBlocks(codes2, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9).intern()));
            setRepeatShow(obj.optBoolean(decodeXor("",
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1613).intern()));
            setIncludeSubviews(obj.optBoolean(decodeXor("",
                    34667 - ExpandableListView.getPackedPositionType(0L)).intern()));
            setReportAgain(obj.optBoolean(decodeBlocks(new int[]{}, KeyEvent.getDeadChar(0, 0) + 13).intern(), true));
            setLazyLoad(obj.optBoolean(decodeXor("",
                    (KeyEvent.getMaxKeyCode() >> 16) + 62897).intern()));
            setRunAsync(obj.optBoolean(decodeBlocks(new int[]{},
                    24 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), true));
            // Array keys go through JsonUtils.toList. A null result leaves the default empty list
            // in place, because each list setter ignores null.
            setViewTypes(JsonUtils.toList(obj.optJSONArray(decodeXor("",
                    Gravity.getAbsoluteGravity(0, 0) + 63067).intern())));
            int[] codes3 = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            setExcludedActivities(JsonUtils.toList(obj.optJSONArray(decodeBlocks(codes3,
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17).intern())));
            setClassNames(JsonUtils.toList(obj.optJSONArray(decodeBlocks(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 13)
                    .intern())));
            setAllowedPackages(JsonUtils.toList(obj.optJSONArray(decodeBlocks(new int[]{}, View.getDefaultSize(0, 0) + 13).intern())));
        }

        // Decodes an obfuscated string with a position-dependent xor key.
        private static String decodeXor(String encoded, int k) {
            char[] ca = encoded != null ? encoded.toCharArray() : null;
            synchronized (XorCipherState.lock) {
                XorCipherState.key = k;
                // Char i is XORed with key times i and then with xorKey, and the result is cut to
                // 16 bits. At i = 0 the key term is 0, so only xorKey changes the first char.
                char[] out = new char[ca.length];
                XorCipherState.index = 0;
                while (true) {
                    int at = XorCipherState.index;
                    if (at >= ca.length) {
                        return new String(out);
                    }
                    out[at] = (char) (int) (ca[at] ^ XorCipherState.key * at ^ xorKey);
                    XorCipherState.index++;
                }
            }
        }

        // Decodes an obfuscated string block by block with a 16-round Feistel network.
        private static String decodeBlocks(int[] data, int count) {
            // Two ints form one 64-bit block, read as four chars. The output buffer holds two
            // chars per int, and only the first count chars are returned, which trims any padding
            // in the last block.
            synchronized (BlockCipherState.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                // The key table is cloned, so whatever expandKey does to the array stays within
                // this call and leaves keyTable as it was.
                int[] key = (int[]) keyTable.clone();
                BlockCipherState.pos = 0;
                while (true) {
                    int pos = BlockCipherState.pos;
                    if (pos >= data.length) {
                        return new String(out, 0, count);
                    }
                    int word = data[pos];
                    char c1 = block[0] = (char) (word >> 16);
                    char c2 = block[1] = (char) word;
                    char c3 = block[2] = (char) (data[pos + 1] >> 16);
                    pos++;
                    char c4 = block[3] = (char) data[pos];
                    BlockCipherState.left = (c1 << 16) + c2;
                    BlockCipherState.right = (c3 << 16) + c4;
                    BlockCipherState.expandKey(key);
                    // Each round XORs the left half with the round key, feeds it through feistel,
                    // XORs in the right half, and swaps the two halves.
                    for (int round = 0; round < 16; round++) {
                        int mixed = BlockCipherState.feistel(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                        int previous = BlockCipherState.left;
                        BlockCipherState.left = mixed;
                        BlockCipherState.right = previous;
                    }
                    // After the rounds the last swap is undone, and the halves are whitened with
                    // key[16] and key[17] before being split back into four chars.
                    int oldLeft = BlockCipherState.left;
                    int oldRight = BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = oldLeft;
                    int newRight = oldLeft ^ key[16];
                    BlockCipherState.right = newRight;
                    int newLeft = oldRight ^ key[17];
                    BlockCipherState.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlockCipherState.expandKey(key);
                    // BlockCipherState.pos still holds the block's start index, because only the
                    // local pos was advanced. So a block starting at int 2 writes out[4] through
                    // out[7], and the next block starts at 4.
                    int at = BlockCipherState.pos;
                    out[at << 1] = block[0];
                    out[(at << 1) + 1] = block[1];
                    out[(at << 1) + 2] = block[2];
                    out[(at << 1) + 3] = block[3];
                    BlockCipherState.pos = at + 2;
                }
            }
        }

        /**
         * The setters return this and are called only from the JSON constructor in the order the
         * keys are read.
         */
        private ScanConfig setTargetName(String name) {
            int index = counter;
            int step = index + 49;
            opIndex = step % 128;
            if (step % 2 == 0) {
                this.targetName = name;
                throw null;
            }
            this.targetName = name;
            index += 55;
            opIndex = index % 128;
            return this;
        }

        private ScanConfig setViewClassPrefix(String prefix) {
            int index = counter;
            this.viewClassPrefix = prefix;
            int step = index + 47;
            opIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return this;
        }

        private ScanConfig setClassName(String cls) {
            int step = opIndex + 95;
            counter = step % 128;
            if (step % 2 != 0) {
                this.className = cls;
                throw null;
            }
            this.className = cls;
            return this;
        }

        private ScanConfig setFullClassMatch(boolean flag) {
            int index = opIndex;
            this.fullClassMatch = flag;
            int step = index + 79;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private ScanConfig setExcludedPackages(String packages) {
            int step = opIndex + 101;
            counter = step % 128;
            if (step % 2 != 0) {
                this.excludedPackages = packages;
                throw null;
            }
            this.excludedPackages = packages;
            return this;
        }

        private ScanConfig setSingleView(boolean flag) {
            int index = counter = (opIndex + 33) % 128;
            this.singleView = flag;
            opIndex = (index + 7) % 128;
            return this;
        }

        private ScanConfig setRepeatShow(boolean flag) {
            int index = opIndex = (counter + 11) % 128;
            this.repeatShow = flag;
            int step = index + 91;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private ScanConfig setIncludeSubviews(boolean flag) {
            int index = opIndex = (counter + 73) % 128;
            this.includeSubviews = flag;
            counter = (index + 21) % 128;
            return this;
        }

        private ScanConfig setReportAgain(boolean flag) {
            int index = counter;
            int step = index + 45;
            opIndex = step % 128;
            if (step % 2 == 0) {
                this.reportAgain = flag;
                throw null;
            }
            this.reportAgain = flag;
            index += 59;
            opIndex = index % 128;
            if (index % 2 == 0) {
                int crash = 48 / 0;
            }
            return this;
        }

        private ScanConfig setLazyLoad(boolean flag) {
            int index = opIndex = (counter + 35) % 128;
            this.lazyLoad = flag;
            int step = index + 63;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private ScanConfig setRunAsync(boolean flag) {
            int step = counter + 91;
            opIndex = step % 128;
            if (step % 2 == 0) {
                this.runAsync = flag;
                throw null;
            }
            this.runAsync = flag;
            return this;
        }

        /**
         * A null list leaves the default empty list in place, so getViewTypes never returns null.
         * The other list setters below follow the same rule.
         */
        private ScanConfig setViewTypes(List<Integer> list) {
            int index = (counter + 13) % 128;
            opIndex = index;
            if (list != null) {
                int step = index + 45;
                counter = step % 128;
                if (step % 2 != 0) {
                    this.viewTypes = list;
                    int crash = 9 / 0;
                } else {
                    this.viewTypes = list;
                }
            }
            index += 11;
            counter = index % 128;
            if (index % 2 != 0) {
                int crash = 27 / 0;
            }
            return this;
        }

        private ScanConfig setClassNames(List<String> list) {
            int index = opIndex;
            counter = (index + 57) % 128;
            if (list != null) {
                this.classNames = list;
                index += 115;
                counter = index % 128;
            }
            return this;
        }

        private ScanConfig setExcludedActivities(List<String> activities) {
            int index = opIndex;
            counter = (index + 55) % 128;
            if (activities != null) {
                int step = index + 43;
                counter = step % 128;
                if (step % 2 != 0) {
                    this.excludedActivities = activities;
                    throw null;
                }
                this.excludedActivities = activities;
                index += 7;
                counter = index % 128;
            }
            return this;
        }

        private ScanConfig setAllowedPackages(List<String> packages) {
            int index = (opIndex + 39) % 128;
            counter = index;
            if (packages != null) {
                index += 97;
                opIndex = index % 128;
                this.allowedPackages = packages;
            }
            return this;
        }
    }
}
