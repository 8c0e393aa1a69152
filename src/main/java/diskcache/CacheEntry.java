/*
 * Holds per-key disk cache state: for each of the cache's valueCount values, a length, a finished
 * file and a .tmp file in the cache directory, plus a readable flag, the current editor and the
 * owning cache.
 */
package diskcache;

import com.bumptech.glide.i_rzp9m_2;

import java.io.File;

public final class CacheEntry {

    public final String key;

    public final long[] lengths;

    public boolean readable;

    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public i_rzp9m_2 currentEditor;

    public final DiskCache cache;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;

        lengths = new long[cache.valueCount];
        cleanFiles = new File[cache.valueCount];
        dirtyFiles = new File[cache.valueCount];

        // Clean files are named "key.i", dirty files "key.i.tmp".
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // Resetting to this length for each index stops names piling up: key abc gives abc.1 and
        // abc.1.tmp, then the builder goes back to abc. for index 2.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public final String joinLengths() {
        StringBuilder result = new StringBuilder();
        // Each length gets a leading space, so lengths {12, 0} give " 12 0".
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
