package cast.client;

import castapi.CastSession;

import com.google.android.gms.common.api.i_rm9pz_2;
import com.google.android.gms.internal.cast.i_mrpz9_2;
import com.google.android.gms.internal.cast.i_mrz9p_2;

public abstract class RemoteDisplayConstants {
    /**
     * Zero is also the status code that CastClientImpl treats as success when completing tasks.
     */
    public static final int SUCCESS_CODE = 0;

    static {
        // Reads and constructs these only so that their classes get initialised.
        i_rm9pz_2 clientKey = CastSession.CLIENT_KEY;
        Object obj = i_mrz9p_2.i_rmzp9;
        new i_mrpz9_2("com.google.android.gms.cast.remote_display.ICastRemoteDisplaySessionCallbacks", 0);
    }
}
