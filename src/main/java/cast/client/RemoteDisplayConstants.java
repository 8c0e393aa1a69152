package cast.client;

import com.google.android.gms.cast.internal.zzaf;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.cast.zzdo;
import com.google.android.gms.internal.cast.i_mrz9p_2;

public abstract class RemoteDisplayConstants {
    /**
     * Zero is also the status code that CastClientImpl treats as success when completing tasks.
     */
    public static final int SUCCESS_CODE = 0;

    static {
        // Reads and constructs these only so that their classes get initialised.
        Api.ClientKey clientKey = zzaf.zzacx;
        Object obj = i_mrz9p_2.i_rmzp9;
        new zzdo("com.google.android.gms.cast.remote_display.ICastRemoteDisplaySessionCallbacks", 0);
    }
}
