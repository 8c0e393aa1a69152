/*
 * Records one FFmpeg command run: a unique id, creation, start and end times, and the argument
 * array. It also keeps log and statistics lists, each guarded by its own lock, plus a state code,
 * return code and failure trace. The constructor registers the new session in FFmpegKitConfig's
 * shared map and list, keyed by id, and trims the oldest entries once the list exceeds
 * FFmpegKitConfig.i_rmz9p. toString reads the log list under logsLock and turns the state code
 * into a name.
 */
package app.ffmpeg;

import com.arthenica.ffmpegkit.ReturnCode;

import app.media.loader.ResourceHolder;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * FFmpeg会话封装
 *
 * @see Session
 * @see FFmpegKitConfig
 */
public final class FFmpegSession implements Session {
	/**
	 * Shared by all sessions; getAndIncrement hands out 1, 2, 3 and so on, with no repeats across
	 * threads.
	 */
	public static final AtomicLong sessionIdCounter = new AtomicLong(1);
	public final long sessionId;
	public final Date createTime;
	public Date startTime;
	public Date endTime;

	public final String[] arguments;
	public final LinkedList logs;
	public final Object logsLock;

	public int state;
	public ReturnCode returnCode;
	public String failStackTrace;

	public final int sessionType;

	public FFmpegSession(String[] argv, ResourceHolder mv, final int sessionType) {
		sessionId = sessionIdCounter.getAndIncrement();
		createTime = new Date();
		startTime = null;
		endTime = null;

		arguments = argv;
		logs = new LinkedList();
		logsLock = new Object();


		// New sessions start in state 1, which toString shows as CREATED; 2, 3 and 4 are RUNNING,
		// FAILED and COMPLETED.
		state = 1;
		returnCode = null;
		failStackTrace = null;

		this.sessionType = sessionType;

		// All registry updates happen under this one lock, so the map and the list stay consistent
		// with each other.
		synchronized (FFmpegKitConfig.i_rm9zp) {
			if (!FFmpegKitConfig.i_rmpz9.containsKey(sessionId)) {
				FFmpegKitConfig.i_rmpz9.put(sessionId, this);
				FFmpegKitConfig.i_rmp9z.add(this);

				// 超出上限时移除最早的会话
				while (FFmpegKitConfig.i_rmp9z.size() > FFmpegKitConfig.i_rmz9p) {
					try {
						final Session session = (Session) FFmpegKitConfig.i_rmp9z.remove(0);
						if (session != null) {
							FFmpegKitConfig.i_rmpz9.remove(((FFmpegSession) session).sessionId);
						}
					} catch (final IndexOutOfBoundsException ignored) {
					}
				}
			}
		}

		callback = mv;
		statistics = new LinkedList<>();
		statisticsLock = new Object();
	}

	@Override
	public String toString() {
		StringBuilder concatenatedString = new StringBuilder();
		synchronized (logsLock) {
			for (final Object entry : logs) {
				// Messages are joined with no separator between them.
				concatenatedString.append(((Log2) entry).message);
			}
		}

		return "FFmpegSession{" +
				"sessionId=" +
				sessionId +
				", createTime=" +
				createTime +
				", startTime=" +
				startTime +
				", endTime=" +
				endTime +
				", arguments=" +
				FFmpegKitConfig.i_rmzp9(arguments) +
				", logs=" +
				concatenatedString +
				", state=" +
				switch (state) {
					case 1 -> "CREATED";
					case 2 -> "RUNNING";
					case 3 -> "FAILED";
					case 4 -> "COMPLETED";
					default -> "null";
				} +
				", returnCode=" +
				returnCode +
				", failStackTrace='" +
				failStackTrace +
				'\'' +
				'}';
	}

	public final ResourceHolder callback;
	public final LinkedList statistics;
	public final Object statisticsLock;

	public Future future;
}
