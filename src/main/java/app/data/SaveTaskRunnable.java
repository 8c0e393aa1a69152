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
		// i_rmpz9.
		switch (mode) {
			case 0: {
				VideoDownloadDatabaseHelper vd = manager.databaseHelper;
				if(vd.i_rmzp9.getWritableDatabase() != null) {
					// Locking the helper keeps the check and the insert together when mode-0 runs
					// overlap.
					synchronized(vd) {
						if (!task.isInDatabase() && !VideoDownloadDatabaseHelper.i_rmz9p(task)) {
							VideoDownloadDatabaseHelper.i_rmzp9(task);
						}
					}
				}
			}
			break;
			default:
			manager.databaseHelper.i_rmpz9(task);
			break;
		}
	}
}
