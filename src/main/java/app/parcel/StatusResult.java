/*
 * Result that pairs a Status with a mode number. In every mode, getStatus returns the same stored
 * Status, so the mode never changes what callers receive.
 */
package app.parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusResult implements Result {
    /**
     * Modes used in this package are 2, for base requests, and 1, for MediaPendingResult.
     */
    public final int mode;
    public final Status status;

    public StatusResult(Status status, int i) {
        this.mode = i;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        switch (this.mode) {
            case 0:
                return this.status;
            case 1:
                return this.status;
            default:
                return this.status;
        }
    }
}
