package refresh;

/**
 * Told when a screen's content should be loaded again.
 */
public interface RefreshListener {
    void onRefresh();
}
