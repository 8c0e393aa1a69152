package z.ju.ma.model;

import com.lanlato.downloader.model.VideoTaskItem;

import java.util.ArrayList;

/**
 * A row of the download list: a section title (isTitle), the running download (isDownloading,
 * item), or a finished video group (id, icon, title, group of its tasks, count, total size, time).
 */
public class HistoryRecord {

    public boolean isTitle;
    public String title;
    public boolean isDownloading;
    public VideoTaskItem item;
    public String id;
    public String icon;
    public long time;
    public ArrayList<VideoTaskItem> group;
    public int count;
    public long size;

    public long getTime() {
        return time;
    }
}
