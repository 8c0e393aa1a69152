/*
 * Pending result built with no GoogleApiClient. Its failure results wrap the given Status as a
 * StatusResult in mode 1.
 */
package app.parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class MediaPendingResult extends BasePendingResult {
    public MediaPendingResult() {
        super((GoogleApiClient) null);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new StatusResult(status, 1);
    }
}
