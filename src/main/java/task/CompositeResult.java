package task;

/**
 * The value app.media3.ProxyRequest.get() builds from its three providers.
 */
public final class CompositeResult {
    public final CopyPathDialog first;
    public final Object second;
    public final EmptyCoroutineContext third;

    public CompositeResult(CopyPathDialog first, Object second, EmptyCoroutineContext third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
