package priretor;

import com.google.android.gms.internal.ads.im_r9pz;

import app.key.CacheKey;

import app.resource.SizedValue;
import app.resource.CacheHost;

/**
 * Entries are sized by their value, and evicted values are handed back to the host.
 */
public final class SizedCacheEntry extends im_r9pz {
    public CacheHost host;

    // Called when an entry is evicted; hands the value back to the host's cache
    @Override
    public final void i_rmp9z(Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) obj;
        SizedValue sizeValue = (SizedValue) obj2;

        // Nothing is handed back when there is no host or the value is null.
        if (this.host != null && sizeValue != null) {
            this.host.cache.store(sizeValue, true);
        }
    }

    // Size of an entry; a missing value counts as 1
    @Override
    public final int i_rmpz9(Object obj) {
        SizedValue cacheValue = (SizedValue) obj;

        if (cacheValue == null) {
            return 1;
        }
        return cacheValue.getSize();
    }

    public SizedCacheEntry(long maxSize) {
        super(maxSize);
    }
}
