package priretor;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * Stores entries under a Key and maps a key to its file.
 */
public interface DiskCache {
    void put(Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer listener);

    File getFile(Key key);
}
