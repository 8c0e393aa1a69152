/*
 * Routes several unrelated callbacks through one holder object. i_rmzp9 opens a read channel on a
 * descriptor. onValue publishes an Sc config, and the three handle methods settle a
 * ListenerRegistry request keyed by RequestArgs.key. Every handle path releases that key's
 * LockStore lock. The two error paths also post an ErrorEvent as message 1 on the registry's
 * handler.
 */
package app.video;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads._i9rmpz;
import com.lanlato.cache.downloader.m3u8.M3U8;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import app.bridge.ErrorEvent;
import app.bridge.EventSender;
import app.bridge.ListenerRegistry;
import app.bridge.LockStore;
import app.callback3.ValueCallback;
import app.error.AppInstance;
import app.request.RequestArgs;
import app.util4.CacheUtils;
import org.chromium.net.i_rmpz9_2;
import z.ju.ma.model.Sc;
import z.ju.ma.utils.Korp;

/**
 * Each method casts holder differently: ParcelFileDescriptor, ResultViewModel or, for the answers
 * to a url's info request (com.applovin.impl.i_rmz9p_2 kind 17), the video proxy cache's
 * ListenerRegistry. A holder of the wrong type throws ClassCastException.
 */
public final class StreamCallback implements ValueCallback, i_rmpz9_2
{
	public final Object holder;

	public StreamCallback(Object holder) {
		this.holder = holder;
	}

	@Override
	public FileChannel i_rmzp9() throws IOException {
		ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) holder;
		// getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or
		// socket; closing it before the throw keeps it from leaking.
		if (parcelFileDescriptor.getStatSize() != -1) {
			// AutoCloseInputStream closes the descriptor when the stream is closed, so the caller
			// of the returned channel owns it.
			return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
		}
		parcelFileDescriptor.close();
		throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
	}

	@Override
	public void onValue(Object value) {
		Sc config = (Sc) value;
		Korp korp = Korp.instance;
		// The session is stored before liveData is set, so observers that react to the new value
		// already find it in CacheUtils.
		CacheUtils.getInstance().session = config;
		((ResultViewModel) holder).liveData.setValue(config);
	}

	public void handleFailure(Exception e, RequestArgs requestArgs) {
		Object lock = LockStore.getInstance().getLock(requestArgs.key);
		ListenerRegistry registry = (ListenerRegistry) holder;
		ListenerRegistry.unlock(registry, lock);
		ErrorEvent event = new ErrorEvent(requestArgs, e.getMessage());
		((androidx.localbroadcastmanager.content.i_rmzp9_2) registry.handler).obtainMessage(1, event).sendToTarget();
	}

	public void handleSuccess(_i9rmpz payload, M3U8 playlistCache, RequestArgs requestArgs) {
		ListenerRegistry registry = (ListenerRegistry) holder;
		try {
			String key = requestArgs.key;
			((ConcurrentSkipListSet) registry.tags).add(key);
			ListenerRegistry.register(registry, playlistCache, requestArgs, (HashMap) payload.i_mr9zp);
			ListenerRegistry.unlock(registry, LockStore.getInstance().getLock(key));
		} catch (Exception e) {
			handleFailure(e, requestArgs);
		}
	}

	/**
	 * Differs from handleFailure only by first sending the error message through EventSender.
	 */
	public void handleError(AppInstance e, RequestArgs requestArgs) {
		EventSender.getInstance().send(e.getMessage());
		Object lock = LockStore.getInstance().getLock(requestArgs.key);
		ListenerRegistry registry = (ListenerRegistry) holder;
		ListenerRegistry.unlock(registry, lock);
		ErrorEvent event = new ErrorEvent(requestArgs, e.getMessage());
		((androidx.localbroadcastmanager.content.i_rmzp9_2) registry.handler).obtainMessage(1, event).sendToTarget();
	}
}
