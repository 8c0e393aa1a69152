package cast.client;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.i_rpzm9_2;

/**
 * Outcome of an application connection: its status, metadata, session id and launch flag.
 */
public interface ApplicationConnectionResult extends i_rpzm9_2 {
    String getApplicationStatus();

    ApplicationMetadata getApplicationMetadata();

    String getSessionId();

    boolean getWasLaunched();
}
