package app.settings;

/**
 * Writes a settings group text in the background (app.download.tasks.TaskRunnable kind 3).
 */
public interface SettingsWriter {
    void writeGroups(String groups, boolean internal);
}
