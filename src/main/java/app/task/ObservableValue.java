package app.task;

import android.app.Application;

/**
 * What app.media.DownloadTaskHolder.createInstance makes from the application; only the
 * constructor called.
 */
public final class ObservableValue {
    public ObservableValue(Application application) {
    }
}
