package factory;

/**
 * Makes an instance on each call (app.media.DownloadTaskHolder's makes an app.task.ObservableValue).
 * Only what its implementer overrides.
 */
public interface AppInstance {
    Object createInstance();
}
