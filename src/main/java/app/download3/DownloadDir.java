package app.download3;

/**
 * The folder the splash images are kept in, as DownloadHolder.getInstance() holds it in second.
 */
public final class DownloadDir {
    public String path;
}
