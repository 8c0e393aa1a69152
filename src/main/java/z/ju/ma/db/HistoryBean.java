package z.ju.ma.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One watched title in jinri.db: where playback stopped (episode, source, position) and when.
 */
@Entity
public class HistoryBean {
    @PrimaryKey
    public String id;
    public String title;
    public String pic;
    public int year;
    public String area;
    public String class_a;
    public float progress;
    public long currentPosition;
    public int episodeIndex;
    public int sourceIndex;
    public long timestamp;
}
