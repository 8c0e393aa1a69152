/*
 * A value key made of a sequence number and an active flag. equals and hashCode both use these two
 * fields, plus constants that are the same for every instance. For example, StateKey(3, true)
 * equals another StateKey(3, true) but not StateKey(3, false).
 */
package cast.client;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class StateKey {
    public final boolean active;
    public final long sequenceNumber;

    public StateKey(long sequenceNumber, boolean active) {
        this.sequenceNumber = sequenceNumber;
        this.active = active;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateKey)) {
            return false;
        }
        StateKey streamKey = (StateKey) obj;
        return this.sequenceNumber == streamKey.sequenceNumber && this.active == streamKey.active && Objects.equal(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.sequenceNumber), Integer.valueOf(0), Boolean.valueOf(this.active), null});
    }
}
