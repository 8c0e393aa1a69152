package app.callback;

/**
 * Told when what it waits for is confirmed.
 */
public interface Callback {
    void onConfirm();
}
