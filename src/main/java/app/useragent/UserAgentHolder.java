package app.useragent;

/**
 * The editor token that the token requests send, and the user agent the search suggestions send.
 */
public final class UserAgentHolder {
    public static String token;
    public static String userAgent;

    private UserAgentHolder() {
    }
}
