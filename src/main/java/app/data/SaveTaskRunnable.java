/*
 * Writes one download task to storage through the manager's database helper when run, choosing
 * between an insert guarded against duplicates and the helper's general save.
 */
package app.data;

import com.lanlato.downloader.database.VideoDownloadDatabaseHelper;
import com.lanlato.downloader.model.VideoTaskItem;

public final class SaveTaskRunnable implements Runnable {

	public final int mode;
	public final DownloadManager manager;
	public final VideoTaskItem task;

	public SaveTaskRunnable(DownloadManager manager, VideoTaskItem task, int mode) {
		super();
		this.mode = mode;
		this.manager = manager;
		this.task = task;
	}

	@Override
	public final void run() {
		// Mode 0 inserts the task only if it is not already stored; any other mode passes it to
		// save.
		switch (mode) {
			case 0: {
				VideoDownloadDatabaseHelper vd = manager.databaseHelper;
				if(vd.sqliteHelper.getWritableDatabase() != null) {
					// Locking the helper makes the existence check and the insert one step for any
					// code locking the same helper, so two runnables cannot both insert one task.
					synchronized(vd) {
						if (!task.isInDatabase() && !VideoDownloadDatabaseHelper.exists(task)) {
							VideoDownloadDatabaseHelper.insert(task);
						}
					}
				}
			}
			break;
			default:
			manager.databaseHelper.save(task);
			break;
		}
	}
}
