package z.ju.ma.model;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The media links found on a web page: title, cover, duration, the page address (sourceUrl) and
 * the links.
 */
public class PlayInfo {

    public String title;
    public String cover;
    public String duration;
    public String sourceUrl;
    public List<Album> links;

    /**
     * Orders the links by the resolution in their quality, highest first ("1080P" before "720P");
     * links whose quality names none keep their order after those.
     */
    public void sortQuality() {
        if (links != null) {
            links.sort((first, second) -> Integer.compare(resolution(second), resolution(first)));
        }
    }

    private static final Pattern RESOLUTION = Pattern.compile("(\\d{1,5})[pP]");

    private static int resolution(Album album) {
        if (album == null || album.quality == null) {
            return 0;
        }
        Matcher matcher = RESOLUTION.matcher(album.quality);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /**
     * One media link: its address, quality ("m3u8", "MP4") and the request headers it needs.
     */
    public static class Album {
        public String url;
        public String quality;
        public HashMap<String, String> header;
    }
}
