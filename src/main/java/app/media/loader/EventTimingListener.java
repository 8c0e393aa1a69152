/*
 * Receives OkHttp call lifecycle callbacks covering the call, DNS, connect, TLS, connection,
 * request and response phases. In each one it first lets the base EventListener run, then reads
 * the monotonic nanosecond clock and touches the shared CacheFactory. OkHttp drives the order:
 * callStart comes first, then DNS and connect events, then request and response events, and
 * callEnd or callFailed closes the call. callStart is the one callback that branches: it touches
 * the factory only when the request carries a non-empty Range header.
 */
package app.media.loader;

import android.text.TextUtils;

import elevation.shape.CacheFactory;

import okhttp3.Call;
import okhttp3.Connection;

import okhttp3.Response;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public final class EventTimingListener extends EventListener {
    /**
     * Shared by every callback and must be non-null, because each callback calls getClass on it,
     * which throws NullPointerException on null; callStart does so only for range requests.
     */
    public final CacheFactory listener;

    public EventTimingListener(String str, CacheFactory cacheFactory) {
        this.listener = cacheFactory;
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        // Reports a failed connection attempt together with its cause; OkHttp may still try
        // another route afterwards, so this is not the end of the call.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void callStart(Call call) {
        super.callStart(call);
        // TextUtils.isEmpty is true both for a missing header (null) and for an empty value, so a
        // request with Range: bytes=0-1023 takes this branch while an ordinary full fetch does
        // not.
        if (!TextUtils.isEmpty(call.request().header("Range"))) {
            listener.getClass();
        }
        System.nanoTime();
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        // Ends a failed call; OkHttp reports either this or callEnd for a call, not both.
        super.callFailed(call, iOException);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void callEnd(Call call) {
        super.callEnd(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void dnsStart(Call call, String str) {
        super.dnsStart(call, str);
        System.nanoTime();
        listener.getClass();
    }

    @Override
    public final void dnsEnd(Call call, String str, List<InetAddress> list) {
        super.dnsEnd(call, str, list);
        System.nanoTime();
        listener.getClass();
    }
}
