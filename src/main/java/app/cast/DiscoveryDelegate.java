package app.cast;

/**
 * The discovery manager that DiscoveryState holds (cast-framework's route discovery, which the served 18.1.0 doesn't
 * have); DiscoveryState only keeps it.
 */
public interface DiscoveryDelegate {
}
