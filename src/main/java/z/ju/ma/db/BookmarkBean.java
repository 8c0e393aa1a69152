package z.ju.ma.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One favourite title in jinri.db; time is when it was added.
 */
@Entity
public class BookmarkBean {
    @PrimaryKey
    public String id;
    public String thumb;
    public String title;
    public String classa;
    public int year;
    public long time;
    public String area;
}
