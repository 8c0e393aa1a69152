package cache;

/**
 * Held by the type 9 app.media3.MultiHolder.
 */
public class CacheHost {
}
