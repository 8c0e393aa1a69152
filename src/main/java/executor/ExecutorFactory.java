package executor;

/**
 * Executor factory handed to the start-up settings; kind tells which of the app's factories it is.
 */
public final class ExecutorFactory {
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }
}
