package priretor;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

/**
 * Entries are sized by their value, and evicted values are handed back to the host.
 */
public final class SizedCacheEntry extends LruCache<Key, Resource<?>> {
    public MemoryCache.ResourceRemovedListener host;

    // Called when an entry is evicted; hands the value back to the host's cache
    @Override
    public final void onItemEvicted(Key obj, Resource<?> obj2) {
        Key cacheKey = obj;
        Resource<?> sizeValue = obj2;

        // Nothing is handed back when there is no host or the value is null.
        if (this.host != null && sizeValue != null) {
            this.host.onResourceRemoved(sizeValue);
        }
    }

    // Size of an entry; a missing value counts as 1
    @Override
    public final int getSize(Resource<?> obj) {
        Resource<?> cacheValue = obj;

        if (cacheValue == null) {
            return 1;
        }
        return cacheValue.getSize();
    }

    public SizedCacheEntry(long maxSize) {
        super(maxSize);
    }
}
