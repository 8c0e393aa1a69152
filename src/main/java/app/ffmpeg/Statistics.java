package app.ffmpeg;

/**
 * Video statistics.
 */
public final class Statistics {
	public long sessionId;
	public int videoFrameNumber; // Frame number
	public float videoFps;  //Frames per second
	public float videoQuality; // Video quality
	public long size; //File size
	public double time; //Video file time
	public double bitrate; //Bit rate
	public double speed; //Run speed

	@Override
	public String toString() {
		return "Statistics{" +
				"sessionId=" +
				sessionId +
				", videoFrameNumber=" +
				videoFrameNumber +
				", videoFps=" +
				videoFps +
				", videoQuality=" +
				videoQuality +
				", size=" +
				size +
				", time=" +
				time +
				", bitrate=" +
				bitrate +
				", speed=" +
				speed +
				'}';
	}
}
