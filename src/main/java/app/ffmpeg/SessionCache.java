/*
 * A LinkedHashMap that drops its eldest entry after a put once it grows too large. The limit is
 * above FFmpegKitConfig.i_rmz9p entries for the no-argument constructor and above 4 for the other.
 */
package app.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * FFmpeg缓存封装
 */
public final class SessionCache extends LinkedHashMap {
	public final int mode;

	public SessionCache() {
		super();
		this.mode = 0;
	}

	@Override
	public boolean removeEldestEntry(final Map.Entry eldest) {
		switch (this.mode) {
			case 0:
				return this.size() > FFmpegKitConfig.i_rmz9p;
			default:
				return size() > 4;
		}
	}

	/**
	 * f is passed as accessOrder, so true makes reads reorder entries and eviction drop the least
	 * recently accessed one.
	 */
	public SessionCache(float loadFactor, int initialCapacity, boolean f) {
		super(initialCapacity, loadFactor, f);
		this.mode = 1;
	}
}
