/*
 * A Result for an application connection, giving its status text, metadata, session id and whether
 * it was launched.
 */
package cast.client;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Result;

public interface ApplicationConnectionResult extends Result {
    String getApplicationStatus();

    ApplicationMetadata getApplicationMetadata();

    String getSessionId();

    boolean getWasLaunched();
}
