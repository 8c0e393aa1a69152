package imageloader;

/**
 * Settings of the image downloader (DownloadHolder.getInstance().second): the folder images are saved in.
 */
public final class ImageDownloadConfig {
    public String path;
}
