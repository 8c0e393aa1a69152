package segment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One segment the player fetches ahead (player.download.SegmentTask kind 16): where from, where to,
 * with which headers; running is cleared when the fetch ends. contentLength is -1 until known.
 */
public class SegmentDownload {
    public int index;
    public String url;
    public File file;
    public Map<String, String> headers;
    public final AtomicBoolean running = new AtomicBoolean(true);
    public long contentLength = -1L;
}
