package request;

import kotlin.coroutines.CoroutineContext;

/**
 * The request that app.callback.M3u8Downloader's createRequest and createDefaultRequest make from
 * a value and a coroutine context; only the constructor they call.
 */
public final class MetadataBuilder implements net.Request {
    public MetadataBuilder(ObservableValue observableValue, CoroutineContext coroutineContext) {
    }
}
