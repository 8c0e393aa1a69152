package event;

/**
 * Player-wide flag set once the user chose to keep playing on a mobile network
 * (helper.ClickHandler, the prepare view's warning).
 */
public final class SpeedSelectionHost {
    private static final SpeedSelectionHost INSTANCE = new SpeedSelectionHost();

    public volatile boolean locked;

    private SpeedSelectionHost() {
    }

    public static SpeedSelectionHost getInstance() {
        return INSTANCE;
    }
}
