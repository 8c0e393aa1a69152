package z.ju.ma.model;

import android.view.View;

import java.util.List;

/**
 * A video as the server sends it (detail, list and search items). nativeItemType and
 * maxNativeAdView are set by the app: 0 a video row, 1 a header row, other types an ad row
 * carrying its ad view.
 */
public class VideoInfo2 {

    public String id;
    public String name;
    public String pic;
    public String tab;
    public int tab_position;
    public String group_title;
    public int group_position;
    public String tag;
    public String class_a;
    public String class_b;
    public int year;
    public String score;
    public int rate_count;
    public String actor;
    public String director;
    public String area;
    public String latest;
    public String update_time;
    public String pub_date;
    public String content;
    public String create_time;
    public String play_type;
    public String note;
    public boolean review;
    /** The play count. */
    public int play;
    /** The play sources, each with its episodes. */
    public List<UrlDTO> url;

    public int nativeItemType;
    public View maxNativeAdView;

    /**
     * One play source: its name and episodes.
     */
    public static class UrlDTO extends VideoInfo.UrlDTO {
    }
}
