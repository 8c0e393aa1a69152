/*
 * Writes one download task through VideoDownloadDatabaseHelper and checks that exists reports it
 * but not a second url. It then changes the task's percent and saves it again. A raw query reads
 * the table back and must find one row holding 55.
 */
package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.holder.AppContextHolder;
import com.lanlato.downloader.database.OkDownloaderDatabase;
import com.lanlato.downloader.database.VideoDownloadDatabaseHelper;
import com.lanlato.downloader.model.VideoTaskItem;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloader keeps its tasks in okdownloader.db: a task is saved once, then updated by its url. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskDatabaseTest {
    @Test
    public void aTaskIsSavedOnceThenUpdatedByItsUrl() {
        AppContextHolder.context = RuntimeEnvironment.getApplication();   // as VideoDownloadConfig.Builder does at the start
        VideoDownloadDatabaseHelper helper = new VideoDownloadDatabaseHelper(AppContextHolder.context);
        VideoTaskItem item = new VideoTaskItem("http://127.0.0.1/media/mp4/a.mp4");
        item.mName = "A";
        item.mPercent = 10f;
        helper.save(item);
        assertTrue(VideoDownloadDatabaseHelper.exists(item));
        // A task with another url counts as absent.
        assertFalse(VideoDownloadDatabaseHelper.exists(new VideoTaskItem("http://127.0.0.1/media/mp4/b.mp4")));

        item.mPercent = 55f;
        helper.save(item);
        // The raw select returns every row in the table, so a second insert instead of an update
        // would make the size 2.
        List<VideoTaskItem> rows = OkDownloaderDatabase.getInstance().getTaskDao().queryList("select * from VideoTaskItem");
        assertEquals(1, rows.size());
        // Delta 0: the stored float must come back as exactly 55.
        assertEquals(55f, rows.get(0).mPercent, 0f);
    }
}
