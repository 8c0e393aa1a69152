package app.media.loader;

import android.text.TextUtils;

import androidx.appcompat.widget.i_mrp9z_2;

import elevation.shape.CacheFactory;

import app.call.Connection;
import app.call.HttpCall;

import app.http.ApiResponse;
import app.http.CallEventListener;
import app.http.HeaderList;
import app.http.Protocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Every override runs the base listener first. It then reads System.nanoTime() and touches the
 * factory, and both results are discarded.
 */
public final class EventTimingListener extends CallEventListener {
    public final CacheFactory listener;

    /**
     * str is not stored. A null factory is accepted here but throws NullPointerException on the
     * first event, from listener.getClass().
     */
    public EventTimingListener(String str, CacheFactory cacheFactory) {
        this.listener = cacheFactory;
    }

    @Override
    public final void connectStart(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectFailed(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        super.connectFailed(call, inetSocketAddress, proxy, iOException);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectEnd(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void callStart(HttpCall call) {
        super.callStart(call);
        // The factory is touched only when the request has a non-empty Range header. A missing
        // header counts as empty.
        if (!TextUtils.isEmpty(((HeaderList) call.request.headers).get("Range"))) {
            listener.getClass();
        }
        System.nanoTime();
    }

    @Override
    public final void callFailed(HttpCall call, IOException iOException) {
        super.callFailed(call, iOException);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void callEnd(HttpCall call) {
        super.callEnd(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseHeadersEnd(HttpCall call, ApiResponse response) {
        super.responseHeadersEnd(call, response);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestHeadersStart(HttpCall call) {
        super.requestHeadersStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestBodyStart(HttpCall call) {
        super.requestBodyStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void secureConnectEnd(HttpCall call, i_mrp9z_2 handshake) {
        super.secureConnectEnd(call, handshake);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseHeadersStart(HttpCall call) {
        super.responseHeadersStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestBodyEnd(HttpCall call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseBodyEnd(HttpCall call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void secureConnectStart(HttpCall call) {
        super.secureConnectStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectionAcquired(HttpCall call, Connection connection) {
        super.connectionAcquired(call, connection);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectionReleased(HttpCall call, Connection connection) {
        super.connectionReleased(call, connection);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void dnsStart(HttpCall call, String str) {
        super.dnsStart(call, str);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void dnsEnd(HttpCall call, String str, List list) {
        super.dnsEnd(call, str, list);
        System.nanoTime();
        listener.getClass();
    }
}
