package app.callback3;

/**
 * Callback interface for handling errors.
 */
public interface ErrorCallback {
    /**
     * Reports a failure with a numeric code and the exception behind it.
     */
    void onError(int code, Exception e);
}
