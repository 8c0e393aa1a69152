package z.ju.ma.model;

/**
 * The media links of a web page (PlayInfo) as the search page holds them.
 */
public class VideoResult extends PlayInfo {
}
