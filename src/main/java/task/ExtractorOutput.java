package task;

/**
 * A provider that builds its value from other providers (app.media3.MultiHolder).
 */
public interface ExtractorOutput {
    Object get();
}
