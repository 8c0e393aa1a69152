/*
 * Bundles many unrelated roles onto the three untyped fields, and every method casts them to the
 * types its role needs, so calling a method on an instance filled for another role fails with
 * ClassCastException. The roles are a query-string builder and HTTPS fetcher, a delete-confirm
 * dialog, Glide header probing over a rewindable file descriptor, a pool wrapper, a three-way
 * header mapping, a Room statement update, content getters, a CompositeResult provider, a line
 * reader and a local proxy server bootstrap.
 */
package app.media3;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.internal.i_mp9zr_2;

import app.constants.StringConstants;

import content.SpeedSelectionHost;

import app.m3u8.DownloadManager;

import app.bridge.EventSender;


import app.mapper.ResponseMapper;

import app.net.AppHelper;

import factory.DigestSource;

import parser.DetailViewModel;

import proxy.FileUtils;

import app.callback3.RequestState;
import app.callback3.TaggedDelegate;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.useragent.UserAgentHolder;

import source.SourceProvider;

import androidx.sqlite.db.SupportSQLiteStatement;

import task.CompositeResult;
import task.CopyPathDialog;
import task.EmptyCoroutineContext;
import task.TaskHandler;
import app.task.TaskRunnable;
import task.ValueProvider;

import z.ju.ma.db.AppDatabase_Impl;
import z.ju.ma.model.VideoInfo2;
import app.ui.activity.SearchActivity;
import app.widget.ConfirmDialog;
import app.widget.DialogListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

// Shared holder: the meaning of the three fields depends on the constructor used.
public final class ProxyRequest implements SpeedSelectionHost, TaskHandler, DetailViewModel, DialogListener {
    public Object first;
    public Object second;
    public Object third;

    public ProxyRequest(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Appends urlParams as key=value pairs joined by &, URL-encoding values as UTF-8 but leaving
     * keys as they are; a null value becomes empty, as in k=. Pair order follows HashMap
     * iteration. Example: url a with {q: b c} gives a?q=b+c.
     */
    public static String buildUrl(String url, HashMap<String, String> urlParams) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = urlParams.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            sb.append(next.getKey());
            sb.append("=");
            sb.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> next2 = iterator.next();
            sb.append("&");
            sb.append(next2.getKey());
            sb.append("=");
            sb.append(next2.getValue() != null ? URLEncoder.encode(next2.getValue(), "UTF-8") : "");
        }
        String queryString = sb.toString();
        // An empty map returns url untouched, with no trailing ?.
        if (queryString.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            // Avoids doubling the separator: a?x=1& plus q=v gives a?x=1&q=v, and a?x=1 gives the
            // same.
            return url + ((!url.endsWith("&") ? "&" : "") + queryString);
        }
        else {
            return url + "?" + queryString;
        }
    }

    /**
     * Confirm only dismisses the dialog held in first; no request is sent on this path.
     */
    @Override
    public void onConfirm() {
        ((ConfirmDialog) first).dismiss();
    }

    /**
     * Cancel reaches the SearchActivity through the EventSender in third, sends a delete_video
     * request with the saved token and the id of the video in second, then dismisses the dialog in
     * first.
     */
    @Override
    public void onCancel() {
        SearchActivity searchActivity = (SearchActivity)((EventSender) third).context;
        String id = ((VideoInfo2) second).id;
        searchActivity.viewModel.getClass();
        HashMap hashMap = new HashMap<>();
        hashMap.put("token", UserAgentHolder.token);
        // String concatenation turns a null id into the text null rather than failing.
        hashMap.put("id", id + "");
        TaggedDelegate delegate = TaggedDelegate.getInstance();
        delegate.getClass();
        EventSender sender = TaggedDelegate.newTagged(1);
        HashMap headers = AppHelper.getNetworkInfo();
        RequestState state = (RequestState) sender.state;
        state.headers = headers;
        state.url = StringConstants.defaultString;
        state.text  = "/video/delete_video";
        state.attributes = hashMap;
        state.textCallback = new DownloadManager(22);
        state.errorCallback = new ResponseMapper(24);
        sender.send();
        ((ConfirmDialog) first).dismiss();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Rewinds the descriptor in third to its start before decoding, so repeated calls each see the
     * whole file.
     */
    @Override
    public Bitmap decodeSampled(BitmapFactory.Options options) throws IOException {
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) third).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * Asks each ImageHeaderParser in second, in list order, for the orientation and returns the
     * first answer other than -1, or -1 if none gives one; parsers [A, B] where A gives -1 and B
     * gives 6 return 6.
     */
    @Override
    public int readFrame() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool arrayPool = (ArrayPool) this.first;
        ArrayList parsers = (ArrayList) this.second;
        int i = 0;
        int size = parsers.size();
        while (i < size) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream stream = null;
            int decodeFrame;
            try {
                // Each parser reads a fresh buffered stream over the descriptor, borrowing its
                // buffer from the pool in first.
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                decodeFrame = parser.getOrientation(stream, arrayPool);
            } finally {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
            }
            if (decodeFrame != -1) {
                return decodeFrame;
            }
            i++;
        }
        return -1;
    }

    /**
     * Same probing scheme as readFrame, stopping at the first type other than UNKNOWN.
     */
    @Override
    public ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.third;
        ArrayPool arrayPool = (ArrayPool) this.first;
        ArrayList parsers = (ArrayList) this.second;
        int i = 0;
        int size = parsers.size();
        while (i < size) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            RecyclableBufferedInputStream stream = null;
            ImageType type;
            try {
                stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                type = parser.getType(stream);
            } finally {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Reuses an instance from the pool in third and calls the factory in first only when the pool
     * is empty.
     */
    public Object acquire() {
        Object acquire = ((Pools.Pool) this.third).acquire();
        if (acquire == null) {
            acquire = ((FactoryPools.Factory) this.first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                acquire.getClass().toString();
            }
        }
        if (acquire instanceof DigestSource) {
            ((DigestSource) acquire).getFlags().inUse = false;
        }
        return acquire;
    }

    /**
     * The resetter in second runs before the object goes back to the pool in third; the result is
     * the pool's answer, false when it did not take the object.
     */
    public boolean release(Object obj) {
        if (obj instanceof DigestSource) {
            ((DigestSource) obj).getFlags().inUse = true;
        }
        ((FactoryPools.Resetter) this.second).reset(obj);
        return ((Pools.Pool) this.third).release(obj);
    }

    /**
     * Keeps three maps in step: header to encoded name in first, the reverse in second, header to
     * type in third. Repeating a header overwrites first and third, but its former encoded name
     * stays in second.
     */
    public void putMapping(int type, String header, String encodedResponseHeader) {
        ((HashMap) this.first).put(header, encodedResponseHeader);
        ((HashMap) this.second).put(encodedResponseHeader, header);
        ((HashMap) this.third).put(header, type);
    }

    /**
     * No extra is kept; the getters below read the content Uri from third, the description from
     * second and the source Uri from first.
     */
    @Override
    public Object getExtra() {
        return null;
    }

    @Override
    public Uri getUri() {
        return (Uri) third;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    @Override
    public Uri getSourceUri() {
        return (Uri) first;
    }

    @Override
    public void onCancel2() {
    }

    /**
     * Performs a blocking HTTPS GET of the url in first, with query parameters from second and
     * headers from third, and returns the status code with the whole body decoded as UTF-8.
     */
    public i_mp9zr_2 fetchUrl() throws IOException {
        // Throws when called on the main thread, since the request can block for up to the
        // timeouts below.
        Preconditions.checkNotMainThread();
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        try {
            String url = buildUrl((String) this.first, (HashMap<String,String>) this.second);
            // The cast means a plain http url fails with ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : ((HashMap<String, String>) third).entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection throws from getInputStream for status 400 and above, so such
            // replies reach the caller as IOException instead of a returned result.
            inputStream = httpsURLConnection.getInputStream();
            String body = null;
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    // Reads in chunks of up to 8192 chars and appends only the count actually
                    // read, until read reports -1.
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
            return new i_mp9zr_2(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Runs the prepared statement in third inside a transaction on the database in first, binding
     * value, or SQL NULL when it is null, to placeholder 1.
     */
    public void updateValue(String value) {
        RoomDatabase roomDatabase = (AppDatabase_Impl)this.first;
        roomDatabase.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement)this.third;
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        if (value == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, value);
        }
        // endTransaction commits only if setTransactionSuccessful was reached, so an execute
        // failure rolls back; the outer finally hands the statement back in every case.
        try {
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatement.execute();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
    }

    /**
     * Each call asks all three providers again and wraps their values, in order first, second,
     * third, in a new CompositeResult.
     */
    @Override
    public Object get() {
        Object obj = ((ValueProvider) this.first).get();
        return new CompositeResult((CopyPathDialog) obj, ((SourceProvider) this.second).get(), (EmptyCoroutineContext) ((ValueProvider) this.third).get());
    }

    /**
     * Line reader: lines come from the reader in first, queued lines in second are served before
     * it, and third holds one peeked line.
     */
    public ProxyRequest (ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.second = arrayDeque;
        this.first = bufferedReader;
    }

    /**
     * A line already in third wins, then queued lines as they are, then reader lines trimmed with
     * blank ones skipped; reader lines "  " then " a " leave a in third and return true.
     */
    public boolean hasNextLine() throws IOException {
        if ((String) this.third != null){
            return true;
        }
        ArrayDeque arrayDeque = (ArrayDeque) this.second;
        if (!arrayDeque.isEmpty()) {
            this.third = (String) arrayDeque.poll();
            return true;
        }
        while (true) {
            String str = ((BufferedReader) this.first).readLine();
            // At end of input third ends up null, so a later call reads the reader again instead
            // of reporting a stale line.
            this.third = str;
            if (str == null) {
                return false;
            }
            String trim = str.trim();
            this.third = trim;
            if (!trim.isEmpty()) {
                return true;
            }
        }
    }

    /**
     * Clearing third consumes the peeked line so the next call moves on.
     */
    public String nextLine() throws IOException {
        String str;
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        String str2 = (String) this.third;
        this.third = null;
        str = str2;
        return str;
    }

    public ProxyRequest(boolean loadingIndicator, Object callbacks, Object dialogFragment, Object loadingDialog) {
        this.third = callbacks;
        this.first = dialogFragment;
        this.second = loadingDialog;
    }

    /**
     * kind 4 prepares the three maps used by putMapping, kind 12 starts the local proxy server,
     * and every other kind allocates three outer arrays of length 3 with null rows.
     */
    public ProxyRequest (int kind) {
        switch (kind) {
            case 4:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = new HashMap<>();
                break;
            case 12:
                this.first = Executors.newFixedThreadPool(8);
                try {
                    InetAddress byName = InetAddress.getByName("127.0.0.1");
                    this.second = new ServerSocket(0, 8, byName);
                    int localPort = ((ServerSocket) this.second).getLocalPort();
                    FileUtils.INSTANCE.getClass();
                    FileUtils.port = localPort;
                    // The latch goes to the server thread's TaskRunnable; the constructor blocks
                    // at await until it is counted down, and an interrupt while waiting lands in
                    // the catch below.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    int i = 11;
                    this.third = new Thread(new TaskRunnable(this, false, countDownLatch, i));
                    ((Thread)this.third).setName("LocalProxyServerThread");
                    ((Thread)this.third).start();
                    countDownLatch.await();
                    break;
                } catch (Exception e) {
                    // Cleanup runs only if the socket was created: it closes it, shuts down the
                    // executor and interrupts a live server thread, and the break keeps control
                    // out of the default case.
                    ExecutorService executorService = (ExecutorService)this.first;
                    Thread thread = (Thread)this.third;
                    ServerSocket serverSocket = (ServerSocket)this.second;
                    if (serverSocket != null) {
                        try {
                            serverSocket.close();
                        } catch (Exception e2) {
                            e2.toString();
                        } finally {
                            executorService.shutdown();
                            if (thread != null && thread.isAlive()) {
                                thread.interrupt();
                            }
                        }
                    }
                    e.toString();
                    break;
                }
            default:
                this.first = new String[3][];
                this.second = new int[3][];
                this.third = new int[3][];
                break;
        }
    }

    public ProxyRequest() {
    }
}
