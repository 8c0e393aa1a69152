package app.utils;

/**
 * The utilities singleton that the splash touches so that it is made before anything uses it.
 */
public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }
}
