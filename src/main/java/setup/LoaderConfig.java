package setup;

/**
 * What a loader is made from: app.m3u8.DownloadManager.createLoader reads these fields.
 */
public final class LoaderConfig {
    public Object context;
    public Object url;
    public Object ad;
    public int type;
    public Object options;
}
