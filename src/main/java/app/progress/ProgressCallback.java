package app.progress;

/**
 * ProgressCallback - A simple callback interface to handle progress updates.
 */
public interface ProgressCallback {

    /**
     * Called to report progress during a task.
     *
     * @param progress the current progress value
     */
    void onProgress(float progress);

}
