package app.provider;

/**
 * What app.media.loader.ResourceHolder.get takes from its first provider for the
 * app.media3.CacheListener it builds; nothing of it is read.
 */
public final class CacheConfig {
}
