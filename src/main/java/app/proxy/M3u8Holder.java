package app.proxy;

/**
 * The local proxy's m3u8 side while it runs: its downloader. Streams go through the proxy only when
 * both are there (proxy.FileUtils.m3u8Holder).
 */
public final class M3u8Holder {
    public Object downloader;
}
