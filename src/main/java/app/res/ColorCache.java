package app.res;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * The colour-state-list cache of AppUtils.getColorStateList: per resources and theme, the lists
 * by resource id.
 */
public final class ColorCache {
    public static final Object lock = new Object();
    public static final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> caches = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
}
