package request;

import kotlin.coroutines.CoroutineContext;

/**
 * Makes a request from a value and a coroutine context, or the default one (app.callback.
 * M3u8Downloader makes a request.MetadataBuilder). Only what its implementer overrides.
 */
public interface ResultListener {
    net.Request createRequest(ObservableValue observableValue, CoroutineContext coroutineContext);

    net.Request createDefaultRequest();
}
