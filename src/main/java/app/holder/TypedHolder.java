package app.holder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.download.executor.DownloadCallback;

import okhttp3.Call;
import okhttp3.Callback;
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

    /**
     * Runs a GET tagged with tag on the client's own threads; the response or the failure goes to
     * callback, and the callback closes the response.
     */
    public void executeRequestAsync(String url, Object tag, Map<String, String> headers, DownloadCallback callback) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onSuccess2(response);
            }
        });
    }

    /** Cancels the queued and running calls tagged with tag. */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
