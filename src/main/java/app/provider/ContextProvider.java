package app.provider;

/**
 * Hands out a context (app.multi.MultiDispatcher hands out its target). Only what its implementer
 * overrides.
 */
public interface ContextProvider {
    Object get();
}
