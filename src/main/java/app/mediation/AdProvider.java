package app.mediation;

/**
 * Shared ad provider; InterstitialLoader creates the one instance before its first IronSource load.
 */
public final class AdProvider {

    public static AdProvider instance;

    public final int type;

    public AdProvider(int type) {
        this.type = type;
    }
}
