// Stand-in for the disk-cache base class of the com.yc.videosqllite library (not served by the Maven
// registry), which InternalDiskCacheFactory and ExternalDiskCacheFactory extend. They call nothing on it.
package com.yc.videosqllite.disk;

public abstract class FileUtils {
}
