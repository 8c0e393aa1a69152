package app.callback;

/**
 * The decoder of the app's hidden strings (StringConstants' base addresses). Its code is missing, and a missing
 * decoder hands its input back: a hidden value stays as it is written.
 */
public final class AppInstance {
    public static String decrypt(String value) {
        return value;
    }
}
