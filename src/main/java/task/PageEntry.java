package task;

/**
 * A value handed between the providers of app.media3.MultiHolder / ProxyRequest.
 */
public class PageEntry {
}
