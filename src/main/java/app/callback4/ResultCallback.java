package app.callback4;

/**
 * Коллбек с кодом результата и данными.
 */
public interface ResultCallback {
    /**
     * Code and data always arrive as a pair; data is untyped, so each receiver casts it to its own
     * type.
     */
    void accept(int code, Object data);
}
