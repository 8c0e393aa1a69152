package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The app's static helpers.
 */
public final class i_rmp9z_2 {
    private i_rmp9z_2() {}

    /**
     * The install's uuid: made once and kept in the "app" preferences.
     */
    public static String i_rp9zm(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app", 0);
        String uuid = prefs.getString("uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
