package workers;

import java.io.File;

/**
 * A file to delete and the holder it is deleted for: TaskRunnable's kind 21 hands both to
 * FileUtils.deleteRecursively.
 */
public class Callback {
    public Object root;
    public File file;
}
