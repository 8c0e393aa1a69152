package cast.client;

import castapi.CastSession;

import com.google.android.gms.common.api.i_rm9pz_2;

public abstract class CastApiConstants {
    /**
     * Zero matches the success status used by CastClientImpl.
     */
    public static final int SUCCESS_CODE = 0;

    static {
        // Read only so that the class gets initialised.
        i_rm9pz_2 clientKey = CastSession.CLIENT_KEY;
    }
}
