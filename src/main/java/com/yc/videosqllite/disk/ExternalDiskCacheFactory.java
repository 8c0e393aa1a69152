/*
 * FileUtils subclass that adds only a constructor; all behavior is inherited.
 */
package com.yc.videosqllite.disk;

import android.content.Context;


public final class ExternalDiskCacheFactory extends FileUtils {

    public ExternalDiskCacheFactory(Context context) {
        // 传入的 context 未使用
    }
}
