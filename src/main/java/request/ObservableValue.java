package request;

/**
 * The value a request is made from; DEFAULT is the one the default request
 * (app.callback.M3u8Downloader.createDefaultRequest) is made from.
 */
public final class ObservableValue {
    public static final ObservableValue DEFAULT = new ObservableValue();
}
