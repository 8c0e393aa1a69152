package priretor;

import app.key.CacheKey;

import app.media3.CacheListener;

import java.io.File;

/**
 * Stores entries under a CacheKey and maps a key to its file.
 */
public interface DiskCache {
    void put(CacheKey key, CacheListener listener);

    File getFile(CacheKey key);
}
