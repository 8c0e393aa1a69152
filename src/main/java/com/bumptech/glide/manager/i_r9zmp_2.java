package com.bumptech.glide.manager;

import android.net.ConnectivityManager;

import java.util.HashMap;

/**
 * The network callback the application registers, one per process; screens register themselves
 * in i_rmz9p by class name while they are shown.
 */
public final class i_r9zmp_2 extends ConnectivityManager.NetworkCallback {
    private static volatile i_r9zmp_2 instance;

    public final Object i_rmz9p = new HashMap<String, Object>();

    public static i_r9zmp_2 i_rmzp9() {
        if (instance == null) {
            synchronized (i_r9zmp_2.class) {
                if (instance == null) {
                    instance = new i_r9zmp_2();
                }
            }
        }
        return instance;
    }
}
