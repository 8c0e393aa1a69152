package elevation.shape;

import app.callback3.StringCallback;
import app.net.AppPrefs;
import app.util2.AppUtils;

/**
 * kind picks the job: 4 is the factory the start-up settings hold, 13 the shared instance; as a
 * request's text callback, 21 keeps the types reply (the filter groups) under types_cache for
 * AppPrefs.getTypesCache, and 20 and 22 show the server's reply as a toast.
 */
public final class CacheFactory implements StringCallback {
    public static CacheFactory instance;

    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onText(String response) {
        switch (this.kind) {
            case 20:
            case 22:
                AppUtils.showToast("" + response);
                break;
            case 21:
                AppPrefs.putString("types_cache", response);
                break;
            default:
                break;
        }
    }
}
