package filetasks;

/**
 * A path whose file or folder TaskRunnable's kind 22 deletes, with everything under it.
 */
public class ExecutorHolder2 {
    public String path;
}
