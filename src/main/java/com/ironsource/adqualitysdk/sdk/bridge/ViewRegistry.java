/*
 * Tracks the root views returned by ViewListeners.getRootViews and tells LayoutObserver listeners
 * when roots appear or disappear. refreshCallback is registered with FrameDispatcher when a
 * listener is added and unregistered when the last one leaves. Each time it runs, it compares the
 * current roots with visibleViews and fires onViewAdded or onViewRemoved for the changes. A new
 * listener first receives every view already visible, and listener changes and notifications share
 * the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewRegistry {
    private static ViewRegistry instance;
    private CallbackKey refreshCallback;
    private List<LayoutObserver> listeners = new ArrayList();
    private List<View> visibleViews = new ArrayList();
    private List<View> previousViews = new ArrayList();

    private ViewRegistry() {
        final ViewRegistry viewRegistry = this;
        // Diff example: with visibleViews [A, B] and current roots [B, C], previousViews starts as
        // [A, B]. B is struck from it, C is added and announced, then the leftover A is dropped
        // from visibleViews and announced as removed.
        this.refreshCallback = new CallbackKey() {
            @Override
            public final void invoke() {
                List<View> visibleViews = ViewListeners.getRootViews();
                // previousViews is only scratch space for one pass; after the loop below it holds
                // exactly the roots that vanished.
                viewRegistry.previousViews.clear();
                ViewRegistry.this.previousViews.addAll(ViewRegistry.this.visibleViews);
                for (int i = 0; i < visibleViews.size(); i++) {
                    View view = visibleViews.get(i);
                    ViewRegistry.this.previousViews.remove(view);
                    if (!ViewRegistry.this.visibleViews.contains(view)) {
                        ViewRegistry.this.visibleViews.add(view);
                        ViewRegistry.this.fireViewAdded(view);
                    }
                }
                for (int i2 = 0; i2 < ViewRegistry.this.previousViews.size(); i2++) {
                    View view2 = (View) ViewRegistry.this.previousViews.get(i2);
                    ViewRegistry.this.visibleViews.remove(view2);
                    ViewRegistry.this.fireViewRemoved(view2);
                }
                // Clearing leaves the scratch list empty between passes.
                ViewRegistry.this.previousViews.clear();
            }
        };
    }

    public static void notifyViewRemoved(ViewRegistry viewRegistry, View view) {
        viewRegistry.fireViewRemoved(view);
    }

    public static List getPreviousViews(ViewRegistry viewRegistry) {
        return viewRegistry.previousViews;
    }

    public static List getVisibleViews(ViewRegistry viewRegistry) {
        return viewRegistry.visibleViews;
    }

    public static void notifyViewAdded(ViewRegistry viewRegistry, View view) {
        viewRegistry.fireViewAdded(view);
    }

    public static synchronized ViewRegistry getInstance() {
        ViewRegistry viewRegistry;
        synchronized (ViewRegistry.class) {
            if (instance == null) {
                instance = new ViewRegistry();
            }
            viewRegistry = instance;
        }
        return viewRegistry;
    }

    /**
     * Adds the observer under the lock, then on the main thread registers the refresh callback and
     * replays all currently visible roots to this observer alone, so a late subscriber learns
     * about windows seen before it joined.
     */
    public final void addListener(final LayoutObserver layoutObserver) {
        synchronized (this) {
            this.listeners.add(layoutObserver);
        }
        FrameDispatcher frameDispatcher = FrameDispatcher.getInstance();
        CallbackKey callbackKey = this.refreshCallback;
        MainThreadPoster.runOnMainThreadNow(new RegisterCallbackTask(frameDispatcher, callbackKey));
        MainThreadPoster.runOnMainThreadNow(new Task2() {
            @Override
            public final void execute() {
                Iterator it = ViewRegistry.this.visibleViews.iterator();
                while (it.hasNext()) {
                    layoutObserver.onViewAdded((View) it.next());
                }
            }
        });
    }

    /**
     * Once the last observer leaves, frame callbacks stop; a later addListener registers them
     * again.
     */
    public final void removeListener(LayoutObserver layoutObserver) {
        synchronized (this) {
            this.listeners.remove(layoutObserver);
            if (this.listeners.size() == 0) {
                FrameDispatcher frameDispatcher = FrameDispatcher.getInstance();
                CallbackKey callbackKey = this.refreshCallback;
                MainThreadPoster.runOnMainThreadNow(new UnregisterCallbackTask(frameDispatcher, callbackKey));
            }
        }
    }

    @MainThread
    private synchronized void fireViewAdded(View view) {
        Iterator<LayoutObserver> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onViewAdded(view);
        }
    }

    @MainThread
    private synchronized void fireViewRemoved(View view) {
        Iterator<LayoutObserver> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onViewRemoved(view);
        }
    }
}
