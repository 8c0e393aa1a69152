/*
 * Single-method interface that returns a cache directory as a File.
 */
package priretor;

import java.io.File;

public interface CacheDirProvider {
    File getCacheDirectory();
}
