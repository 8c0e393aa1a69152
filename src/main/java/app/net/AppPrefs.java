/*
 * Wraps a private SharedPreferences file named "app", fetched from the CacheUtils application
 * context on every call. Writes use apply, so they reach disk asynchronously while later reads see
 * the new value at once. getTypesCache parses the types_cache entry of that file into an
 * AppConfig.
 */
package app.net;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.util4.CacheUtils;
import z.ju.ma.model.AppConfig;
import z.ju.ma.utils.Korp;

public abstract class AppPrefs {
    public static void putString(String str, String str2) {
        Korp korp = Korp.instance;
        SharedPreferences.Editor edit = CacheUtils.getAppContext().getSharedPreferences("app", 0).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public static String getString2(String str) {
        Korp korp = Korp.instance;
        return CacheUtils.getAppContext().getSharedPreferences("app", 0).getString(str, null);
    }

    /**
     * The value comes first and the key second, the reverse of putString.
     */
    public static void putLong(long time, String str) {
        Korp korp = Korp.instance;
        SharedPreferences.Editor edit = CacheUtils.getAppContext().getSharedPreferences("app", 0).edit();
        edit.putLong(str, time);
        edit.apply();
    }

    public static long getLong2(String str) {
        Korp korp = Korp.instance;
        return CacheUtils.getAppContext().getSharedPreferences("app", 0).getLong(str, 0);
    }

    /**
     * Returns null when the entry is absent or empty or the JSON fails to parse.
     */
    public static AppConfig getTypesCache() {
        AppConfig appConfig = null;
        String string2 = getString2("types_cache");
        if (TextUtils.isEmpty(string2)) {
            return null;
        }
        try {
            appConfig = JSON.parseObject(string2, AppConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appConfig;
    }
}
