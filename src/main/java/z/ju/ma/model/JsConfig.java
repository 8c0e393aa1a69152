package z.ju.ma.model;

/**
 * A script rule for a web page host: js runs in the page, curl_callback handles request replies;
 * network marks a rule that is always fetched fresh, createTime when it was stored.
 */
public class JsConfig {

    public String host;
    public String js;
    public String curl_callback;
    public boolean network;
    public long createTime;
}
