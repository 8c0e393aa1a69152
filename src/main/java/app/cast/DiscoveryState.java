/*
 * Pairs a DiscoveryDelegate with a static i_rp9mz_2 that every instance shares, built from
 * "DiscoveryManager" and 6.
 */
package app.cast;

import com.bumptech.glide.manager.i_rp9mz_2;

public final class DiscoveryState {
    public static final i_rp9mz_2 LOGGER = new i_rp9mz_2("DiscoveryManager", 6);

    public final DiscoveryDelegate manager;

    public DiscoveryState(DiscoveryDelegate manager) {
        this.manager = manager;
    }
}
