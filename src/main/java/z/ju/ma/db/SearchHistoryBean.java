package z.ju.ma.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One searched keyword in jinri.db; searching it again replaces the row with a new time.
 */
@Entity
public class SearchHistoryBean {
    @PrimaryKey
    public String keyword;
    public long time;
}
