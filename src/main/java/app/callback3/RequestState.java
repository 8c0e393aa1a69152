/*
 * Public mutable fields bundling a URL, retry count, header and attribute maps, text, type, label,
 * and text, value and error callbacks.
 */
package app.callback3;

import java.util.Map;

public final class RequestState {
    public String url;
    public int retryCount;
    public Map headers;
    public String text;
    public Map attributes;
    public StringCallback textCallback;
    public ValueCallback valueCallback;
    public ErrorCallback errorCallback;

    public Class type;
    public String label;
}
