/*
 * Single-method callback that receives a response as an untyped Object.
 */
package app.callback3;

public interface ValueCallback {
    void onValue(Object response);
}
