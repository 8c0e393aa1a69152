/*
 * Single-method hook with no arguments or result, used as InterstitialLoader's listener type.
 */
package app.callback2;

public interface Callback {
    void onComplete();
}
