package loading;

/**
 * What TaskRunnable's kind 1 releases.
 */
public interface Loader {
    void release();
}
