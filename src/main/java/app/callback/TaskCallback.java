package app.callback;

/**
 * Gets the text a background task produced, or its failure.
 */
public interface TaskCallback {
    void onResult(String result);

    void onError(Exception e);
}
