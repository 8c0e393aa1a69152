package z.ju.ma.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Playback position of one downloaded file in jinri.db (the table OfflineHistoryMigration adds).
 */
@Entity
public class OfflineHistoryBean {
    @PrimaryKey
    public String id;
    public String name;
    public long curProgress;
    @ColumnInfo(name = "last_view_time")
    public long lastViewTime;
    public String filepath;
}
