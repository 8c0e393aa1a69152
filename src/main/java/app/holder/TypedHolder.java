package app.holder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The downloader's synchronous HTTP helper: one shared client; a request runs on the caller's
 * thread and the caller closes the response.
 */
public final class TypedHolder {
    private static volatile TypedHolder instance;

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static TypedHolder getInstance() {
        if (instance == null) {
            synchronized (TypedHolder.class) {
                if (instance == null) {
                    instance = new TypedHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Runs a GET, or a POST with an empty body when method is "post", with the given headers.
     */
    public Response executeRequest(String url, String method, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if ("post".equalsIgnoreCase(method)) {
            builder.post(RequestBody.create(new byte[0], null));
        }
        return client.newCall(builder.build()).execute();
    }
}
