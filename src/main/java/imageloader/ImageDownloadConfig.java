package imageloader;

/**
 * Settings of the image downloader: the folder images are saved in.
 */
public final class ImageDownloadConfig {
    public String path;
}
