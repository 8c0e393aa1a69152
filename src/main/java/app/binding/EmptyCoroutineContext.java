package app.binding;

/**
 * What app.media.loader.ResourceHolder's frame-callback constructor keeps in primary; nothing of it
 * is read.
 */
public final class EmptyCoroutineContext {
}
