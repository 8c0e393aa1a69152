package com.google.android.gms.internal.ads;

import android.content.Context;

import task.BindResult;
import task.PageEntry;
import task.TaskSettings;

/**
 * The app's merged code in the ads package: the instance app.media3.MultiHolder.get() builds
 * from the context, the two provided values and the shared settings; kind selects its role.
 */
public final class _im9zrp {
    public final Context context;
    public final BindResult bindResult;
    public final PageEntry pageEntry;
    public final TaskSettings settings;
    public final int kind;

    public _im9zrp(Context context, BindResult bindResult, PageEntry pageEntry, TaskSettings settings, int kind) {
        this.context = context;
        this.bindResult = bindResult;
        this.pageEntry = pageEntry;
        this.settings = settings;
        this.kind = kind;
    }
}
