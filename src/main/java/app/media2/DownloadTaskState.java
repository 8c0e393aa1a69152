package app.media2;

import z.ju.ma.utils.Korp;

/**
 * Plain mutable fields with no synchronization of their own.
 */
public final class DownloadTaskState {
	public int status;
	public int maxProgress;
	public int retryCount;
	public int totalCount;
	public String url;
	public String filePath;
	public int priority;
	public String title;
	public Korp context;
	public boolean paused;
	public boolean cancelled;
	public boolean finished;
}
