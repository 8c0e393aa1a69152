package app.media.loader;

import java.util.Map;

import app.holder.TypedHolder;
import elevation.shape.CacheFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One upstream request of the local playback proxy (ResourceHolder.fetchResponse): execute() runs it
 * on the caller's thread with the player's headers and keeps the response; its reader closes it.
 * Without a client of its own it uses the downloader's shared client; with a factory, the call's
 * events go to an EventTimingListener.
 */
public final class ResourceFetcher {
    public final String url;
    public final Map<String, String> headers;
    public final boolean headOnly;
    public final CacheFactory factory;
    public final OkHttpClient client;
    public Response response;

    @SuppressWarnings("unchecked")
    public ResourceFetcher(String url, Map headers, boolean headOnly, CacheFactory factory, OkHttpClient client) {
        this.url = url;
        this.headers = headers;
        this.headOnly = headOnly;
        this.factory = factory;
        this.client = client;
    }

    public void execute() throws Exception {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        if (headOnly) {
            builder.head();
        }
        OkHttpClient base = client != null ? client : TypedHolder.getInstance().client;
        if (factory != null) {
            base = base.newBuilder().eventListener(new EventTimingListener(url, factory)).build();
        }
        response = base.newCall(builder.build()).execute();
    }
}
