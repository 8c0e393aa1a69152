package androidx.databinding;

/**
 * The app's merged code in the databinding package: the frame callback that
 * app.media.loader.ResourceHolder's EmptyCoroutineContext constructor makes (kind 1); only the
 * constructor called.
 */
public final class i_rzm9p {
    public i_rzm9p(Object target, int kind) {
    }
}
