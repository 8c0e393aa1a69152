package com.google.android.gms.common.api.internal;

import java.util.List;

import app.webstate.NameValue;
import app.widget.OnConfirmListener;
import z.ju.ma.model.ArticleModel;
import z.ju.ma.ui.activity.VideoDetailActivity;

/**
 * The app's own filter group (merged into this package by the obfuscator), built as
 * {@code i_m9prz_2('\u0000', 21)} by FilterFragment and HomeShortFragment: one filter row's entries,
 * the selected entry and its index. TabSelectListener selects the tapped entry through i_rzp9m.
 * Type 1: the video detail screen's confirm of a download over mobile data.
 */
public final class i_m9prz_2 implements OnConfirmListener {
    public final int type;
    /** The row's entries, a list of NameValue. */
    public Object i_mr9zp;
    /** The selected entry. */
    public Object i_mr9pz;
    /** The selected entry's index in i_mr9zp. */
    public int i_mrp9z;

    public i_m9prz_2(char unused, int type) {
        this.type = type;
    }

    public i_m9prz_2(VideoDetailActivity activity, ArticleModel episode, int position) {
        this.type = 1;
        this.i_mr9zp = activity;
        this.i_mr9pz = episode;
        this.i_mrp9z = position;
    }

    /**
     * The user accepted the mobile-data download: the episode downloads over any network.
     */
    @Override
    public void onConfirm() {
        ((VideoDetailActivity) i_mr9zp).downloadEpisode((ArticleModel) i_mr9pz, i_mrp9z, false);
    }

    /**
     * Selects item: it becomes the selected entry, and each entry's ready flag (the selected state
     * its tab is added with) is true for it alone.
     */
    public final void i_rzp9m(Object item) {
        List entries = (List) i_mr9zp;
        i_mr9pz = item;
        i_mrp9z = entries.indexOf(item);
        for (Object entry : entries) {
            ((NameValue) entry).ready = entry == item;
        }
    }
}
