package elevation.shape;

import app.callback3.StringCallback;
import app.net.AppPrefs;

/**
 * Callbacks and shared objects of several roles, chosen by type. Type 21: the splash's types
 * request; the reply (the types as AppConfig JSON) is stored under "types_cache", where
 * AppPrefs.getTypesCache reads it for the filter pages. Type 13 is the instance the splash keeps
 * in {@link #instance}.
 */
public final class CacheFactory implements StringCallback {
    public static CacheFactory instance;

    public final int type;

    public CacheFactory(int type) {
        this.type = type;
    }

    @Override
    public void onText(String response) {
        AppPrefs.putString("types_cache", response);
    }
}
