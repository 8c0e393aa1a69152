/*
 * Receives the app's activity lifecycle callbacks, remembers the most recently created or resumed
 * activity, and counts started activities to tell when the app moves between foreground and
 * background. Every event is forwarded to the registered ActivityListener trackers. FrameListener
 * listeners hear only two things: onForeground when the count rises from 0 to 1, and onBackground
 * when it falls back to 0. Both lists are copied under the lock before each loop, so a tracker may
 * add or remove itself during a callback without disturbing the iteration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// Follows the app's activities: the current one, foreground and background, and hands each lifecycle event to the
// registered trackers.
final class ActivityTracker implements android.app.Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<FrameListener> listeners = new ArrayList<>();
    private final List<ActivityListener> trackers = new ArrayList<>();
    /**
     * Held weakly so a remembered activity can still be garbage collected. It starts empty, so
     * getActivity returns null before any create or resume.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private int started;

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    final synchronized void register(FrameListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    final synchronized void addTracker(ActivityListener tracker) {
        if (!trackers.contains(tracker)) {
            trackers.add(tracker);
        }
    }

    final synchronized void removeTracker(ActivityListener tracker) {
        trackers.remove(tracker);
    }

    final Activity getActivity() {
        return current.get();
    }

    private synchronized List<ActivityListener> trackers() {
        return new ArrayList<>(trackers);
    }

    private synchronized List<FrameListener> listeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The post-increment tests the old count. For example, A starts (0 to 1, onForeground),
        // then B starts (1 to 2, no call), then A stops (2 to 1), then B stops (1 to 0,
        // onBackground).
        if (started++ == 0) {
            for (FrameListener listener : listeners()) {
                listener.onForeground();
            }
        }
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityStopped(activity);
        }
        // The started > 0 check keeps the count from going negative when a stop arrives without a
        // matching start, such as for an activity that started before this tracker saw it.
        if (started > 0 && --started == 0) {
            for (FrameListener listener : listeners()) {
                listener.onBackground();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityListener tracker : trackers()) {
            tracker.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the remembered one, so
        // destroying some other activity keeps the current reference.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (ActivityListener tracker : trackers()) {
            tracker.onActivityDestroyed(activity);
        }
    }
}
