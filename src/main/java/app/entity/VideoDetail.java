/*
 * Plain data holder for one video's listing fields, such as score, year and rating count, along
 * with favorite, progress and selection state.
 */
package app.entity;

public final class VideoDetail {

    public String id;
    public int type;
    public String title;
    public String tab;
    public float score;
    public int year;
    public int duration;
    public String pic;
    public String latest;
    public long rateCount;
    public boolean favorite;
    public long timestamp;
    public float progress;
    public boolean isSelect;
}
