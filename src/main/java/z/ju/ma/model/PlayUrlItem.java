package z.ju.ma.model;

/**
 * One episode of a play source as the server sends it.
 */
public class PlayUrlItem {

    public String url;
    public int sort;
    public String sort_desc;
    public String source_alias;
    public String source;
}
