package z.ju.ma.model;

import java.util.HashMap;
import java.util.List;

/**
 * The media links found on a web page: title, the page address (sourceUrl) and the links.
 */
public class PlayInfo {

    public String title;
    public String sourceUrl;
    public List<Album> links;

    /**
     * One media link: its address, quality ("m3u8", "MP4") and the request headers it needs.
     */
    public static class Album {
        public String url;
        public String quality;
        public HashMap<String, String> header;
    }
}
