/*
 * Holds the device, listener, extras Bundle and a random session id for each instance. equals
 * compares the device, the extras by content, and the session id, and hashCode uses the same
 * fields.
 */
package cast.client;

import android.os.Bundle;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

/**
 * Connection parameters taken from a Cast.CastOptions.Builder, each with a fresh random session id.
 */
public final class CastSessionInfo implements Api.ApiOptions.HasOptions {
    public final Bundle extras;
    public final CastDevice device;
    public final String sessionId;
    public final Cast.Listener options;

    public CastSessionInfo(Cast.CastOptions.Builder builder) {
        this.device = (CastDevice) builder.zzal;
        this.options = (Cast.Listener) builder.zzam;
        this.extras = (Bundle) builder.extras;
        // A new UUID is made on every construction, so two instances built from the same builder
        // still compare unequal.
        this.sessionId = UUID.randomUUID().toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CastSessionInfo)) {
            return false;
        }
        CastSessionInfo castSessionInfo = (CastSessionInfo) obj;
        CastDevice castDevice = castSessionInfo.device;
        if (!Objects.equal(this.device, castDevice)) {
            return false;
        }
        Bundle bundle = this.extras;
        Bundle bundle2 = castSessionInfo.extras;

        boolean extrasEqual;
        // When both bundles exist they are equal only if they have the same size, this key set
        // contains all of the other's keys, and every value matches. For example, {a:1} and {b:1}
        // have the same size but fail the key check.
        if (bundle != null && bundle2 != null) {
            boolean setsEqual;
            if (bundle.size() != bundle2.size()) {
                extrasEqual = false;
            } else {
                Set<String> keySet = bundle.keySet();
                // With the sizes equal, containing all of the other's keys means the two key sets
                // are identical, so iterating one side is enough.
                if (!keySet.containsAll(bundle2.keySet())) {
                    extrasEqual = false;
                } else {
                    Iterator iterator = keySet.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            setsEqual = true;
                            break;
                        }
                        String next = (String) iterator.next();
                        if (!Objects.equal(bundle.get(next), bundle2.get(next))) {
                            setsEqual = false;
                            break;
                        }
                    }
                    extrasEqual = setsEqual;
                }
            }
        } else {
            // If either bundle is null, the extras match only when both are null.
            extrasEqual = bundle == bundle2;
        }
        return extrasEqual && Objects.equal(this.sessionId, castSessionInfo.sessionId);
    }

    public final int hashCode() {
        // The fixed 0 in the array has no counterpart in equals; since it is the same for every
        // instance, it does not break the contract that equal objects share a hash.
        return Arrays.hashCode(new Object[]{this.device, this.extras, 0, this.sessionId});
    }
}
