/*
 * Builds one shared executor, sized from the processor count, when the class is first loaded.
 */
package app.media2;

import android.os.Handler;
import android.os.Looper;

import threading.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池
 */
public abstract class MainThreadPool {

	public static final ThreadPoolExecutor pool;
	static {
		int count = Runtime.getRuntime().availableProcessors();
		LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
		// With 4 processors this gives 5 core threads and up to 9, but the queue has no bound, so
		// tasks wait in it rather than add threads beyond the core.
		pool = new ThreadPoolExecutor(
			count + 1,
			count * 2 + 1,
			1,
			TimeUnit.SECONDS,
			queue,
			new NamedThreadFactory(1),
			new ThreadPoolExecutor.DiscardOldestPolicy()
		);
		new Handler(Looper.getMainLooper());
	}
}
