package encoding;

/**
 * The encoding settings app.media3.MultiHolder hands to each EncodeContext.
 */
public class EncodeConfig {
}
