/*
 * Single-method callback that receives a response as a String.
 */
package app.callback3;

public interface StringCallback {
    void onText(String response);
}
