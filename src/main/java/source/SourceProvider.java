package source;

/**
 * Supplies a value on each get().
 */
public interface SourceProvider {
    Object get();
}
