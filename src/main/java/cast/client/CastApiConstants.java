package cast.client;

import com.google.android.gms.cast.internal.zzaf;
import com.google.android.gms.common.api.Api;

public abstract class CastApiConstants {
    /**
     * Zero matches the success status used by CastClientImpl.
     */
    public static final int SUCCESS_CODE = 0;

    static {
        // Read only so that the class gets initialised.
        Api.ClientKey clientKey = zzaf.zzacw;
    }
}
