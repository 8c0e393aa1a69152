package com.bumptech.glide.manager;

import com.google.android.gms.cast.internal.Logger;

/**
 * The cast files' logger: a tag and the lowest android.util.Log level it is meant for (6, ERROR); Play Services'
 * cast Logger does the logging.
 */
public class i_rp9mz_2 extends Logger {
    public final int level;

    public i_rp9mz_2(String tag, int level) {
        super(tag);
        this.level = level;
    }
}
