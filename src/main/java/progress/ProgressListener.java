package progress;

/**
 * Marks a listener of progress; TaggedDelegate, its one implementer, is told nothing through it.
 */
public interface ProgressListener {
}
