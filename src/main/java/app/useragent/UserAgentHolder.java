package app.useragent;

/**
 * The editor token that the token requests send.
 */
public final class UserAgentHolder {
    public static String token;

    private UserAgentHolder() {
    }
}
