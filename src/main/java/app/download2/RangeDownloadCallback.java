/*
 * Handles the HTTP outcome of one byte-range request and reports it to the owning
 * BaseDownloadTask, which is held as an untyped owner. An exception goes to onRangeError with
 * status -1. A non-2xx response goes to onRangeError with its status code, except 416, which goes
 * to onRangeNotSatisfiable with no range details. A 2xx response is passed to downloadRange
 * together with the range, index and length. The exception is when the task's rangeRequested flag
 * is set and the status is not 206. In that case the task is cut down to one segment and restarted
 * from index 0, and a shared flag makes sure only the first such callback does this.
 */
package app.download2;

import okhttp3.Response;

import app.media2.RequestCallback;
import app.download.executor.DownloadCallback;

import java.io.File;
import java.net.HttpURLConnection;

public final class RangeDownloadCallback implements RequestCallback, DownloadCallback {
    /**
     * Inclusive or exclusive use of start and end is up to BaseDownloadTask; this class only
     * passes the pair back unchanged with index.
     */
    public final long end;
    public final int index;
    public final long length;
    /**
     * Must be a BaseDownloadTask at run time, because every path casts it and a different type
     * throws ClassCastException.
     */
    public final Object owner;
    /**
     * Selects a switch branch in both handlers. The two branches lead to the same calls, so any
     * value behaves like 0.
     */
    public final int kind;
    public final long start;

    public RangeDownloadCallback(Object owner, long start, long end, int index, long length, int kind) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.index = index;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // The trace is only printed here; the error still reaches the task below.
        e.printStackTrace();
        // -1 stands in the status slot where onSuccess2 passes the real HTTP code, so the task can
        // tell a thrown exception from a server reply.
        switch (kind) {
            case 0: {
                long rangeEnd = end;
                int i = index;
                ((BaseDownloadTask) owner).onRangeError(start, rangeEnd, i, e, 0, -1);
                break;
            }
            default: {
                long rangeEnd = end;
                int i = index;
                ((BaseDownloadTask) owner).onRangeError(start, rangeEnd, i, e, 0, -1);
                break;
            }
        }
    }
    @Override
    public void onSuccess(Response response) {
        // Both callback interfaces route through onSuccess2, so the response is handled in one
        // place.
        onSuccess2(response);
    }

    @Override
    public void onSuccess2(Response response) {
        // Read once and used three times: for the 416 test, for the error report and for the 206
        // test.
        int code = response.code();
        switch (kind) {
            case 0: {
                // isSuccessful covers 200 to 299. Any other status ends handling here, and
                // downloadRange never sees the response.
                if (!response.isSuccessful()) {
                    if (code == 416) {
                        BaseDownloadTask callback = ((BaseDownloadTask) this.owner);
                        callback.onRangeNotSatisfiable(new Exception("code=416"));
                    } else {
                        BaseDownloadTask callback = ((BaseDownloadTask) this.owner);
                        callback.onRangeError(
                                start, end, index, new Exception(android.support.v4.media.i_rmzp9_2.i_rzpm9(code, "downloadByRange server error:")), 0, code);
                    }
                    break;
                }

                BaseDownloadTask callback = ((BaseDownloadTask) this.owner);
                // Without a range request, any 2xx is accepted. With one, a 2xx other than 206
                // (for example 200) means the body is not the requested slice.
                if (callback.rangeRequested) {
                    if (code != HttpURLConnection.HTTP_PARTIAL) {
                        // The check and the clear run under the flag's monitor, so the first
                        // callback to see true restarts the task. Later callbacks with non-206
                        // replies see false and just drop their response.
                        synchronized (callback.rangeFallbackPending) {
                            if (((BaseDownloadTask) this.owner).rangeFallbackPending.get()) {
                                ((BaseDownloadTask) this.owner).rangeFallbackPending.set(false);
                                BaseDownloadTask callback1 = ((BaseDownloadTask) this.owner);
                                // Resizing both arrays to one entry keeps them in step with
                                // segmentCount before the single restart from index 0.
                                callback1.segmentCount = 1;
                                callback1.segmentProgress = new long[1];
                                callback1.segmentFiles = new File[1];
                                callback1.downloadSegment(0, 0L, 0L);
                            }
                        }
                        // This response is not passed to downloadRange in either case, whether or
                        // not this callback did the restart.
                        break;
                    }
                }
                // 实际开始下载的位置、本次下载任务的endIndex、当前http请求的index
                callback.downloadRange(start, end, index, length, response, 0);
                break;
            }
            default: {
                if (!response.isSuccessful()) {
                    if (code == 416) {
                        ((BaseDownloadTask) this.owner).onRangeNotSatisfiable(new Exception("code=416"));
                    } else {
                        BaseDownloadTask callback = ((BaseDownloadTask) this.owner);
                        callback.onRangeError(
                                start, end, index, new Exception(android.support.v4.media.i_rmzp9_2.i_rzpm9(code, "downloadByRange server error:")), 0, code);
                    }
                    break;
                }

                BaseDownloadTask callback = ((BaseDownloadTask) this.owner);
                // The same logic as case 0, with the nested checks merged into one condition.
                if (callback.rangeRequested && code != HttpURLConnection.HTTP_PARTIAL) {
                    synchronized (callback.rangeFallbackPending) {
                        if (((BaseDownloadTask) this.owner).rangeFallbackPending.get()) {
                            ((BaseDownloadTask) this.owner).rangeFallbackPending.set(false);
                            BaseDownloadTask callback1 = ((BaseDownloadTask) this.owner);
                            callback1.segmentCount = 1;
                            callback1.segmentProgress = new long[1];
                            callback1.segmentFiles = new File[1];
                            callback1.downloadSegment(0, 0L, 0L);
                        }
                    }
                } else {
                    // Reached for every 2xx when rangeRequested is false, or for a 206 when it is
                    // true.
                    callback.downloadRange(start, end, index, length, response, 0);

                }
                break;
            }
        }
    }
}
