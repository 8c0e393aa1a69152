package com.google.android.gms.internal.ads;

import java.util.HashMap;

import app.request.RequestArgs;

/**
 * The app's info request of the video proxy cache for one url (MultiHolder.register, run by
 * com.applovin.impl.i_rmz9p_2 kind 17): its RequestArgs, and in i_mr9zp the headers to fetch with.
 */
public final class _i9rmpz {
    public final RequestArgs request;
    public final HashMap i_mr9zp;

    public _i9rmpz(RequestArgs request) {
        this.request = request;
        this.i_mr9zp = request.arguments;
    }
}
