package listeners;

/**
 * Told that the update was confirmed (app.bridge.Bridge dismisses UpdateActivity's update prompt).
 * Only what its implementer overrides.
 */
public interface Listener3 {
    void UpdateConfirm();
}
