package app.video;

import com.google.android.gms.internal.ads._i9rmpz;

import java.util.HashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import app.bridge.ErrorEvent;
import app.bridge.EventSender;
import app.bridge.ListenerRegistry;
import app.bridge.LockStore;
import app.cache.PlaylistCache;
import app.error.ApiException;
import app.request.RequestArgs;

// The roles of StreamCallback that implement the video proxy cache's internal API (LockStore,
// PlaylistCache, RequestArgs, ApiException, ErrorEvent exist in no served library and nowhere in
// the code; nothing calls these methods), moved here verbatim
public final class StreamCallbackRoles
{
	public final Object holder;

	public StreamCallbackRoles(Object holder) {
		this.holder = holder;
	}

	public void handleFailure(ApiException e, RequestArgs requestArgs) {
		Object lock = LockStore.getInstance().getLock(requestArgs.key);
		ListenerRegistry registry = (ListenerRegistry) holder;
		ListenerRegistry.unlock(registry, lock);
		ErrorEvent event = new ErrorEvent(requestArgs, e.getMessage());
		((androidx.localbroadcastmanager.content.i_rmzp9_2) registry.handler).obtainMessage(1, event).sendToTarget();
	}

	public void handleSuccess(_i9rmpz payload, PlaylistCache playlistCache, RequestArgs requestArgs) {
		ListenerRegistry registry = (ListenerRegistry) holder;
		try {
			String key = requestArgs.key;
			((ConcurrentSkipListSet) registry.tags).add(key);
			ListenerRegistry.register(registry, playlistCache, requestArgs, (HashMap) payload.i_mr9zp);
			ListenerRegistry.unlock(registry, LockStore.getInstance().getLock(key));
		} catch (Exception ignored) {}
	}

	/**
	 * Like handleFailure, but first sends the message through EventSender. The key's lock is
	 * released before message 1 posts the ErrorEvent.
	 */
	public void handleError(ApiException e, RequestArgs requestArgs) {
		EventSender.getSender().send(e.getMessage());
		Object lock = LockStore.getInstance().getLock(requestArgs.key);
		ListenerRegistry registry = (ListenerRegistry) holder;
		ListenerRegistry.unlock(registry, lock);
		ErrorEvent event = new ErrorEvent(requestArgs, e.getMessage());
		((androidx.localbroadcastmanager.content.i_rmzp9_2) registry.handler).obtainMessage(1, event).sendToTarget();
	}
}
