package com.bumptech.glide;

/**
 * One IronSource interstitial request: the loader that made it, its placement, the activity and
 * whether the ad shows as soon as it loads. LoaderTask repeats the load from these fields.
 */
public final class i_rzp9m_2 {

    public final Object i_mr9pz;
    public final Object i_mrp9z;
    public final Object i_mr9zp;
    public final boolean i_mrpz9;

    public i_rzp9m_2(Object loader, String planCode, Object activity, boolean showOnLoad) {
        this.i_mr9pz = loader;
        this.i_mrp9z = planCode;
        this.i_mr9zp = activity;
        this.i_mrpz9 = showOnLoad;
    }
}
