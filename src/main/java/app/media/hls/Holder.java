/*
 * Mutable holder for a single label string, with no behaviour.
 */
package app.media.hls;

public final class Holder {
    public String label;
}
