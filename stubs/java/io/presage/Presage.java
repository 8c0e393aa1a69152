package io.presage;

// Stand-in for the Ogury Presage SDK (io.presage), not served: only what the ad-quality bridge uses.
public class Presage {
    private static final Presage INSTANCE = new Presage();

    private Presage() {
    }

    public static Presage getInstance() {
        return INSTANCE;
    }
}
