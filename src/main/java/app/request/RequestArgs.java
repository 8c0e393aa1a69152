package app.request;

import java.util.HashMap;

import cache.CacheConfig;

/**
 * One request of the video proxy cache for a url: the url (key), the extra arguments the player
 * passes and the cache settings.
 */
public final class RequestArgs {
    public String key;
    public HashMap arguments;
    public CacheConfig config;
}
