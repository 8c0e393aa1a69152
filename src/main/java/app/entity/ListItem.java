/*
 * Plain mutable data holder for a list entry; every field is public and starts at its Java
 * default.
 */
package app.entity;

public final class ListItem {
    public String name;
    public String url;
    public int position;
    public String title;
    public long id;

    public boolean selected;

    public String text;
    public String tag;
    public String subtitle;
    public String prefix;
    public String suffix;
}
