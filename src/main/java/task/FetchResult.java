package task;

/**
 * Checks a provided value before it is used.
 */
public final class FetchResult {
    private FetchResult() {
    }

    public static void apply(TaskSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
