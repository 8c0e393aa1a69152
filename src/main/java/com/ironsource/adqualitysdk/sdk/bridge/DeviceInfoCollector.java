package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;


import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {
    private static JSONObject pendingJson;
    private static JSONObject defaultValues;
    private static int stateCounter;
    private static long xorKey;
    private static char[] encodedChars;
    private static int flowIndex;

    static {
        flowIndex = 1;
        initDecodeState();
        defaultValues = null;
        int idx2 = stateCounter + 111;
        flowIndex = idx2 % 128;
        if (idx2 % 2 == 0) {
            throw null;
        }
    }

    private static JSONObject getPendingCopy() {
        int idx2 = stateCounter + 77;
        flowIndex = idx2 % 128;
        JSONObject job;
        if (idx2 % 2 == 0) {
            job = JsonUtils.copyJson(getPendingJson());
            int i = 71 / 0;
        } else {
            job = JsonUtils.copyJson(getPendingJson());
        }
        stateCounter = (flowIndex + 111) % 128;
        return job;
    }

    private static synchronized JSONObject getDefaultValues() {
        int idx1 = flowIndex + 75;
        stateCounter = idx1 % 128;
        if (idx1 % 2 != 0) {
            JSONObject current = defaultValues;
            int i = 79 / 0;
            if (current != null) {
                return defaultValues;
            }
        } else if (defaultValues != null) {
            return defaultValues;
        }
        defaultValues = new JSONObject();
        try {
            defaultValues.put(shuffleDecode("", true, new int[]{}).intern(), -1);
            defaultValues.put(shuffleDecode("", false, new int[]{}).intern(), -1);
        } catch (JSONException ignored) {
            return defaultValues;
        }
        flowIndex = (stateCounter + 49) % 128;
        return defaultValues;
    }

    private static JSONObject getDefaultsCopy() {
        int idx3 = flowIndex + 1;
        stateCounter = idx3 % 128;
        JSONObject copy;
        if (idx3 % 2 != 0) {
            copy = JsonUtils.copyJson(getDefaultValues());
            int i = 46 / 0;
        } else {
            copy = JsonUtils.copyJson(getDefaultValues());
        }
        stateCounter = (flowIndex + 35) % 128;
        return copy;
    }

    private static synchronized JSONObject getPendingJson() {
        int off = stateCounter + 117;
        flowIndex = off % 128;
        JSONObject result;
        if (off % 2 == 0) {
            result = pendingJson;
            int i = 22 / 0;
        } else {
            result = pendingJson;
        }
        return result;
    }

    private static int readPendingHeight() {
        int off = stateCounter + 29;
        flowIndex = off % 128;
        JSONObject copy;
        String key;
        if (off % 2 == 0) {
            copy = getDefaultsCopy();
            key = shuffleDecode("", true, new int[]{});
        } else {
            copy = getDefaultsCopy();
            key = shuffleDecode("", false, new int[]{});
        }
        int opt = copy.optInt(key.intern());
        flowIndex = (stateCounter + 111) % 128;
        return opt;
    }

    public static String getOsVersion() {
        stateCounter = (flowIndex + 75) % 128;
        String rel = Build.VERSION.RELEASE;
        int off = flowIndex + 53;
        stateCounter = off % 128;
        if (off % 2 != 0) {
            throw null;
        }
        return rel;
    }

    public static void initDecodeState() {
        encodedChars = new char[]{};
        xorKey = -5271975282195343567L;
    }

    private static int readPendingWidth() {
        flowIndex = (stateCounter + 39) % 128;
        int opt = getDefaultsCopy().optInt(shuffleDecode("", true, new int[]{}).intern());
        stateCounter = (flowIndex + 81) % 128;
        return opt;
    }

    public static boolean isWithinLimits(int width, int height) {
        int idx1 = flowIndex;
        stateCounter = (idx1 + 65) % 128;
        if (width >= 0) {
            int off = idx1 + 1;
            stateCounter = off % 128;
            if (off % 2 != 0) {
                throw null;
            }
            if (height >= 0) {
                idx1 += 37;
                stateCounter = idx1 % 128;
                if (width <= readPendingWidth()) {
                    int off2 = stateCounter + 101;
                    flowIndex = off2 % 128;
                    if (off2 % 2 == 0) {
                        readPendingHeight();
                        throw null;
                    }
                    if (height <= readPendingHeight()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void storeDisplayMetrics(DisplayMetrics dm) {
        int idx2 = flowIndex + 123;
        int counter = idx2 % 128;
        stateCounter = counter;
        if (idx2 % 2 != 0) {
            int i = 28 / 0;
            if (dm == null) {
                return;
            }
        } else if (dm == null) {
            return;
        }
        counter += 47;
        flowIndex = counter % 128;
        int parity = counter % 2;
        storeDimensions(dm.heightPixels, dm.widthPixels);
        if (parity == 0) {
            throw null;
        }
    }

    public static synchronized void collectFromActivity(Activity activity) {
        int idx3 = flowIndex + 87;
        stateCounter = idx3 % 128;
        if (idx3 % 2 == 0) {
            if (activity != null) {
                collectWindowMetrics(activity.getApplicationContext());
                flowIndex = (stateCounter + 85) % 128;
            }
            return;
        }
        throw null;
    }

    public static void putDisplaySize(JSONObject json) {
        int idx1 = stateCounter + 63;
        flowIndex = idx1 % 128;
        int parity = idx1 % 2;
        try {
            json.put(parity == 0 ? shuffleDecode("", true, new int[]{}).intern()
                    : shuffleDecode("", true, new int[]{}).intern(), getDefaultsCopy());
        } catch (JSONException e) {
            return;
        }
        int idx2 = stateCounter + 67;
        flowIndex = idx2 % 128;
        if (idx2 % 2 == 0) {
            throw null;
        }
    }

    public static void collectWifiInfo(Context context, JSONObject json) {
        flowIndex = (stateCounter + 19) % 128;
        try {
            if (PermissionUtils.hasPermission(context, shuffleDecode("", true, new int[]{}).intern())) {
                stateCounter = (flowIndex + 107) % 128;
                WifiInfo info = ((WifiManager) context.getSystemService(xorDecode("", Color.rgb(0, 0, 0) + 16818669).intern())).getConnectionInfo();
                json.put(shuffleDecode("\u0001\u0001\u0001\u0001", false, new int[]{}).intern(), info.getSupplicantState());
                if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                    stateCounter = (flowIndex + 19) % 128;
                    json.put(shuffleDecode("", false, new int[]{}).intern(), info.getRssi());
                    json.put(xorDecode("", 29926 - TextUtils.indexOf("", '0', 0)).intern(), info.getLinkSpeed());
                }
            }
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            SdkLog.w(xorDecode("", 60041 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                    shuffleDecode("", true, new int[]{}).intern(), th);
        }
    }

    public static void collectFromApplication(Application app) {
        stateCounter = (flowIndex + 73) % 128;
        if (app != null) {
            collectWindowMetrics(app.getApplicationContext());
            flowIndex = (stateCounter + 65) % 128;
        }
    }

    // Uses the window bounds on API 30+, otherwise falls back to the display metrics.
    private static synchronized void collectWindowMetrics(Context appContext) {
        if (appContext == null) {
            return;
        }
        flowIndex = (stateCounter + 37) % 128;
        try {
            WindowManager wm = (WindowManager) appContext.getSystemService(shuffleDecode("", true, new int[]{}).intern());
            if (wm != null && Build.VERSION.SDK_INT >= 30) {
                int off = stateCounter + 3;
                flowIndex = off % 128;
                int parity = off % 2;
                try {
                    if (parity == 0) {
                        wm.getCurrentWindowMetrics().getBounds();
                        throw null;
                    }
                    Rect rect = wm.getCurrentWindowMetrics().getBounds();
                    if (rect != null) {
                        storeDimensions(rect.height(), rect.width());
                        return;
                    }
                    stateCounter = (flowIndex + 105) % 128;
                } catch (Throwable th3) {
                    SdkLog.w(xorDecode("", 60041 - View.getDefaultSize(0, 0)).intern(),
                            shuffleDecode("", false, new int[]{}).intern(), th3);
                }
            }
            Resources resources = appContext.getResources();
            if (resources == null) {
                return;
            }
            flowIndex = (stateCounter + 123) % 128;
            storeDisplayMetrics(resources.getDisplayMetrics());
        } catch (Throwable th4) {
            String strIntern = xorDecode("", 60041 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            SdkLog.w(strIntern, xorDecode("", (jElapsedRealtime < 0L ? -1 : jElapsedRealtime == 0L ? 0 : 1) + 820).intern(), th4);
        }
    }

    public static void mergeDefaults(JSONObject target) {
        JSONObject defaults = getPendingCopy();
        if (defaults != null) {
            int idx0 = flowIndex + 51;
            stateCounter = idx0 % 128;
            int parity = idx0 % 2;
            JsonUtils.mergeJson(target, defaults);
            if (parity != 0) {
                int i = 49 / 0;
            }
            flowIndex = (stateCounter + 5) % 128;
        }
    }

    private static void storeDimensions(int h, int w) {
        if (h > 0 && w > 0) {
            try {
                JSONObject values = getDefaultValues();
                values.put(shuffleDecode("", true, new int[]{}).intern(), w);
                values.put(shuffleDecode("", false, new int[]{}).intern(), h);
            } catch (Throwable th) {
                SdkLog.w(xorDecode("", (android.os.Process.myTid() >> 22) + 60041).intern(), shuffleDecode("", false, new int[]{}).intern(), th);
                return;
            }
            stateCounter = (flowIndex + 117) % 128;
        }
        stateCounter = (flowIndex + 39) % 128;
    }

    public static void collectMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(xorDecode("", TextUtils.indexOf("", "", 0, 0) + 44797).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            json.put(shuffleDecode("", true, new int[]{}).intern(), memoryInfo.availMem / 1048576L);
            json.put(xorDecode("", 6803 - KeyEvent.keyCodeFromString("")).intern(), memoryInfo.threshold / 1048576L);
            if (memoryInfo.lowMemory) {
                flowIndex = (stateCounter + 41) % 128;
                json.put(shuffleDecode("", true, new int[]{}).intern(), memoryInfo.lowMemory);
            }
            json.put(shuffleDecode("", false, new int[]{}).intern(), memoryInfo.totalMem / 1048576L);
        } catch (Throwable th) {
            String strIntern3 = xorDecode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 60041).intern();
            SdkLog.i(strIntern3, shuffleDecode("", true, new int[]{}).intern() + th.getLocalizedMessage());
            return;
        }
        int idx4 = stateCounter + 9;
        flowIndex = idx4 % 128;
        if (idx4 % 2 == 0) {
            int i = 90 / 0;
        }
    }

    public static void collectNetworkInfo(Context context, JSONObject json, boolean simIsNeeded) {
        stateCounter = (flowIndex + 47) % 128;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(xorDecode("", 15121 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(xorDecode("", KeyEvent.getDeadChar(0, 0) + 42023).intern());
            NetworkInfo ni = cm.getNetworkInfo(0);
            if (ni != null) {
                flowIndex = (stateCounter + 109) % 128;
                json.put(xorDecode("", 25012 - TextUtils.indexOf("", '0', 0, 0)).intern(), ni.getState());
                if (ni.getState() == NetworkInfo.State.CONNECTED) {
                    stateCounter = (flowIndex + 71) % 128;
                    json.put(xorDecode("", 61001 - View.MeasureSpec.getMode(0)).intern(), ni.getType());
                    json.put(xorDecode("", 10589 - Drawable.resolveOpacity(0, 0)).intern(), ni.getTypeName());
                    json.put(xorDecode("", 36919 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), ni.getSubtype());
                    json.put(shuffleDecode("\u0001\u0001\u0001\u0001", false, new int[]{}).intern(), ni.getSubtypeName());
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    json.put(xorDecode("", 12324 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), tm.getNetworkOperator());
                    json.put(shuffleDecode("", false, new int[]{}).intern(), tm.getNetworkOperatorName());
                    json.put(shuffleDecode("", false, new int[]{}).intern(), tm.getNetworkCountryIso());
                    if (simIsNeeded) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        json.put(xorDecode("", 20594 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), tm.getSimOperator());
                        json.put(xorDecode("", 25561 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), tm.getSimOperatorName());
                    }
                }
            }
        } catch (Throwable th) {
            String strIntern = xorDecode("", 60041 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            SdkLog.w(strIntern, xorDecode("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40812).intern(), th);
        }
    }

    public static void collectTrafficStats(JSONObject json) {
        int idx0 = stateCounter + 101;
        flowIndex = idx0 % 128;
        int parity = idx0 % 2;
        try {
            if (parity == 0) {
                TrafficStats.getTotalRxBytes();
                System.currentTimeMillis();
                System.currentTimeMillis();
                throw null;
            }
            long startBytes = TrafficStats.getTotalRxBytes();
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            // -1 means the device does not support traffic statistics
            if (startBytes == -1L) {
                return;
            }
            long endBytes = TrafficStats.getTotalRxBytes();
            int measured = Math.round(1000.0F / (endTime - startTime) * (endBytes - startBytes));
            json.put(shuffleDecode("", false, new int[]{}).intern(), measured);
            json.put(shuffleDecode("", false, new int[]{}).intern(), endBytes);
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String strIntern = xorDecode("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60040).intern();
            SdkLog.w(strIntern, shuffleDecode("", true, new int[]{}).intern(), th);
            return;
        }
        flowIndex = (stateCounter + 99) % 128;
    }

    public static void collectIntentExtras(Intent startIntent) {
        JSONObject json = new JSONObject();
        if (startIntent != null) {
            flowIndex = (stateCounter + 91) % 128;
            try {
                int extraValue;
                int maximum = -1;
                if (!startIntent.hasExtra(shuffleDecode("", false, new int[]{}).intern())) {
                    extraValue = -1;
                } else {
                    flowIndex = (stateCounter + 23) % 128;
                    extraValue = startIntent.getIntExtra(shuffleDecode("", false, new int[]{}).intern(), -1);
                }
                json.put(xorDecode("", View.resolveSize(0, 0) + 59167).intern(), extraValue);
                int current = !startIntent.hasExtra(xorDecode("", ImageFormat.getBitsPerPixel(0) + 24360).intern()) ? -1
                        : startIntent.getIntExtra(xorDecode("", (ViewConfiguration.getTapTimeout() >> 16) + 24359).intern(), -1);
                if (startIntent.hasExtra(shuffleDecode("", false, new int[]{}).intern())) {
                    maximum = startIntent.getIntExtra(shuffleDecode("", false, new int[]{}).intern(), -1);
                    flowIndex = (stateCounter + 91) % 128;
                }
                json.put(shuffleDecode(null, true, new int[]{}).intern(), Math.round(current * 100.0F / maximum));
                stateCounter = (flowIndex + 123) % 128;
            } catch (Throwable th) {
                SdkLog.i(xorDecode("", 60040 - TextUtils.indexOf("", '0', 0)).intern(), shuffleDecode("", true, new int[]{}).intern() + th.getLocalizedMessage());
            }
        }
        setPendingJson(json);
    }

    private static synchronized void setPendingJson(JSONObject json) {
        int idx1 = flowIndex;
        pendingJson = json;
        int off = idx1 + 67;
        stateCounter = off % 128;
        if (off % 2 != 0) {
            throw null;
        }
    }

    // Each char is XORed with seed * index and the static key.
    private static String xorDecode(String intern, int seed) {
        char[] charArray = intern != null ? intern.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = seed;
            char[] chars = new char[charArray.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < charArray.length) {
                int idx = XorDecodeState.index;
                chars[idx] = (char) (charArray[idx] ^ XorDecodeState.key * idx ^ xorKey);
                XorDecodeState.index++;
            }
            return new String(chars);
        }
    }

    // Takes array[1] chars from array[0] of the encoded table, then optionally unmasks,
    // rotates by array[3], reverses and subtracts array[2] from each char.
    private static String shuffleDecode(String intern, boolean reverse, int[] array) {
        try {
            byte[] bytes = intern != null ? intern.getBytes("") : null;
            synchronized (ShuffleDecodeState.lock) {
                int length = array[1];
                char previous = 0;
                int halfParts = array[2];
                int rotation = array[3];
                char[] sourceChars = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(sourceChars, array[0], chars, 0, length);
                if (bytes != null) {
                    char[] chars2 = new char[length];
                    ShuffleDecodeState.index = 0;
                    while (ShuffleDecodeState.index < length) {
                        if (bytes[ShuffleDecodeState.index] == 1) {
                            chars2[ShuffleDecodeState.index] = (char) (((chars[ShuffleDecodeState.index] * 2) + 1) - previous);
                        } else {
                            chars2[ShuffleDecodeState.index] = (char) ((chars[ShuffleDecodeState.index] * 2) - previous);
                        }
                        int incIndex = ShuffleDecodeState.index;
                        previous = chars2[incIndex];
                        ShuffleDecodeState.index++;
                    }
                    chars = chars2;
                }
                if (rotation > 0) {
                    char[] chars3 = new char[length];
                    System.arraycopy(chars, 0, chars3, 0, length);
                    int rotate = length - rotation;
                    System.arraycopy(chars3, 0, chars, rotate, rotation);
                    System.arraycopy(chars3, rotation, chars, 0, rotate);
                }
                if (reverse) {
                    char[] chars4 = new char[length];
                    ShuffleDecodeState.index = 0;
                    while (ShuffleDecodeState.index < length) {
                        chars4[ShuffleDecodeState.index] = chars[length - ShuffleDecodeState.index - 1];
                        ShuffleDecodeState.index++;
                    }
                    chars = chars4;
                }
                if (halfParts > 0) {
                    ShuffleDecodeState.index = 0;
                    while (ShuffleDecodeState.index < length) {
                        chars[ShuffleDecodeState.index] -= array[2];
                        ShuffleDecodeState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
        throw (T) e;
    }
}
