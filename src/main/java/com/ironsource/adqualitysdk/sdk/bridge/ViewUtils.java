/*
 * Finds views of a given class in a view hierarchy, with optional filters: an id whitelist, an
 * exclusion list of class names and a class-name prefix, all tested in matchesView. collectViews
 * does the depth-first search over descendants; stopAfterFirst and descend-into-matches flags
 * control when it stops. The activity entry points first search from an optional start id and then
 * from the top ViewGroup above the content view. getActivityOf finds an Activity by unwrapping
 * contexts, and isVisibleOnScreen checks for a visible area using one shared scratch Rect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * A scratch Rect shared by every isVisibleOnScreen call instead of a new one per call.
     */
    private static Rect tmpRect = new Rect();

    /**
     * Null or empty means no id filter, so any id passes.
     */
    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    /**
     * No start id (-1), no class-name prefix and no stop after the first match; z decides whether
     * the search also goes inside matched views.
     */
    public static <E extends View> void findAllViewsInActivity(Activity activity, Class<E> cls, boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        collectViewsInActivity(activity, cls, -1, null, false, z, list, list2, list3);
    }

    /**
     * Climbs while the parent is a ViewGroup, then searches from that top ancestor; like
     * collectViews, it tests only the descendants, never the top view itself.
     */
    private static <E extends View> void findAllViewsFromRoot(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        View view2 = view;
        while (view2.getParent() != null && (view2.getParent() instanceof ViewGroup)) {
            view2 = (View) view2.getParent();
        }
        collectViews(view2, cls, str, z, z2, list, list2, list3);
    }

    /**
     * Depth-first, in child order, over the descendants of view; view itself is never tested, and
     * a non-ViewGroup yields nothing. z stops at the first match, and z2 also searches inside
     * matched children. Unmatched children are always searched, and list3 must not be null once
     * something matches.
     */
    public static <E extends View> void collectViews(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                View childAt = viewGroup.getChildAt(i2);
                if (matchesView(childAt, cls, str, list, list2)) {
                    ((List) list3).add(childAt);
                    if (z) {
                        return;
                    }
                    if (z2) {
                        collectViews(childAt, cls, str, z, z2, list, list2, list3);
                    }
                } else {
                    collectViews(childAt, cls, str, z, z2, list, list2, list3);
                    // Ends the search when z is set and anything is in list3, entries passed in by
                    // the caller included. For example, a grandchild found through an unmatched
                    // first child stops the loop before the second child.
                    if (list3 != null && list3.size() > 0 && z) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * With i2 != -1, the view with that id is taken first, then its descendants; with z false the
     * search then runs again from the root, so the same view can be added twice. A missing id
     * gives null, which adds nothing.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> cls, int i2, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (i2 != -1) {
            View findViewById = activity.findViewById(i2);
            // The start view is tested only for its class, not by matchesView, so the id,
            // exclusion and prefix filters do not apply to it.
            if (cls.isInstance(findViewById)) {
                ((List) list3).add(findViewById);
                if (z) {
                    return;
                }
            }
            collectViews(findViewById, cls, str, z, z2, list, list2, list3);
            if (list3.size() > 0 && z) {
                return;
            }
        }
        View contentView = getContentView(activity);
        if (contentView != null) {
            findAllViewsFromRoot(contentView, cls, str, z, z2, list, list2, list3);
        }
    }

    /**
     * Returns null when the activity has no view with this id.
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(16908290);
    }

    /**
     * Stops at the first match and does not look inside matches; the exclusion list and prefix
     * apply, with no id filter. Returns null when nothing matches.
     */
    public static <E extends View> E findFirstViewInActivity(Activity activity, Class<E> cls, int i2, List<String> list, String str) {
        ArrayList arrayList = new ArrayList();
        collectViewsInActivity(activity, cls, i2, str, true, false, null, list, arrayList);
        boolean isEmpty = arrayList.isEmpty();
        if (!isEmpty) {
            return (E) arrayList.get(0);
        }
        return null;
    }

    /**
     * Climbs to the content-id view or the top View, then unwraps ContextWrapper layers until an
     * Activity turns up. If none does, it looks for the content-id view at or below the given view
     * and takes its context only when that is an Activity itself. Null input gives null.
     */
    public static Activity getActivityOf(View view) {
        if (view != null) {
            View view3 = view;
            while (view3.getId() != 16908290 && (view3.getParent() instanceof View)) {
                view3 = (View) view3.getParent();
            }
            Context context = view3.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            View contentView = view.findViewById(16908290);
            if (contentView != null && (contentView.getContext() instanceof Activity)) {
                return (Activity) contentView.getContext();
            }
        }
        return null;
    }

    /**
     * Searches only the descendants, stopping at the first match; null when none matches.
     */
    public static <E extends View> E findFirstViewIn(View view, Class<E> cls, boolean z) {
        ArrayList arrayList = new ArrayList();
        findAllViewsIn(view, cls, true, z, null, null, arrayList);
        boolean isEmpty = arrayList.isEmpty();
        if (!isEmpty) {
            return (E) arrayList.get(0);
        }
        return null;
    }

    /**
     * Same as collectViews with no class-name prefix.
     */
    public static <E extends View> void findAllViewsIn(View view, Class<E> cls, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        collectViews(view, cls, null, z, z2, list, list2, list3);
    }

    /**
     * Returns the view itself when it has no View parent; otherwise the topmost ancestor that is
     * still a View.
     */
    public static View getRootView(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Compares exact runtime class names, so a subclass of an excluded class is not excluded.
     */
    private static boolean isExcluded(List<String> list, View view) {
        if (list != null) {
            if (list.contains(view.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when getGlobalVisibleRect reports some visible area; the shared tmpRect is overwritten
     * on every call.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(tmpRect);
        return view.getGlobalVisibleRect(tmpRect);
    }

    /**
     * All four tests must pass. For example, with cls TextView and list [5], a Button with id 5
     * matches, unless its class name is in list2 or does not start with str.
     */
    public static <E extends View> boolean matchesView(View view, Class<E> cls, String str, List<Integer> list, List<String> list2) {
        return cls.isInstance(view)
                && (isNullOrEmpty(list) || list.contains(Integer.valueOf(view.getId())))
                && !isExcluded(list2, view)
                && (str == null || view.getClass().getName().startsWith(str));
    }
}
