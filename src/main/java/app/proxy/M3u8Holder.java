package app.proxy;

/**
 * The local proxy while it runs: downloader is its server (app.media3.ProxyRequest kind 12, started
 * by app.bridge.ListenerRegistry.register). Streams go through the proxy only when both are there
 * (proxy.FileUtils.m3u8Holder).
 */
public final class M3u8Holder {
    public Object downloader;
}
