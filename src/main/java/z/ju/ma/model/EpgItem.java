package z.ju.ma.model;

/**
 * A promoted item: title, description, picture, the address it opens and its button text.
 */
public class EpgItem {

    public String title;
    public String desc;
    public String pic;
    public String url;
    public String btn;
}
