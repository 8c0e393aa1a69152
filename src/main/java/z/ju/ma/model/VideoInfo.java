package z.ju.ma.model;

import java.util.List;

/**
 * VideoInfo2 under another name.
 */
public class VideoInfo extends VideoInfo2 {

    /**
     * One play source: its name and episodes (VideoInfo2.UrlDTO is the same).
     */
    public static class UrlDTO {
        public String name;
        public List<ArticleModel> list;
    }
}
