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
	public String saveDir;
	public String privateDir;
	public int priority;
	public String userAgent;
	public Korp context;
	public boolean paused;
	public boolean cancelled;
	public boolean finished;
	/** Whether an m3u8 task fetches its cover, and the width (x10) given to a retried segment (TaskWorker). */
	public boolean coverEnabled;
	public int chunkWidth;
}
