/*
 * Holds one FFmpeg log line: the id of the session it belongs to, a numeric level and the message
 * text, with toString naming the level.
 */
package app.ffmpeg;

/**
 * FFmpeg日志封装
 */
public final class Log2 {
	public final long sessionId;
	public final int level;
	public final String message;

	/**
	 * level comes before sessionId in the parameter list, unlike the field order.
	 */
	public Log2(final int level, final long sessionId, final String message) {
		this.sessionId = sessionId;
		this.level = level;
		this.message = message;
	}

	@Override
	public String toString() {
		return "Log{" +
				"sessionId=" +
				sessionId +
				", level=" +
				switch (level) {
					case 1 -> "AV_LOG_STDERR";
					case 2 -> "AV_LOG_QUIET";
					case 3 -> "AV_LOG_PANIC";
					case 4 -> "AV_LOG_FATAL";
					case 5 -> "AV_LOG_ERROR";
					case 6 -> "AV_LOG_WARNING";
					case 7 -> "AV_LOG_INFO";
					case 8 -> "AV_LOG_VERBOSE";
					case 9 -> "AV_LOG_DEBUG";
					case 10 -> "AV_LOG_TRACE";
					default -> "null";
				} +
				", message='" +
				message +
				'\'' +
				'}';
	}
}
