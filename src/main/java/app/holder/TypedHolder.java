package app.holder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import java.util.HashMap;

import app.bridge.EventSender;
import app.callback3.RequestState;
import app.callback3.TaggedDelegate;
import app.constants.StringConstants;
import app.m3u8.DownloadManager;
import app.mapper.ResponseMapper;
import app.net.AppHelper;
import app.useragent.UserAgentHolder;
import app.widget.OnConfirmListener;
import z.ju.ma.model.VideoInfo2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The downloader's synchronous HTTP helper: one shared client; a request runs on the caller's
 * thread and the caller closes the response. Kind 26 (made with a list's host and a title): the
 * confirm of a long press on a recommend card, which deletes the title on the server with the
 * editor token, as the search list's delete does.
 */
public final class TypedHolder<T> implements OnConfirmListener {
    private static volatile TypedHolder instance;

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public Object host;
    public Object value;
    public int kind;
    // A static call's parameter (com.bumptech.glide.i_rmpz9_2.i_r9zpm): its class and its value.
    public Object type;
    public Object extra;

    public TypedHolder() {
    }

    /**
     * The boolean argument is not used.
     */
    public TypedHolder(Object host, boolean ignored, Object value, int kind) {
        this.host = host;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserAgentHolder.token);
        params.put("id", ((VideoInfo2) value).id + "");
        EventSender sender = TaggedDelegate.newTagged(1);
        RequestState state = sender.state;
        state.headers = AppHelper.getNetworkInfo();
        state.url = StringConstants.defaultString;
        state.text = "/video/delete_video";
        state.attributes = params;
        state.textCallback = new DownloadManager(22);
        state.errorCallback = new ResponseMapper(24);
        sender.send();
    }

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
     * Fetches url into file through a ".tmp" file beside it, renamed to file once complete; on any
     * failure the ".tmp" file is removed and the exception thrown. keepGoing is asked before each
     * buffer is written: false stops the fetch. Returns the file's length.
     */
    public long saveTo(String url, String method, Map<String, String> headers, File file, BooleanSupplier keepGoing) throws Exception {
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = executeRequest(url, method, headers)) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new Exception("segment " + url + " answered " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!keepGoing.getAsBoolean()) {
                        throw new Exception("stopped");
                    }
                    out.write(buffer, 0, read);
                }
            }
            if (!tmp.renameTo(file)) {
                throw new Exception("rename " + tmp);
            }
        } catch (Exception e) {
            tmp.delete();
            throw e;
        }
        return file.length();
    }
}
