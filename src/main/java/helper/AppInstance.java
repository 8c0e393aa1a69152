package helper;

import android.os.Bundle;

/**
 * Told of an instance state (app.m3u8.DownloadManager's is empty). Only what its implementer
 * overrides.
 */
public interface AppInstance {
    void onInstanceState(Bundle bundle);
}
