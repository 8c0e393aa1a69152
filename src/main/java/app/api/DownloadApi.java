/*
 * Runs asynchronous GET requests for the downloaders through one lazily created OkHttpClient with
 * a 30-second connect timeout and a 60-second read timeout, handing each result to a
 * DownloadCallback.
 */
package app.api;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.download.executor.DownloadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloaders' asynchronous GET: one shared client; the callback gets the response (which it
 * closes) or the failure on an OkHttp thread. Requests carry the tag, so they can be told apart.
 */
public final class DownloadApi {
    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile DownloadApi instance;

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static DownloadApi getInstance() {
        if (instance == null) {
            synchronized (DownloadApi.class) {
                // The second null check stops two threads that both passed the first check from
                // creating two clients.
                if (instance == null) {
                    instance = new DownloadApi();
                }
            }
        }
        return instance;
    }

    public void download(String url, Object tag, Map<String, String> headers, DownloadCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Entries with a null key or value are skipped; header() replaces an earlier value
                // under the same name.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP response reaches onSuccess2, including non-2xx status codes; only
                // transport failures go to onFailure.
                callback.onSuccess2(response);
            }
        });
    }
}
