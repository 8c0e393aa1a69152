/*
 * Static helpers for the UI and network code. They map download task states to labels, gate
 * features on build type, package name and the cached session, and resolve saved downloads to
 * MediaStore URIs. They also load a JSON config from assets, open store, detail and share screens,
 * encode and decode strings, and collect SIM, VPN and proxy facts. They keep no state of their
 * own: the session is read from the CacheUtils singleton and package names from
 * BaseApplication.instance, which must exist before any of these calls.
 */
package app.net;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.lanlato.base.BaseApplication;
import com.lanlato.downloader.model.VideoTaskItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;

import app.constants.StringConstants;
import app.data.DownloadManager;
import app.util2.AppUtils;
import app.util4.CacheUtils;
import z.ju.ma.model.AppConfig;
import app.ui.activity.DetailActivity;
import z.ju.ma.utils.Korp;

public abstract class AppHelper {

    /**
     * Returns true unconditionally, so callers branching on it take the supported path.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Maps the numeric task state to a short Chinese status label: -1 gives the connecting label,
     * 1 to 3 the downloading label, 6 the error label and 7 the paused label; any other value,
     * such as 0 or 4, falls to the not-downloaded label.
     */
    public static String getTaskStateText(VideoTaskItem videoTaskItem) {

        String text = "";

        switch (videoTaskItem.getTaskState()) {
            case -1:
                text = "连接中";
                break;

            case 1:
            case 2:
            case 3:
                text = "下载中";
                break;

            // State 5 yields an empty label rather than the default one, so nothing is shown for
            // it.
            case 5:
                text = "";
                break;

            case 6:
                text = "下载错误";
                break;

            case 7:
                text = "已暂停";
                break;
            default:
                text = "未下载";
                break;
        }

        return text;
    }

    /**
     * Returns 1 only in a non-debug build whose cached session exists, has verify equal to 1 and
     * carries the installed app's version code; every other case returns 0, so a session saved
     * under an older version code stops counting after an update.
     */
    public static int getVerifyState() {
        int state = 0;
        if (!isDebugBuild()) {
            Korp korp = Korp.instance;
            if (CacheUtils.getInstance().session != null && CacheUtils.getInstance().session.verify == 1 && CacheUtils.getInstance().session.versioncode == AppUtils.getVersionCode(CacheUtils.getAppContext())) {
                state = 1;
            }
        }
        return state;
    }

    /**
     * On API 29 and up, turns a saved download path into a MediaStore content URI; empty input,
     * paths under the downloader's private directory and older API levels come back unchanged.
     */
    public static String resolveDownloadUri(FragmentActivity activity, String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.startsWith(DownloadManager.getInstance().config.privateDir)) {
            return str;
        }
        if (Build.VERSION.SDK_INT < 29) {
            return str;
        }
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            // Matches the exact relative path of the public downloads directory plus
            // /zhuiju_tv_Album/ and the text after the last slash, so a path ending in /clip.mp4
            // whose row id is 42 becomes the Downloads collection URI with /42 appended; with no
            // match the path is returned as given.
            cursor = activity.getContentResolver().query(uri, new String[]{"_id"}, "relative_path=?  and _display_name=? ", new String[]{Environment.DIRECTORY_DOWNLOADS + "/zhuiju_tv_Album/", str.substring(str.lastIndexOf("/") + 1)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString();
            }
            if (cursor == null) {
                return str;
            }
            cursor.close();
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor == null) {
                return str;
            }
            cursor.close();
            return str;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Reads the asset in 4096-byte chunks, converts it with the platform default charset and
     * parses it with fastjson; a missing asset or malformed JSON returns null, and both streams
     * are closed in finally.
     */
    public static AppConfig loadConfigFromAssets(FragmentActivity activity, String fileName) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = activity.getAssets().open(fileName);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            AppConfig parseObject = JSON.parseObject(byteArrayOutputStream.toString(), AppConfig.class);
            return parseObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Also true for any package name containing "test", which makes getVerifyState report 0 in
     * such builds.
     */
    public static boolean isDebugBuild() {
        return "debug".equals(Build.TYPE) || BaseApplication.instance.getPackageName().contains("test");
    }

    public static boolean isLiteMode() {
        return BaseApplication.instance.getPackageName().contains("lite");
    }

    public static boolean isShortPackage() {
        boolean contains = BaseApplication.instance.getPackageName().contains("short");
        if (contains) {
            return contains;
        }
        String value = StringConstants.defaultString;
        return false;
    }

    public static void openDetail(Context context, String id) {
        int mode = DetailActivity.INITIAL_VALUE;
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Tries the Play Store app first. If that throws, it opens a generic view, through a chooser
     * when some app resolves it. Otherwise it starts the intent directly, and nothing opens when no
     * app can handle it.
     */
    public static void openStoreUrl(FragmentActivity activity, String marketUrl) {
        Uri result = Uri.parse(marketUrl);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(result);
            // Pinning the Play Store package makes startActivity throw when that app is missing,
            // which moves control to the fallback.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, result);
            if (intent2.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(Intent.createChooser(intent2, ""));
            } else {
                try {
                    activity.startActivity(intent2);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Keeps URL delimiters and '%' unescaped so the structure survives and existing escapes are
     * not doubled; for example "a b?x=1" becomes "a%20b?x=1". On URISyntaxException the input is
     * returned unchanged.
     */
    public static String encodeUrl(String str) {
        try {
            return new URI(Uri.encode(str, ":/?#[]@!$&'()*+,;=%")).toASCIIString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Uses the DEFAULT flag and the platform charset; invalid Base64 is logged and yields null
     * instead of throwing.
     */
    public static String base64Decode(String str) {
        try {
            return new String(Base64.decode(str, 0));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shareText(Context context, String text) {
        app.util4.AppUtils.reportError("share", null, null, null);
        // The link defaults to this package's Play Store page and is replaced by the session's
        // share_url when it is cached and non-empty; null text is treated as empty.
        String download_url = " https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Korp korp = Korp.instance;
        if (text == null) {
            text = "";
        }
        if (CacheUtils.getInstance().session != null && !TextUtils.isEmpty(CacheUtils.getInstance().session.share_url)) {
            download_url = CacheUtils.getInstance().session.share_url;
        }
        // The text, a single space and the link go to a helper whose return value becomes
        // EXTRA_TEXT.
        String join = com.ironsource.i_rmz9p_2.i_rzm9p(text, " ", download_url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, join);
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Values in the map are strings: SIM operator code, upper-cased SIM and network country codes,
     * and "true" or "false" for vpn and proxy.
     */
    public static HashMap getNetworkInfo() {
        boolean z = true;
        HashMap hashMap = new HashMap();
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        hashMap.put("simMcc", telephonyManager != null ? telephonyManager.getSimOperator() : null);
        TelephonyManager telephonyManager2 = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        hashMap.put("simCountryIso", telephonyManager2 != null ? telephonyManager2.getSimCountryIso().toUpperCase() : null);
        TelephonyManager telephonyManager3 = (TelephonyManager) BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE);
        hashMap.put("simNetworkCountryIso", telephonyManager3 != null ? telephonyManager3.getNetworkCountryIso().toUpperCase() : null);
        StringBuilder sb = new StringBuilder("");
        Context context = BaseApplication.instance;
        boolean z2 = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                for (Network network : allNetworks) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    // Transport 4 is TRANSPORT_VPN; any network carrying it, active or not, sets
                    // the flag, and an exception leaves it false.
                    if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                        z2 = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        hashMap.put("vpn", sb.append(z2).toString());
        StringBuilder sb2 = new StringBuilder();
        Context context2 = BaseApplication.instance;
        boolean z3 = false;
        try {
            ConnectivityManager connectivityManager2 = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager2 != null) {
                Network activeNetwork = connectivityManager2.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities2 = connectivityManager2.getNetworkCapabilities(activeNetwork);
                    // Transports 1 and 0 are Wi-Fi and cellular. z starts true and is reset unless
                    // the default proxy has a non-empty host, so proxy is "true" only for an
                    // active Wi-Fi or cellular network with such a proxy.
                    if (networkCapabilities2 != null && (networkCapabilities2.hasTransport(1) || networkCapabilities2.hasTransport(0))) {
                        ProxyInfo defaultProxy = connectivityManager2.getDefaultProxy();
                        if (defaultProxy == null || TextUtils.isEmpty(defaultProxy.getHost())) {
                            z = false;
                        }
                        z3 = z;
                    }
                }
            }
        } catch (Exception e2) {
        }
        hashMap.put("proxy", sb2.append(z3).append("").toString());
        return hashMap;
    }
}
