/*
 * Watches root view hierarchies announced by ViewRegistry and captures the touches that land in
 * them. start() registers a LayoutObserver; each new root group is narrowed through
 * findDirectChild, given a layout-change listener and passed to attachOverlayIfNeeded. Depending
 * on ActivityConfig for the owning activity, that either adds an invisible TouchOverlay or
 * installs a touch callback on the group and all its descendants. Both paths end in dispatchTouch,
 * which copies the event and hands it to TouchEventTask on the main thread. The layout listener
 * reruns attachment after every layout, so views added later are covered too. stop() detaches the
 * overlays and unregisters from ViewRegistry, and the latest sample is kept in lastTouch under the
 * instance lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class TouchMonitor {
    private static int decodeShift = 170;
    private static boolean useSourceChars = true;
    private static boolean useByteKeys = true;
    private static int stepMarker = 1;
    private static int stepCounter;
    private static TouchMonitor instance;
    /**
     * Lookup table for decodeString; each output char is a table entry minus decodeShift.
     */
    private static char[] decodeTable = {};
    private LayoutObserver layoutListener;
    /**
     * Sentinel sample with -1 in every field, returned by getLastTouch until a touch is recorded.
     */
    private SampleStats lastTouch = new SampleStats(-1, -1, -1L, -1L);
    /**
     * Weak keys let overlays that nothing else references drop out. The values are placeholders:
     * only the key set is read, in stop().
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap();

    private TouchMonitor() {
    }

    /**
     * Shared entry point for touches from both TouchOverlay and the touch callbacks, forwarding
     * the event through forwardTouch.
     */
    public static void dispatchTouch(TouchMonitor touchMonitor, MotionEvent motionEvent) {
        int i2 = stepMarker;
        stepCounter = (i2 + 53) % 128;
        touchMonitor.forwardTouch(motionEvent);
        stepMarker = (stepCounter + 71) % 128;
    }

    /**
     * Maps a root group to the group that attachment should work on, using findDirectChild with
     * the group found in the activity as the starting point.
     */
    public static ViewGroup resolveContentGroup(ViewGroup viewGroup, ViewGroup touchedGroup) {
        int i = stepMarker;
        int i2 = i + 57;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            findDirectChild(viewGroup, touchedGroup);
            throw null;
        }
        ViewGroup viewGroup2 = findDirectChild(viewGroup, touchedGroup);
        int i3 = stepMarker + 51;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return viewGroup2;
    }

    /**
     * Installs the callback on one view through ViewListeners.setTouchCallback; it is used for
     * leaf views and for each group itself.
     */
    public static void attachTouchListener(View view, TouchListenerWrapper.Callback touchCallback) {
        int i = stepCounter;
        int i2 = i + 105;
        stepMarker = i2 % 128;
        int i3 = i2 % 2;
        attachListener(view, touchCallback);
        if (i3 == 0) {
            int i4 = 63 / 0;
        }
        stepMarker = (stepCounter + 39) % 128;
    }

    /**
     * Builds the per-group layout listener that reattaches touch capture after the group lays out
     * again.
     */
    public static View.OnLayoutChangeListener createLayoutListener(TouchMonitor touchMonitor, ViewGroup viewGroup) {
        int i = stepMarker;
        int i2 = i + 57;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        View.OnLayoutChangeListener buildLayoutListener = touchMonitor.buildLayoutListener(viewGroup);
        if (i3 != 0) {
            int i4 = 28 / 0;
        }
        return buildLayoutListener;
    }

    /**
     * Lazily creates the single monitor; the class lock makes concurrent first calls share one
     * instance.
     */
    public static synchronized TouchMonitor getInstance() {
        stepCounter = (stepMarker + 73) % 128;
        if (instance == null) {
            instance = new TouchMonitor();
        }
        TouchMonitor touchMonitor = instance;
        int i = stepMarker + 69;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            return touchMonitor;
        }
        throw null;
    }

    /**
     * Runs attachOverlayIfNeeded for a group; called once when a root appears and again from its
     * layout listener on every layout change.
     */
    public static void registerLayoutListener(TouchMonitor touchMonitor, ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = stepCounter;
        stepMarker = (i + 53) % 128;
        touchMonitor.attachOverlayIfNeeded(viewGroup, onLayoutChangeListener);
        int i2 = stepMarker + 123;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 35 / 0;
        }
    }

    /**
     * Recursion step used by installTouchListeners for nested view groups.
     */
    public static void installListenersOn(TouchMonitor touchMonitor, ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        stepMarker = (stepCounter + 115) % 128;
        touchMonitor.installTouchListeners(viewGroup, onLayoutChangeListener);
        int i = stepCounter;
        int i2 = i + 123;
        stepMarker = i2 % 128;
    }

    private static void attachListener(View view, TouchListenerWrapper.Callback touchCallback) {
        int i = stepCounter;
        int i2 = i + 75;
        stepMarker = i2 % 128;
        int i3 = i2 % 2;
        ViewListeners.setTouchCallback(view, touchCallback);
        if (i3 == 0) {
            throw null;
        }
        stepCounter = (stepMarker + 111) % 128;
    }

    /**
     * Registers at most one LayoutObserver with ViewRegistry; while layoutListener is set,
     * repeated calls create no second observer.
     */
    public synchronized void start() {
        int i = stepMarker + 61;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            if (this.layoutListener == null) {
                this.layoutListener = new LayoutObserver() {
                    @Override
                    public final void onViewAdded(View view) {
                        // After the manager reports shutdown, the next view event tears the
                        // monitor down instead of attaching anything.
                        if (AdQualityManager.getInstance().isShutdown()) {
                            TouchMonitor.this.stop();
                            return;
                        }
                        // Only view groups are handled, since overlays and listeners are attached
                        // to containers; plain views are ignored.
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            if (viewGroup.getContext() instanceof Activity) {
                                // When the root belongs to an activity, the group found by that id
                                // in the activity is the start of the upward walk; with no match
                                // (null), findDirectChild returns the root unchanged.
                                viewGroup = TouchMonitor.resolveContentGroup(viewGroup, (ViewGroup) ((Activity) viewGroup.getContext()).findViewById(16908290));
                            }
                            TouchMonitor touchMonitor = TouchMonitor.this;
                            // The listener is built for the resolved group, so later layout passes
                            // re-check that same group.
                            TouchMonitor.registerLayoutListener(touchMonitor, viewGroup, TouchMonitor.createLayoutListener(touchMonitor, viewGroup));
                        }
                    }

                    @Override
                    public final void onViewRemoved(View view) {
                    }
                };
                // ViewRegistry then replays its currently visible roots to this observer on the
                // main thread, so windows already on screen are handled as well.
                ViewRegistry.getInstance().addListener(this.layoutListener);
            }
            int i2 = stepCounter + 121;
            stepMarker = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Stores a new touch sample through the synchronized setLastTouch.
     */
    public static void updateLastTouch(TouchMonitor touchMonitor, SampleStats sampleStats) {
        int i = stepCounter;
        int i2 = i + 103;
        stepMarker = i2 % 128;
        if (i2 % 2 == 0) {
            touchMonitor.setLastTouch(sampleStats);
            throw null;
        }
        touchMonitor.setLastTouch(sampleStats);
        stepCounter = (stepMarker + 59) % 128;
    }

    /**
     * Acts only after start(): it removes every tracked overlay from its parent, forgets them and
     * unregisters from ViewRegistry. Because layoutListener becomes null, a second call does
     * nothing.
     */
    public synchronized void stop() {
        if (this.layoutListener != null) {
            for (ViewGroup viewGroup : this.overlays.keySet()) {
                stepMarker = (stepCounter + 101) % 128;
                ViewParent parent = viewGroup.getParent();
                // An overlay whose attach post has not run yet has no ViewGroup parent, so nothing
                // is removed for it here.
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup2 = (ViewGroup) parent;
                    stepCounter = (stepMarker + 13) % 128;
                    viewGroup2.removeView(viewGroup);
                }
            }
            this.overlays.clear();
            ViewRegistry.getInstance().removeListener(this.layoutListener);
            this.layoutListener = null;
        }
    }

    /**
     * Reads the newest sample under the same lock as setLastTouch; before any touch it is the -1
     * sentinel.
     */
    public synchronized SampleStats getLastTouch() {
        SampleStats sampleStats;
        int i = stepMarker + 81;
        int i2 = i % 128;
        stepCounter = i2;
        if (i % 2 != 0) {
            sampleStats = this.lastTouch;
            int i3 = 91 / 0;
        } else {
            sampleStats = this.lastTouch;
        }
        i2 += 71;
        stepMarker = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 90 / 0;
        }
        return sampleStats;
    }

    /**
     * Creates a listener bound to one group; on each layout change it calls registerLayoutListener
     * for that group again, passing itself, unless the manager has shut down.
     */
    private View.OnLayoutChangeListener buildLayoutListener(final ViewGroup viewGroup) {
        View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
            private static int layoutMarker = 1;
            private static int charOffset = 134;
            private static int layoutCounter;

            // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
            private static String decode(boolean reverse, int length, String source, int rotation, int shift) {
                char[] chars = source != null ? source.toCharArray() : null;
                // The loop counters live in shared DecodeState fields, so the lock keeps
                // concurrent calls from overwriting each other's position.
                synchronized (DecodeState.lock) {
                    char[] result = new char[length];
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        DecodeState.current = chars[DecodeState.index];
                        // Each char becomes source char plus shift minus charOffset; for example
                        // 100 + 236 - 134 = 202.
                        result[DecodeState.index] = (char) (DecodeState.current + shift);
                        result[DecodeState.index] -= charOffset;
                    }
                    // Rotates left by rotation places: for length 5 and rotation 2, ABCDE becomes
                    // CDEAB. The rotation must not exceed length.
                    if (rotation > 0) {
                        DecodeState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - DecodeState.rotation, DecodeState.rotation);
                        System.arraycopy(copy, DecodeState.rotation, result, 0, length - DecodeState.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                            reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
            }

            @Override
            public final void onLayoutChange(View view, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11) {
                int i12 = layoutMarker + 11;
                layoutCounter = i12 % 128;
                if (i12 % 2 != 0) {
                    AdQualityManager.getInstance().isShutdown();
                    throw null;
                }
                if (!AdQualityManager.getInstance().isShutdown()) {
                    // A failure while reattaching is reported through ErrorReporter and the
                    // listener stays in place, so the next layout change tries again.
                    try {
                        TouchMonitor.registerLayoutListener(TouchMonitor.this, viewGroup, this);
                    } catch (Throwable th) {
                        int length = -16777190 - Color.rgb(0, 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        String tag = decode(true, length, "", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 17, 235 - TextUtils.lastIndexOf("", '0')).intern();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        ErrorReporter.report(tag, decode(true, 22 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), "", 14 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), ExpandableListView.getPackedPositionChild(0L) + 232).intern(), th, false);
                        return;
                    }
                    layoutMarker = (layoutCounter + 5) % 128;
                }
            }
        };
        stepMarker = (stepCounter + 39) % 128;
        return onLayoutChangeListener;
    }

    /**
     * Skips null groups and groups whose children are all TextViews. Otherwise it asks
     * ActivityConfig about the owning activity: if overlays are enabled it adds one only when none
     * is already inside the group, which keeps repeated layout passes from stacking them. Touch
     * listeners are used only when overlays are off.
     */
    private void attachOverlayIfNeeded(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = stepCounter + 91;
        stepMarker = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (viewGroup != null && !allChildrenAreText(viewGroup)) {
            Activity activityOf = ViewUtils.getActivityOf(viewGroup);
            if (ActivityConfig.getInstance().shouldUseOverlay(activityOf)) {
                // 160766228 is the id given to the touch overlay
                if (viewGroup.findViewById(160766228) == null) {
                    stepMarker = (stepCounter + 41) % 128;
                    addTouchOverlay(viewGroup, onLayoutChangeListener);
                    return;
                }
            } else if (ActivityConfig.getInstance().shouldUseTouchListeners(activityOf)) {
                // Reached only when the overlay mode is off for this activity; if both modes are
                // off, the group gets nothing.
                installTouchListeners(viewGroup, onLayoutChangeListener);
                stepCounter = (stepMarker + 53) % 128;
            }
        }
    }

    /**
     * Synchronized with getLastTouch, so a reader sees either the old or the new sample, not a
     * mix.
     */
    private synchronized void setLastTouch(SampleStats sampleStats) {
        int i = stepCounter;
        this.lastTouch = sampleStats;
        stepMarker = (i + 125) % 128;
    }

    /**
     * Climbs from viewGroup2 through its parents until one whose parent is viewGroup. If
     * viewGroup2 is itself a direct child, it is returned. Otherwise the group one step below that
     * direct child is returned: for R > A > B > C, starting at C or at B gives B. If the chain
     * ends before reaching viewGroup, the loop breaks at the topmost group reached. A null start
     * returns viewGroup.
     */
    private static ViewGroup findDirectChild(ViewGroup viewGroup, ViewGroup viewGroup2) {
        stepMarker = (stepCounter + 15) % 128;
        if (viewGroup2 == null) {
            return viewGroup;
        }
        ViewGroup previous = viewGroup2;
        ViewGroup next;
        for (; viewGroup2 != null; viewGroup2 = next) {
            ViewParent parent = viewGroup2.getParent();
            if (parent == viewGroup) {
                if (previous == viewGroup2) {
                    int i = stepCounter + 7;
                    stepMarker = i % 128;
                    if (i % 2 == 0) {
                        int i2 = 43 / 0;
                    }
                    return viewGroup2;
                }
                return previous;
            }
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int i = stepCounter;
            stepMarker = (i + 73) % 128;
            next = (ViewGroup) parent;
            stepMarker = (i + 107) % 128;
            // previous trails viewGroup2 by one level, which is why the match above returns the
            // group below the direct child.
            previous = viewGroup2;
        }
        stepCounter = (stepMarker + 59) % 128;
        return viewGroup2;
    }

    private void addTouchOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        // The overlay holds this monitor so its intercepted touches flow back through
        // dispatchTouch.
        TouchOverlay touchOverlay = new TouchOverlay(this, viewGroup.getContext());
        // Alpha 0 makes the overlay invisible while it still receives touch dispatch.
        touchOverlay.setAlpha(0.0f);
        synchronized (this) {
            // Recorded before it is posted, under the lock shared with stop(), so stop() can find
            // it.
            this.overlays.put(touchOverlay, new Object());
        }
        touchOverlay.setId(160766228);
        // The addView and listener hookup are posted to the main looper, so the view tree changes
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(new OverlayAttacher(viewGroup, touchOverlay, onLayoutChangeListener));
    }

    private void forwardTouch(MotionEvent motionEvent) {
        try {
            // MotionEvent.obtain makes a copy because the framework may recycle the original once
            // dispatch returns.
            MainThreadPoster.runOnMainThreadNow(new TouchEventTask(this, MotionEvent.obtain(motionEvent)));
        } catch (Throwable th) {
            // A failure is reported through ErrorReporter instead of thrown, so touch dispatch in
            // the host view carries on.
            String tag = decodeString(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decodeString(null, null, 128 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), "").intern(), th, false);
            return;
        }
        int i = stepMarker + 71;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds one shared callback that routes every touch to dispatchTouch, then posts to the main
     * thread a walk that sets it on the group and on every descendant.
     */
    private void installTouchListeners(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final TouchListenerWrapper.Callback touchCallback = new TouchListenerWrapper.Callback() {
            @Override
            public final boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent) {
                TouchMonitor.dispatchTouch(TouchMonitor.this, motionEvent);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Task2() {
            @Override
            public final void execute() {
                TouchMonitor.attachTouchListener(viewGroup, touchCallback);
                // Child groups recurse through installListenersOn, so they also get the layout
                // listener and are walked again after their own layout changes; leaf views only
                // receive the callback.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt instanceof ViewGroup) {
                        TouchMonitor.installListenersOn(TouchMonitor.this, (ViewGroup) childAt, onLayoutChangeListener);
                    } else {
                        TouchMonitor.attachTouchListener(childAt, touchCallback);
                    }
                }
                // Remove-then-add keeps a single registration when the walk repeats for this
                // group.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        stepMarker = (stepCounter + 67) % 128;
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. An
     * empty group gives false, and so does any failure while reading the children, which is also
     * logged.
     */
    private static boolean allChildrenAreText(ViewGroup viewGroup) {
        stepCounter = (stepMarker + 67) % 128;
        noChildren:
        {
            try {
                if (viewGroup.getChildCount() == 0) {
                    break noChildren;
                }
                int i = 0;
                while (true) {
                    if (i >= viewGroup.getChildCount()) {
                        return true;
                    }
                    // The first child that is not a TextView ends the scan with false.
                    if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                        break;
                    }
                    i++;
                }
            } catch (Throwable th) {
                SdkLog.w(decodeString(null, null, 127 - View.resolveSize(0, 0), "").intern(), decodeString(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), th);
                return false;
            }
            stepMarker = (stepCounter + 59) % 128;
            return false;
        }
        int i = stepMarker + 73;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 77 / 0;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string by looking up each element of the reversed input in the decode table.
    private static String decodeString(String str, int[] iArr, int i, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState2.lock) {
                char[] cArr = decodeTable;
                int shift = decodeShift;
                // The static flags choose the input: the bytes of str2, then the chars of str,
                // else iArr. Each form is read from last to first, shifted by i, looked up in
                // decodeTable and lowered by decodeShift.
                if (useByteKeys) {
                    char[] decoded = new char[DecodeState2.length = bytes.length];
                    for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                        decoded[DecodeState2.index] = (char) (cArr[bytes[(DecodeState2.length - 1) - DecodeState2.index] + i] - shift);
                    }
                    return new String(decoded);
                }
                if (useSourceChars) {
                    char[] decoded = new char[DecodeState2.length = charArray.length];
                    for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                        decoded[DecodeState2.index] = (char) (cArr[charArray[(DecodeState2.length - 1) - DecodeState2.index] - i] - shift);
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState2.length = iArr.length];
                for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                    decoded[DecodeState2.index] = (char) (cArr[iArr[(DecodeState2.length - 1) - DecodeState2.index] - i] - shift);
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
