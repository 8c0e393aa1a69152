/*
 * Room migration that creates the OfflineHistoryBean table, built as one CREATE TABLE statement
 * and run on the database being upgraded.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class OfflineHistoryMigration extends Migration {

    public OfflineHistoryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS lets the step run on a database that already has the table. id is a
        // non-null TEXT primary key, and only name and filepath may be null.
        sb.append("CREATE TABLE IF NOT EXISTS `OfflineHistoryBean` (`id` TEXT")
                .append("  PRIMARY KEY ")
                .append(" NOT NULL, `name` TEXT")
                .append(",`curProgress` INTEGER ")
                .append(" NOT NULL")
                .append(",`last_view_time` INTEGER ")
                .append(" NOT NULL")
                .append(",`filepath` TEXT)");
        database.execSQL(sb.toString());
    }
}
